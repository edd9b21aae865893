/*
 * Handles a click in one of two input-method views, chosen by kind. A shortcut entry commits its
 * text and closes its popup. A voice-result button resets the input method, saves the first shown
 * text and commits the button's label.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.view.ShortcutSelectionView;
import tw.torrevex.view.VoiceRecognitionView;

public final class ZhuYinClickListener implements View.OnClickListener {
    /**
     * 0 takes the shortcut path and any other value takes the voice path; target and layout must
     * match that path's types or the casts throw.
     */
    public final int kind;
    public final Object target;
    public final LinearLayout layout;

public ZhuYinClickListener(final Object target, final LinearLayout layout, final int kind) {
    this.kind = kind;
        this.target = target;
        this.layout = layout;
    }

@Override
public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                final ShortcutSelectionView.Shortcut shortcut = (ShortcutSelectionView.Shortcut)this.target;
                final ShortcutSelectionView selectionView = (ShortcutSelectionView)this.layout;
                final int viewType = ShortcutSelectionView.ShortcutViewHolder.VIEW_TYPE;
                final ZhuYinIME ime = ZhuYinIME.getInstance();
                // The instance may be null; the popup is still dismissed.
                if (ime != null) {
                    ime.commitText(shortcut.text);
                }
                selectionView.popupView.dismiss();
                break;
            default:
                final ZhuYinIME zhuYinIME = (ZhuYinIME)this.target;
                final VoiceRecognitionView voiceRecognitionView = (VoiceRecognitionView)this.layout;
                final List<TextView> textViews = voiceRecognitionView.textViews;
                // The reset and the switch to view 0 come before the save and commit below.
                if (zhuYinIME != null) {
                    final List results = VoiceRecognitionView.RESULTS;
                    zhuYinIME.resetInput();
                    zhuYinIME.switchView(0);
                }
                // Needs at least one text view; nothing is saved when the first one's text is
                // empty or null.
                if (!TextUtils.isEmpty(textViews.get(0).getText())) {
                    voiceRecognitionView.saveResult(textViews.get(0).getText());
                }
                if (zhuYinIME != null) {
                    zhuYinIME.commitText(((Button)view).getText());
                    break;
                }
                break;
        }
    }
}
