/*
 * Shows a list of HymnItem rows in a RecyclerView and narrows it by a search query. The mode field
 * controls four things: each row's icon, whether the number line is hidden, which database search
 * filter() runs, and what a tap does through the HymnClickListener attached on each bind. allItems
 * keeps the list given at construction, so an empty query can restore it. items is the list
 * currently shown.
 */
package app.fenrovio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.elradex.harpchristwhatsapp.R;
import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;

import fenrovio.db.FenrovioDatabaseHelper;

import java.util.ArrayList;

import model.HymnItem;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class HymnAdapter extends Adapter {
    public ListBaseVision activity;
    /**
     * This is the same list object as items at construction. filter() never changes it and puts it
     * back into items when the query is empty.
     */
    public ArrayList allItems;
    public int mode;

    public ArrayList items;

    public HymnAdapter(ArrayList items, ListBaseVision activity, int mode) {
        this.items = items;
        this.allItems = items;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int index) {
        // Returning the position gives every row its own view type. So onCreateViewHolder's
        // viewType equals the position, and a holder is reused only for that same position.
        return index;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int index) {
        HymnViewHolder hymnViewHolder = (HymnViewHolder) holder;

        hymnViewHolder.titleView.setText(((HymnItem) items.get(index)).title);
        String hymnNumber = ((HymnItem) items.get(index)).number;

        final TextView textView = hymnViewHolder.subtitleView;
        textView.setText(hymnNumber);
        // This default icon stays for modes 0 and 1 and for any mode not named below. Modes 2 and
        // 7 also hide the number line.
        int drawableResId = R.drawable.ic_hymn;
        if (mode == 2) {
            textView.setVisibility(View.GONE);
            drawableResId = R.drawable.ic_chords;
        } else if (mode == 3) {
            drawableResId = R.drawable.ic_list_favorite;
        } else if (mode == 7) {
            textView.setVisibility(View.GONE);
            drawableResId = R.drawable.ic_radio;
        }
        hymnViewHolder.iconView.setImageResource(drawableResId);
        // The listener stores the index at bind time and reads items only when tapped, so it acts
        // on whatever list filter() has set by then.
        hymnViewHolder.cardView.setOnClickListener(new HymnClickListener(this, index));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.hymn_row_item, parent, false);

        CardView cardView = view.findViewById(R.id.row_card);
        cardView.setMaxCardElevation(5.0f);
        cardView.setRadius(5.0f);
        HymnViewHolder hymnViewHolder = new HymnViewHolder(view);
        hymnViewHolder.titleView = view.findViewById(R.id.row_title);
        hymnViewHolder.subtitleView = view.findViewById(R.id.row_number);
        hymnViewHolder.iconView = view.findViewById(R.id.row_icon);
        hymnViewHolder.cardView = view.findViewById(R.id.row_card);

        return hymnViewHolder;
    }

    public void filter(String str) {
        String lowerCase = str.toLowerCase();
        // items starts as a new empty list. A mode other than 0, 1 or 2, or a search that throws
        // before assigning, therefore leaves an empty list rather than null. For example, mode 3
        // with query "ab" shows no rows and no placeholder.
        this.items = new ArrayList();
        Context context = this.activity;
        if (lowerCase.isEmpty()) {
            this.items = this.allItems;
        } else {
            FenrovioDatabaseHelper fenrovioDatabaseHelper = new FenrovioDatabaseHelper(context);
            try {
                fenrovioDatabaseHelper.openDatabase();
                if (this.mode == 0 || this.mode == 2) {
                    this.items = fenrovioDatabaseHelper.searchHymns(lowerCase);
                } else if (this.mode == 1) {
                    this.items = fenrovioDatabaseHelper.searchChoruses(lowerCase);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs after the try, so the helper is closed whether the search succeeded or
            // threw.
            fenrovioDatabaseHelper.close();
        }

        // Only a search that returns null gets here. It becomes one placeholder row titled with
        // R.string.no_results, the row HymnClickListener skips in modes 0 and 1.
        if (this.items == null) {
            this.items = new ArrayList();
            this.items.add(new HymnItem(context.getString(R.string.no_results), "", ""));
        }
        notifyDataSetChanged();
    }
}
