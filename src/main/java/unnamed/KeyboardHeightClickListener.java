/*
 * On click, turns the splitter position in the height setting view into a keyboard height, derives
 * font sizes from that height and the seek bar, and applies them to the Environment layout. The
 * result is saved to the portrait or landscape settings slot chosen at construction. The popup is
 * then closed, and the fullscreen mode, the candidate bar, the cached keyboards and the symbol pad
 * are each made to rebuild for the new size.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import tw.torrevex.Environment;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.preference.ZhuYinIMESettings;
import tw.torrevex.view.CandidateBar;
import tw.torrevex.view.KeyboardHeightSettingView;
import tw.torrevex.view.SymPadViewContainer;

// Applies and stores the chosen keyboard height, then refreshes the IME layout.
public final class KeyboardHeightClickListener implements View.OnClickListener {
    public final KeyboardHeightSettingView settingView;
    public final ZhuYinIME ime;
    public final boolean portrait;
    public final Environment environment;
    public final Context context;

    public KeyboardHeightClickListener(KeyboardHeightSettingView settingView, ZhuYinIME ime,
                                  boolean portrait, Environment environment, Context context) {
        this.settingView = settingView;
        this.ime = ime;
        this.portrait = portrait;
        this.environment = environment;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        KeyboardHeightSettingView heightView = settingView;
        // The height is the view's height minus the splitter offset, e.g. a 900 px view with the
        // splitter at 300 gives 600; it is written back to the view so the later steps read the
        // same value.
        heightView.currentHeight = heightView.getHeight() - heightView.splitterPosition;
        int maxfontsize = heightView.fontSizeSeekBar.getProgress();
        // The returned array holds the thumb font size at index 0 and the dictionary font size at
        // index 1; the second is truncated to an int.
        float[] fontSizes = ZhuYinIME.computeFontSizes(heightView.currentHeight, maxfontsize, portrait);
        float thumbFontSize = fontSizes[0];
        int dictFontSize = (int) fontSizes[1];
        // The bottom offset is the anchor bottom minus the splitter's bottom position and the
        // minimum gap, and this same value is both applied and saved.
        int bottom = environment.getAnchorBottom() - heightView.splitterBottomPosition - heightView.minGap;
        environment.updateLayout(heightView.currentHeight, bottom, thumbFontSize, dictFontSize);
        boolean isFull = heightView.fullscreenCheckBox.isChecked();
        // The portrait flag fixed at construction picks which orientation's settings get the
        // height, offset, seek bar value and fullscreen flag.
        if (portrait) {
            ZhuYinIMESettings.Companion.getClass();
            ZhuYinIMESettings.instance.savePortraitKeyboardHeight(heightView.currentHeight, bottom, maxfontsize, isFull);
        } else {
            ZhuYinIMESettings.Companion.getClass();
            ZhuYinIMESettings.instance.saveLandscapeKeyboardHeight(heightView.currentHeight, bottom, maxfontsize, isFull);
        }
        heightView.parentPopup.dismiss();
        ZhuYinIME ime = this.ime;
        ime.updateFullscreenMode();
        CandidateBar candidateBar = ime.candidateBar;
        // The candidate bar can be null; when present, its last known size and screen position are
        // reset to zero before it is asked to lay out again.
        if (candidateBar != null) {
            candidateBar.lastHeight = 0;
            candidateBar.lastWidth = 0;
            candidateBar.lastScreenY = 0;
            candidateBar.lastScreenX = 0;
            candidateBar.updateLayout();
        }
        // Keyboards are cleared before applyInputType runs, so the input type is applied without
        // keyboards that were built for the old height.
        ime.keyboardSwitcher.clearKeyboards();
        ime.applyInputType();
        SymPadViewContainer.getInstance(context).detachFromParent();
    }
}
