/*
 * Click listener that passes each click and its view to one of two static gs methods, chosen by a
 * kind fixed at construction.
 */
package unnamed;

import android.view.View;

import ads_mobile_sdk.gs;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final gs handler;

    public ClickDispatcher(gs handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        gs handler = this.handler;
        // Kind 0 calls gs.a; every other value calls gs.b.
        switch (kind) {
            case 0:
                gs.a(handler, view);
                return;
            default:
                gs.b(handler, view);
        }
    }
}
