/*
 * Click listener bound to one SearchView that runs one of three actions chosen by the mode fixed
 * at construction; the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.mode = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        SearchView searchView = this.searchView;
        switch (i) {
            case 0:
                int i2 = SearchView.G;
                searchView.f();
                return;
            case 1:
                // Fields k and j are both emptied before i is called, so i runs with them cleared.
                searchView.k.setText("");
                searchView.j.setText("");
                searchView.i();
                return;
            // Every mode other than 0 and 1 calls k.
            default:
                int i3 = SearchView.G;
                searchView.k();
                return;
        }
    }
}
