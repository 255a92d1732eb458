/*
 * Holds the four views of one hymn_row_item row; HymnAdapter.onCreateViewHolder fills these fields
 * right after construction, and onBindViewHolder reads them.
 */
package app.fenrovio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class HymnViewHolder extends ViewHolder {
    public CardView cardView;
    public TextView subtitleView;
    public TextView titleView;
    public ImageView iconView;

    public HymnViewHolder(View containerView) {
        super(containerView);
    }
}
