/*
 * Pads two views from the window insets of type 519 so that, between them, they clear those
 * insets: the primary view takes the left, top and right edges and the secondary view takes the
 * left, right and bottom edges. Both switch branches run identical code, so idx does not change
 * the behavior.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SetupWizardInsetsListener implements OnApplyWindowInsetsListener {

    public final View primaryView;
    public final View secondaryView;
    public final int idx;

    public SetupWizardInsetsListener(View v1, View v2, int idx) {
        this.idx = idx;
        this.primaryView = v1;
        this.secondaryView = v2;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        switch(this.idx) {
        case 0:
            final Insets systemBars = windowInsetsCompat.getInsets(519);
            // Setting padding replaces any layout padding; insets of 0, 24, 0, 48 give the primary
            // view (0, 24, 0, 0) and the secondary view (0, 0, 0, 48).
            this.primaryView.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
            this.secondaryView.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            // Returning CONSUMED passes no remaining insets on to descendants.
            return WindowInsetsCompat.CONSUMED;
        default:
            final Insets systemBars1 = windowInsetsCompat.getInsets(519);
            this.primaryView.setPadding(systemBars1.left, systemBars1.top, systemBars1.right, 0);
            this.secondaryView.setPadding(systemBars1.left, 0, systemBars1.right, systemBars1.bottom);
            return WindowInsetsCompat.CONSUMED;
        }
    }
}
