/*
 * Runnable that places a square badge drawable at the top-right corner of an anchor view by adding
 * it to a container view's overlay. The three cases differ only in the preference type the owner
 * is cast to, and that preference is used only for its context's display density. Positions come
 * from both views' window coordinates and the anchor's width, so the task needs to run after
 * layout, when those values are final.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.Preference;

import tw.torrevex.preference.CandidateBarButtonsPreference;
import tw.torrevex.preference.UserShortcutPreference;
import tw.torrevex.preference.VoiceInputPreference;

public final class OverlayPositionTask implements Runnable {
    /**
     * 0 selects CandidateBarButtonsPreference, 1 selects UserShortcutPreference, and any other
     * value selects VoiceInputPreference; a preference of a different type makes the cast throw
     * ClassCastException.
     */
    public final int caseId;
    public final View anchor;
    public final View container;
    public final Preference preference;
    /**
     * Side length in pixels of the badge; the bounds are always a square of this size.
     */
    public final int size;
    public final Drawable badge;

    public OverlayPositionTask(View anchor, View container, Preference preference, int size, Drawable badge, int caseId) {
        this.caseId = caseId;
        this.anchor = anchor;
        this.container = container;
        this.preference = preference;
        this.size = size;
        this.badge = badge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseId;
        Drawable drawable = this.badge;
        int badgeSize = this.size;
        Preference owner = this.preference;
        View containerView = this.container;
        View anchorView = this.anchor;
        switch (i) {
            case 0: {
                Preference candidateBarButtonsPreference = (CandidateBarButtonsPreference) owner;
                int[] anchorLocation = new int[2];
                anchorView.getLocationInWindow(anchorLocation);
                int[] containerLocation = new int[2];
                containerView.getLocationInWindow(containerLocation);
                // Subtracting the container's window position gives the anchor's position inside
                // the container, which is the coordinate space its overlay uses.
                int offsetX = anchorLocation[0] - containerLocation[0];
                int offsetY = anchorLocation[1] - containerLocation[1];
                // Two density-independent pixels, converted to pixels and truncated; a density of
                // 2.625 gives 5.25, which truncates to 5.
                int margin = (int) (candidateBarButtonsPreference.getContext().getResources().getDisplayMetrics().density * 2.0f);
                // Top-right corner of the anchor, pushed out by the margin.
                int left = anchorView.getWidth() + offsetX - badgeSize + margin;
                int top = offsetY - margin;
                // Example: anchor at (100, 200), container at (40, 50), anchor width 48, size 16
                // and margin 4 give offsets (60, 150), left 96 and top 146, so the bounds are (96,
                // 146, 112, 162).
                drawable.setBounds(left, top, left + badgeSize, badgeSize + top);
                // Nothing in this task removes the drawable from the overlay again.
                containerView.getOverlay().add(drawable);
                return;
            }
            case 1: {
                // Apart from this cast, the steps match case 0.
                Preference userShortcutPreference = (UserShortcutPreference) owner;
                int[] anchorLocation = new int[2];
                anchorView.getLocationInWindow(anchorLocation);
                int[] containerLocation = new int[2];
                containerView.getLocationInWindow(containerLocation);
                int offsetX = anchorLocation[0] - containerLocation[0];
                int offsetY = anchorLocation[1] - containerLocation[1];
                int margin = (int) (userShortcutPreference.getContext().getResources().getDisplayMetrics().density * 2.0f);
                int left = anchorView.getWidth() + offsetX - badgeSize + margin;
                int top = offsetY - margin;
                drawable.setBounds(left, top, left + badgeSize, badgeSize + top);
                containerView.getOverlay().add(drawable);
                return;
            }
            default: {
                // Apart from this cast, the steps match case 0.
                Preference voiceInputPreference = (VoiceInputPreference) owner;
                int[] anchorLocation = new int[2];
                anchorView.getLocationInWindow(anchorLocation);
                int[] containerLocation = new int[2];
                containerView.getLocationInWindow(containerLocation);
                int offsetX = anchorLocation[0] - containerLocation[0];
                int offsetY = anchorLocation[1] - containerLocation[1];
                int margin = (int) (voiceInputPreference.getContext().getResources().getDisplayMetrics().density * 2.0f);
                int left = anchorView.getWidth() + offsetX - badgeSize + margin;
                int top = offsetY - margin;
                drawable.setBounds(left, top, left + badgeSize, badgeSize + top);
                containerView.getOverlay().add(drawable);
                return;
            }
        }
    }
}
