package ui.holders;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Holder for the secondary row type; all behaviour comes from the base holder.
 */
public final class SecondaryViewHolder extends BaseViewHolder {
    public SecondaryViewHolder(View itemView) {
        super(itemView);
    }
}
