/*
 * Dismiss listener that routes the dismissed dialog, with its stored yc0 owner, to one of three
 * static yc0 methods chosen by the mode fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final ads_mobile_sdk.yc0 owner;

    public DialogDismissListener(ads_mobile_sdk.yc0 owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.mode;
        ads_mobile_sdk.yc0 coordinator = this.owner;
        switch (i) {
            case 0:
                ads_mobile_sdk.yc0.c(coordinator, dialogInterface);
                return;
            case 1:
                ads_mobile_sdk.yc0.d(coordinator, dialogInterface);
                return;
            // Every mode other than 0 and 1, negatives included, reaches method a.
            default:
                ads_mobile_sdk.yc0.a(coordinator, dialogInterface);
                return;
        }
    }
}
