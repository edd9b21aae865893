/*
 * Forwards a dialog button click to one of four static methods on ads_mobile_sdk.yc0. The method
 * is chosen by the kind fixed at construction, and each call passes the stored handler, the dialog
 * and the clicked button index unchanged.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final ads_mobile_sdk.yc0 handler;

    public DialogClickDispatcher(ads_mobile_sdk.yc0 handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ads_mobile_sdk.yc0.c(this.handler, dialogInterface, i);
                break;
            case 1:
                ads_mobile_sdk.yc0.b(this.handler, dialogInterface, i);
                break;
            case 2:
                ads_mobile_sdk.yc0.d(this.handler, dialogInterface, i);
                break;
            // Kind 3, and any other value outside 0 to 2, lands here.
            default:
                ads_mobile_sdk.yc0.a(this.handler, dialogInterface, i);
                break;
        }
    }
}
