/*
 * Keeps a view's left and right margins equal to fixed base values plus the current window insets,
 * writing them into the given layout params each time insets are applied.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class InsetMarginListener implements InsetsListener {
    public final int baseLeft;
    public final int baseRight;
    public final ViewGroup.MarginLayoutParams params;

public InsetMarginListener(final ViewGroup.MarginLayoutParams params, final int baseLeft, final int baseRight) {
        this.params = params;
        this.baseLeft = baseLeft;
        this.baseRight = baseRight;
    }

@Override
public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        int n = SearchView.G;
        final Insets insets = windowInsetsCompat.d(647);
        // Adds the inset to the base rather than to the current margin, so repeated calls don't
        // stack: a base of 16 and an inset of 24 give 40 on every call.
        this.params.leftMargin = this.baseLeft + insets.a;
        this.params.rightMargin = this.baseRight + insets.c;
        return windowInsetsCompat;
    }
}
