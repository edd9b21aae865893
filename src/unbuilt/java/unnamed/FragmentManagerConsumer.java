/*
 * Routes four kinds of host callbacks to one FragmentManager, chosen by callbackType. Type 0 takes
 * a Configuration, 1 an Integer, 2 a MultiWindowModeChangedInfo, and any other value a
 * PictureInPictureModeChangedInfo. Each branch acts only when fragmentManager.R() returns true,
 * and then calls j, n, o or t respectively with false.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements PurchaseResult2 {
    /**
     * Fixed at construction. It also fixes the type accept expects, since a mismatched argument
     * throws ClassCastException at the cast.
     */
    public final int callbackType;
    public final FragmentManager fragmentManager;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int i) {
        this.callbackType = i;
        this.fragmentManager = fragmentManager;
    }

    @Override // unnamed.PurchaseResult2
    public final void accept(Object obj) {
        int i = this.callbackType;
        FragmentManager fragmentManager = this.fragmentManager;
        switch (i) {
            case 0:
                Configuration configuration = (Configuration) obj;
                if (fragmentManager.R()) {
                    fragmentManager.j(false);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                // Only the integer 80 triggers the call; any other value is ignored, even when R()
                // is true.
                if (fragmentManager.R() && num.intValue() == 80) {
                    fragmentManager.n(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                if (fragmentManager.R()) {
                    boolean z = multiWindowModeChangedInfo.a;
                    fragmentManager.o(false);
                    return;
                }
                return;
            // Covers every callbackType other than 0, 1 and 2.
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                if (fragmentManager.R()) {
                    boolean z2 = pictureInPictureModeChangedInfo.a;
                    fragmentManager.t(false);
                    return;
                }
                return;
        }
    }
}
