/*
 * Static helpers that construct a JoinCustomAudienceRequest.Builder and a
 * ClearCredentialStateException, plus two hooks that do nothing.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.credentials.ClearCredentialStateException;

public abstract class CredentialFactory {

    public static JoinCustomAudienceRequest.Builder newJoinCustomAudienceBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    /**
     * Returns a new exception without throwing it, so the caller must throw it or pass it on.
     */
    public static ClearCredentialStateException newClearCredentialStateException(String type, String msg) {
        return new ClearCredentialStateException(type, msg);
    }

    /**
     * Empty body, so calling this or releaseStub has no effect in any order.
     */
    public static void prepareStub() {
    }

    public static void releaseStub() {
    }
}
