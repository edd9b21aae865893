/*
 * Runnable that sets a ContentLoadingProgressBar's visibility when run: type 0 hides it, and any
 * other type shows it.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarVisibilityTask implements Runnable {
    public final int type;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarVisibilityTask(ContentLoadingProgressBar progressBar, int type) {
        this.type = type;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        int type = this.type;
        View progressBar = this.progressBar;
        // GONE, unlike INVISIBLE, also frees the bar's layout space, so nearby views can shift
        // when it hides.
        switch (type) {
            case 0: {
                progressBar.setVisibility(View.GONE);
                break;
            }
            default: {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

    }
}
