/*
 * Delivers a credential failure to a FailureCallback when run, first converting the stored
 * exception into the type that the chosen kind calls for. Kinds 0 and 1 wrap the message in
 * CreateCredentialUnknownException. Kind 2 keeps a NoCredentialException as it is and wraps any
 * other exception in GetCredentialUnknownException. Every other kind hands the callback and the
 * raw exception to a static method on CredentialProviderPlayServicesImpl.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

public final class CredentialCallbackRunnable implements Runnable {

    /**
     * Chooses the conversion in run; any value other than 0, 1 or 2, negatives included, takes the
     * default branch.
     */
    public final int kind;

    public final FailureCallback callback;

    public final Exception error;

    /**
     * Stores its arguments unchecked. For kinds 0 to 2, run calls getMessage on the error, so a
     * null error throws NullPointerException at that point.
     */
    public CredentialCallbackRunnable(FailureCallback failureCallback, Exception exc, int i) {

        this.kind = i;

        this.callback = failureCallback;

        this.error = exc;

    }

    @Override

    public final void run() {

        switch (this.kind) {

            case 0:

                FailureCallback failureCallback = this.callback;

                Exception exc = this.error;

                int i = CreateDigitalCredentialController.j;

                // Only the message is carried over: the original exception's type, cause and stack
                // trace are not passed to the callback.
                failureCallback.onFailure(new CreateCredentialUnknownException(exc.getMessage()));

                return;

            case 1:

                FailureCallback failureCallback2 = this.callback;

                Exception exc2 = this.error;

                int i2 = CredentialProviderCreateRestoreCredentialController.f;

                failureCallback2.onFailure(new CreateCredentialUnknownException(exc2.getMessage()));

                return;

            case 2:

                FailureCallback failureCallback3 = this.callback;

                Exception exc3 = this.error;

                int i3 = CredentialProviderGetRestoreCredentialController.f;

                // A NoCredentialException is forwarded unchanged, since the cast shows it is a
                // GetCredentialException. Example: an IllegalStateException with message m becomes
                // GetCredentialUnknownException(m), and a null error throws NullPointerException
                // at getMessage because instanceof is false for null.
                failureCallback3.onFailure((exc3 instanceof NoCredentialException ? (GetCredentialException) exc3 : new GetCredentialUnknownException(exc3.getMessage())));

                return;

            default:

                FailureCallback failureCallback4 = this.callback;

                Exception exc4 = this.error;

                // No conversion happens in this class for the default kind; the callback and the
                // unconverted exception are both passed to the static method.
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(failureCallback4, exc4);

                return;

        }

    }

}
