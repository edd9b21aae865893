/*
 * Runnable that reports a credential failure to a FailureCallback, with the failure chosen by a
 * selector fixed at construction. Selectors 0 and 1 both pass a CreateCredentialUnknownException.
 * Selectors 2 through 9 each hand the callback to a different static helper in
 * CredentialProviderPlayServicesImpl. Selectors 10 and 11 pass a GetCredentialUnknownException
 * with different messages, and any other value passes a SignalCredentialUnknownException. Every
 * branch returns right after its single report, so run delivers at most one failure per call.
 */
package unnamed;

import androidx.credentials.exceptions.CreateCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.publickeycredential.SignalCredentialStateException;
import androidx.credentials.exceptions.publickeycredential.SignalCredentialUnknownException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;

public final class CredentialCallbackRunner implements Runnable {
    /**
     * Branch index for run; values above 11, and negatives, all take the signal-state branch.
     */
    public final int selector;
    /**
     * Receives exactly one failure, or is passed on to one helper, on each run.
     */
    public final FailureCallback callback;

    public CredentialCallbackRunner(FailureCallback failureCallback, int i) {
        this.selector = i;
        this.callback = failureCallback;
    }

    @Override
    public final void run() {
        int i = this.selector;
        FailureCallback failureCallback = this.callback;
        switch (i) {
            case 0:
                CreatePublicKeyCredentialController.Companion companion = CreatePublicKeyCredentialController.j;
                // Cases 0 and 1 build the same exception, so either selector gives the same
                // result.
                failureCallback.onFailure(new CreateCredentialUnknownException(null, 1, null));
                return;
            case 1:
                CreatePublicKeyCredentialController.Companion companion2 = CreatePublicKeyCredentialController.j;
                failureCallback.onFailure(new CreateCredentialUnknownException(null, 1, null));
                return;
            case 2:
                // Cases 2 to 9 delegate everything to a helper, so what reaches the callback is
                // decided there and not in this class.
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(failureCallback);
                return;
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(failureCallback);
                return;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(failureCallback);
                return;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(failureCallback);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$Qhj5bSmYMsKY2IK3G30xvMhtcXQ(failureCallback);
                return;
            case 7:
                CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(failureCallback);
                return;
            case 8:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(failureCallback);
                return;
            case 9:
                CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(failureCallback);
                return;
            case 10:
                int value = GetCredentialController.j;
                // Case 10 reports a failure to launch the selector UI. Its message tells the
                // caller that the context must be Activity-based.
                failureCallback.onFailure(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 11:
                // Case 11 covers the path where no provider data came back.
                failureCallback.onFailure(new GetCredentialUnknownException("No provider data returned."));
                return;
            default:
                SignalCredentialStateController.Companion companion3 = SignalCredentialStateController.f;
                SignalCredentialStateException.a.getClass();
                // Every selector not matched above ends here and reports that no signal-state
                // response arrived.
                failureCallback.onFailure(new SignalCredentialUnknownException("No SignalCredentialStateResponse received"));
                return;
        }
    }
}
