package ui.holders;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Holder for the primary row type; all behaviour comes from the base holder.
 */
public final class PrimaryViewHolder extends BaseViewHolder {
    public PrimaryViewHolder(View itemView) {
        super(itemView);
    }
}
