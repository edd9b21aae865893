// Stand-in for the Play Licensing library's listener (not the real library, which no registry serves).
// Only what PaidVersionLicenseStateDelegate implements.
package com.google.android.vending.licensing;

public interface ILicenseListener {
    /** response: 0 LICENSED, 1 NOT_LICENSED, 2 LICENSED_OLD_KEY, as the delegate reads it. */
    void processServerResponse(int response, ResponseData responseData);
}
