/*
 * RecyclerView holder that only passes its item view to the base holder and adds nothing else.
 */
package ui.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SecondaryViewHolder extends ViewHolder {
    public SecondaryViewHolder(View itemView) {
        super(itemView);
    }
}
