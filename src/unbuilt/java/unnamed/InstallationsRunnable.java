/*
 * Runnable that calls a() on the FirebaseInstallations instance given at construction.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;

public InstallationsRunnable(final FirebaseInstallations installations, final int kind) {
    this.kind = kind;
    this.installations = installations;
    }

@Override
public final void run() {
        // Both kinds run identical code, so kind never changes behaviour; each run makes one call
        // to a() on the stored instance.
        switch (this.kind) {
            case 0: {
                Object marker = FirebaseInstallations.m;
                this.installations.a();
                break;
            }
            default: {
                Object marker = FirebaseInstallations.m;
                this.installations.a();
                break;
            }
        }
    }
}
