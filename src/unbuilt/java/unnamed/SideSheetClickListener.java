package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * On click, moves the given SideSheetBehavior to the state fixed at construction by calling w with
 * it. It always returns true, so every click counts as handled.
 */
public final class SideSheetClickListener implements ViewCommand {
    public final SideSheetBehavior sheet;
    public final int targetState;

    public SideSheetClickListener(SideSheetBehavior sideSheetBehavior, int i) {
        this.sheet = sideSheetBehavior;
        this.targetState = i;
    }

    @Override // unnamed.ViewCommand
    public final boolean onClick(View view) {
        int i = SideSheetBehavior.x;
        this.sheet.w(this.targetState);
        return true;
    }
}
