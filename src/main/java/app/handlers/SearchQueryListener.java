/*
 * Filters the ListBaseVision adapter as the user types or submits a query.
 */
package app.handlers;

import android.widget.SearchView;

import app.elradex.harpchristwhatsapp.vision.view.ListBaseVision;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ListBaseVision vision;

    public SearchQueryListener(ListBaseVision vision) {
        this.vision = vision;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Typing filters only when the text is empty or longer than two characters: "ab" leaves
        // the list as it is, while "abc" filters. Submitting always filters, even with one
        // character.
        if (newText.isEmpty())
            vision.adapter.filter(newText);
        else if (newText.length() > 2)
            vision.adapter.filter(newText);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        vision.adapter.filter(query);
        return true;
    }
}
