/*
 * Packages a sign-in failure as a Runnable that can be handed to an executor or handler and
 * delivered later. The constructor only stores the controller and the exception, and run later
 * passes that exception to onError on the controller's callback.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

/**
 * Every kind does the same thing, passing error unwrapped to the handler from controller.getCallback().
 * Editing one case alone makes the kinds diverge.
 */
public final class SignInIntentErrorRunnable implements Runnable {

    /**
     * Selects a branch in run. Values 0 and 1 have their own cases and every other value,
     * negatives included, takes default, so no int is rejected.
     */
    public final int kind;

    public final CredentialProviderGetSignInIntentController controller;

    public final GetCredentialException error;

    /**
     * Parameter order differs from field order: controller, then error, then kind. No argument is
     * checked here, so a null controller fails only when run executes, with a
     * NullPointerException.
     */
    public SignInIntentErrorRunnable(CredentialProviderGetSignInIntentController credentialProviderGetSignInIntentController, GetCredentialException getCredentialException, int i) {

        this.kind = i;

        this.controller = credentialProviderGetSignInIntentController;

        this.error = getCredentialException;

    }

    @Override

    public final void run() {

        // The three branches differ only in their local variable names, so adding a kind needs no
        // new case unless it must act differently.
        switch (this.kind) {

            case 0:

                CredentialProviderGetSignInIntentController credentialProviderGetSignInIntentController = this.controller;

                GetCredentialException getCredentialException = this.error;

                // getCallback() is called when run executes, not at construction, so it sees the
                // controller's state at that moment.
                credentialProviderGetSignInIntentController.getCallback().onError(getCredentialException);

                // Returns right after onError. Any exception thrown by getCallback or onError
                // propagates out of run to whatever executes the runnable.
                return;

            case 1:

                CredentialProviderGetSignInIntentController credentialProviderGetSignInIntentController2 = this.controller;

                GetCredentialException getCredentialException2 = this.error;

                credentialProviderGetSignInIntentController2.getCallback().onError(getCredentialException2);

                return;

            default:

                CredentialProviderGetSignInIntentController credentialProviderGetSignInIntentController3 = this.controller;

                GetCredentialException getCredentialException3 = this.error;

                credentialProviderGetSignInIntentController3.getCallback().onError(getCredentialException3);

                return;

        }

    }

}
