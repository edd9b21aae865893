// Stand-in for the Play Licensing library's LicenseChecker (not the real library, which no registry
// serves). There is no licence server here: every check is refused. No key, setting or call makes it pass.
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    private static final int NOT_LICENSED = 1;

    private final ILicenseListener listener;

    public LicenseChecker(Context context, ILicenseListener listener, String publicKey) {
        this.listener = listener;
    }

    /** Answers the listener with NOT_LICENSED, always. */
    public void checkAccess() {
        listener.processServerResponse(NOT_LICENSED, new ResponseData());
    }
}
