/*
 * RecyclerView holder that only wraps the given item view and keeps no state of its own.
 */
package ui.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PrimaryViewHolder extends ViewHolder {
    public PrimaryViewHolder(View itemView) {
        super(itemView);
    }
}
