/*
 * Handles clicks on an emoji keyboard view, with the behaviour fixed by an action code given at
 * construction. Codes 0 and 4 record usage, 1 dismisses the preview, 2 acts as backspace, 3 closes
 * the emoji keyboard, and any other code shows a help panel centred on the screen. Key feedback
 * and editing go through the input method's singleton instance. The help case creates its popup
 * and layout once, stores them on the keyboard view, and reuses them on later clicks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import tw.torrevex.Environment;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.android.Tool;
import tw.torrevex.core.R;
import tw.torrevex.view.EmojiKeyboardView;

public final class EmojiKeyboardClickListener implements View.OnClickListener {
    public final EmojiKeyboardView keyboardView;
    /**
     * Chosen once per listener; selects the branch taken in onClick.
     */
    public final int action;

    public EmojiKeyboardClickListener(EmojiKeyboardView view, int action) {
        this.action = action;
        this.keyboardView = view;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                EmojiKeyboardView view = this.keyboardView;
                view.recordUsage();
                break;
            }
            case 1: {
                EmojiKeyboardView view = this.keyboardView;
                view.dismissPreview();
                break;
            }
            case 2:
                ZhuYinIME.getInstance().vibrateKey();
                ZhuYinIME.getInstance().playKeySound(-5 /* DELETE */);
                // Backspace deletes backward only when dismissPreview returns false, so a press
                // that closes an open preview deletes nothing.
                if (!keyboardView.dismissPreview()) {
                    ZhuYinIME.getInstance().deleteBackward();
                }
                break;
            case 3:
                ZhuYinIME.getInstance().vibrateKey();
                ZhuYinIME.getInstance().playKeySound(0);
                keyboardView.dismissPreview();
                ZhuYinIME.getInstance().candidateBar.closeEmojiKeyboard();
                break;
            // Code 4 does the same as code 0.
            case 4: {
                EmojiKeyboardView view = this.keyboardView;
                view.recordUsage();
                break;
            }
            default: // Help button
                ZhuYinIME.getInstance().vibrateKey();
                ZhuYinIME.getInstance().playKeySound(-5 /* DELETE */);
                keyboardView.dismissPreview();

                final Context context = keyboardView.getContext();

                // The popup and the inflated help layout are cached on the keyboard view, so only
                // the first help click creates them.
                if (keyboardView.popupView == null) {
                    keyboardView.popupView =
                        ZhuYinIME.getInstance().glassPane.getPopupOnPopupView();
                }

                if (keyboardView.buttonBar == null) {
                    // Inflated with no parent, so the layout gets no parent layout params; its
                    // size comes from the explicit width and height passed to showView.
                    keyboardView.buttonBar = (LinearLayout)
                        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.emoji_help, null);
                }

                int helpWidth = (int) Tool.dpToPx(284);
                int helpHeight = (int) Tool.dpToPx(308);
                Environment environment = Environment.getInstance();
                int screenWidth = environment.getScreenWidth();
                int screenHeight = environment.getScreenHeight();
                // Centres the panel. For example, a 1080 px wide screen with a panel 568 px wide
                // (284 dp at 2 px per dp) gives (1080 - 568) / 2 = 256. A panel wider than the
                // screen gives a negative offset.
                int helpX = (screenWidth - helpWidth) / 2;
                int helpY = (screenHeight - helpHeight) / 2;

                keyboardView.popupView.showView(keyboardView.buttonBar, helpX, helpY,
                    helpWidth, helpHeight);
                // Clears any hide callback and click-through area left on the cached popup from an
                // earlier showing.
                keyboardView.popupView.setPopupHideCallback(null);
                keyboardView.popupView.setClickThroughArea(null);
                break;
        }
    }
}
