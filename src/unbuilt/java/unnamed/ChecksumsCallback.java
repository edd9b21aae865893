/*
 * Bridges the platform checksum callback to a CallbackToFutureAdapter completer: when the
 * checksums are ready, the list and the stored completer go to ads_mobile_sdk.re.a.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public final class ChecksumsCallback implements PackageManager.OnChecksumsReadyListener {
    public final CallbackToFutureAdapter.Completer completer;

    public ChecksumsCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override // android.content.pm.PackageManager.OnChecksumsReadyListener
    public final void onChecksumsReady(List list) {
        ads_mobile_sdk.re.a(this.completer, list);
    }
}
