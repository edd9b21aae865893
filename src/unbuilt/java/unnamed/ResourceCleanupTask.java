/*
 * Runnable that makes one no-argument call on a stored target, chosen by a selector. Selector 0
 * disconnects the target as an HttpURLConnection. Selectors 1 to 3 and the default cast it to o93,
 * qb3, y92 or yv1 and call a, d, c or c. The target must match the type its selector expects, or
 * the cast throws ClassCastException.
 */
package unnamed;

import ads_mobile_sdk.o93;
import ads_mobile_sdk.qb3;
import ads_mobile_sdk.y92;
import ads_mobile_sdk.yv1;

import java.net.HttpURLConnection;

public final class ResourceCleanupTask implements Runnable {
    /**
     * Values above 3, and negatives, all take the yv1 branch.
     */
    public final int selector;
    public final Object target;

    public ResourceCleanupTask(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.selector;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((HttpURLConnection) obj).disconnect();
                return;
            case 1:
                ((o93) obj).a();
                return;
            case 2:
                ((qb3) obj).d();
                return;
            case 3:
                ((y92) obj).c();
                return;
            default:
                ((yv1) obj).c();
                return;
        }
    }
}
