/*
 * Inset handling for a SearchView through two entry points. One pads a child view of the search
 * view with system insets added to its saved padding, and the other forwards the insets to a
 * static SearchView method. Both return the insets unchanged, so they are not consumed.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements com.google.android.material.internal.a, InsetsListener {

	public final SearchView searchView;

	public SearchViewInsetsListener(SearchView searchView) {
		this.searchView = searchView;
	}

	@Override
	public WindowInsetsCompat a(View v, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {

		View searchBar = searchView.g;

		boolean isRtl = ViewUtils.g(searchBar);
		// setPadding takes left, top, right and bottom, so in a right-to-left layout the two saved
		// horizontal paddings trade places before the insets are added.
		int paddingStart = isRtl ? initialPadding.c : initialPadding.a;
		int paddingEnd = isRtl ? initialPadding.a : initialPadding.c;

		Insets i = insets.d(647);

		// Only the horizontal sides gain the selected insets, and top and bottom keep their saved
		// values. Because padding is rebuilt from the saved values each time, repeated inset
		// passes do not accumulate.
		searchBar.setPadding(paddingStart + i.a, initialPadding.b, paddingEnd + i.c, initialPadding.d);

		return insets;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {

		SearchView.e(searchView, insets);
		return insets;
	}
}
