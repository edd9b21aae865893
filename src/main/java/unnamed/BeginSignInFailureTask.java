/*
 * Runnable that stores a begin-sign-in controller, a GetCredentialException and an integer code,
 * and hands the exception to the controller's callback onError when run.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class BeginSignInFailureTask implements Runnable {
    public final int type;
    public final CredentialProviderBeginSignInController controller;
    public final GetCredentialException exception;

    public BeginSignInFailureTask(CredentialProviderBeginSignInController controller, GetCredentialException exception, int type) {
        this.type = type;
        this.controller = controller;
        this.exception = exception;
    }

    @Override
    public final void run() {
        int type = this.type;
        GetCredentialException exception = this.exception;
        CredentialProviderBeginSignInController controller = this.controller;
        // All three branches make the same onError call, so the type value never changes what
        // happens; any value other than 0 or 1 takes the default branch.
        switch (type) {
            case 0: {
                controller.getCallback().onError(exception);
                break;
            }
            case 1: {
                controller.getCallback().onError(exception);
                break;
            }
            default: {
                controller.getCallback().onError(exception);
            }
        }

    }
}
