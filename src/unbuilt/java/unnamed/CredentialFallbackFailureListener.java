/*
 * Error callback for androidx credential requests that, when a credential-manager flow fails,
 * hands the request to a fallback controller or passes the error to another routine. The kind
 * field picks one of four paths and decides how realTarget and realReceiver are cast. The
 * cancellation signal, executor and FailureCallback are passed through unchanged to the next flow.
 * Kind 0 retries a password creation, kind 1 retries or reports a public-key creation, kind 2
 * forwards to a clear-credential-state routine in CredentialProviderPlayServicesImpl, and any
 * other kind retries a get-credential request.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CredentialOption;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

import java.util.List;
import java.util.concurrent.Executor;

public final class CredentialFallbackFailureListener implements ErrorCallback {
    /**
     * Selects the branch in onError and fixes the runtime types expected in realTarget and
     * realReceiver; objects that don't match those casts throw ClassCastException only when an
     * error arrives.
     */
    public final int kind;
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final FailureCallback callback;
    /**
     * Holds the request for kinds 0 and 2, but the controller for kind 1 and for the
     * get-credential default.
     */
    public final Object realReceiver;
    /**
     * Mirror of realReceiver: the controller or impl for kinds 0 and 2, but the request for kind 1
     * and for the get-credential default.
     */
    public final Object realTarget;

    /**
     * Dedicated constructor for the clear-credential-state path; it fixes kind to 2 and stores the
     * impl and request in their slots.
     */
    public CredentialFallbackFailureListener(CredentialProviderPlayServicesImpl impl, ClearCredentialStateRequest request, CancellationSignal cancellationSignal, Executor executor, FailureCallback failureCallback) {
        this.kind = 2;
        this.realTarget = impl;
        this.realReceiver = request;
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = failureCallback;
    }

    /**
     * General constructor. Its parameter order (callback, executor, signal) differs from the
     * kind-2 constructor, and the caller must supply objects that match the casts of the chosen
     * kind.
     */
    public CredentialFallbackFailureListener(Object object, Object object2, FailureCallback failureCallback, Executor executor, CancellationSignal cancellationSignal, int n) {
        this.kind = n;
        this.realTarget = object;
        this.realReceiver = object2;
        this.callback = failureCallback;
        this.executor = executor;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final void onError(Exception exception) {
        // Cases appear as 0, 2, 1, but each one returns, so only kinds other than 0, 1 and 2 reach
        // the get-credential code after the switch.
        switch (this.kind) {
            case 0: {
                CreatePasswordCredentialController createPasswordCredentialController = (CreatePasswordCredentialController)this.realTarget;
                CreatePasswordRequest createPasswordRequest = (CreatePasswordRequest)this.realReceiver;
                CreatePasswordCredentialController.Companion companion = CreatePasswordCredentialController.j;
                Log.w("CreatePassword", "Pre-u credman create flow failed " + exception + "; retrying with gis flow");
                FailureCallback failureCallback = this.callback;
                Executor executor = this.executor;
                CancellationSignal cancellationSignal = this.cancellationSignal;
                // Builds a new password controller from the failed controller's context field e
                // and starts its flow with the same callback, executor and signal.
                new CredentialProviderCreatePasswordController(createPasswordCredentialController.e).d(createPasswordRequest, failureCallback, executor, cancellationSignal);
                return;
            }
            case 2: {
                CredentialProviderPlayServicesImpl credentialProviderPlayServicesImpl = (CredentialProviderPlayServicesImpl)this.realTarget;
                ClearCredentialStateRequest clearCredentialStateRequest = (ClearCredentialStateRequest)this.realReceiver;
                Executor executor = this.executor;
                FailureCallback failureCallback = this.callback;
                // Forwards the impl, request, signal, executor, callback and the exception to a
                // static method of CredentialProviderPlayServicesImpl; this class neither logs nor
                // retries for kind 2.
                CredentialProviderPlayServicesImpl.$r8$lambda$1UTL_i4hwhJk_BYM4Zcx0ZRJ19w(credentialProviderPlayServicesImpl, clearCredentialStateRequest, this.cancellationSignal, executor, failureCallback, exception);
                return;
            }
            case 1: {
                CreatePublicKeyCredentialRequest createPublicKeyCredentialRequest = (CreatePublicKeyCredentialRequest)this.realTarget;
                CreatePublicKeyCredentialController createPublicKeyCredentialController = (CreatePublicKeyCredentialController)this.realReceiver;
                CreatePublicKeyCredentialController.Companion companion = CreatePublicKeyCredentialController.j;
                // A false f flag on the request sends it to the fallback controller; when f is
                // true the error is not retried and goes to the failure action below.
                if (!createPublicKeyCredentialRequest.f) {
                    Log.w("CreatePublicKey", "Pre-u credman PK create flow failed " + exception + "; retrying with gis flow");
                    CredentialProviderCreatePublicKeyCredentialController.Companion companion2 = CredentialProviderCreatePublicKeyCredentialController.j;
                    Context context = createPublicKeyCredentialController.e;
                    CancellationSignal cancellationSignal = this.cancellationSignal;
                    Executor executor = this.executor;
                    FailureCallback failureCallback = this.callback;
                    new CredentialProviderCreatePublicKeyCredentialController(context).f(createPublicKeyCredentialRequest, failureCallback, executor, cancellationSignal);
                    return;
                }
                // Report the failure unless the request has been cancelled
                CreatePublicKeyFailureAction failureAction = new CreatePublicKeyFailureAction(createPublicKeyCredentialController, exception, this.executor, this.callback);
                CredentialProviderController.Companion.a(this.cancellationSignal, failureAction);
                return;
            }
            default: 
        }
        GetCredentialRequest getCredentialRequest = (GetCredentialRequest)this.realTarget;
        Context context = ((GetCredentialController)this.realReceiver).e;
        // Scans the request's options (field a, cast to a CredentialOption list) in order. The
        // first GetSignInWithGoogleOption sends the whole request to the sign-in-intent controller
        // and stops the scan, so later options are never inspected.
        for (CredentialOption option : (List<CredentialOption>)getCredentialRequest.a) {
            if (option instanceof GetSignInWithGoogleOption) {
                Log.w("GetCredentialController", "Pre-u credman get flow failed for get sign in intent; retrying with gis flow");
                CredentialProviderGetSignInIntentController credentialProviderGetSignInIntentController = new CredentialProviderGetSignInIntentController(context);
                credentialProviderGetSignInIntentController.h(getCredentialRequest, this.cancellationSignal, this.executor, this.callback);
                return;
            }
        }
        // Reached when no option is a GetSignInWithGoogleOption, including when the option list is
        // empty; the request then goes to the begin-sign-in controller.
        Log.w("GetCredentialController", "Pre-u credman get flow failed; retrying with gis flow");
        CredentialProviderBeginSignInController credentialProviderBeginSignInController = new CredentialProviderBeginSignInController(context);
        CancellationSignal cancellationSignal = this.cancellationSignal;
        Executor executor = this.executor;
        FailureCallback failureCallback = this.callback;
        // The get controllers take the signal before the executor and callback, unlike the create
        // controllers above, which take the callback first.
        credentialProviderBeginSignInController.g(getCredentialRequest, cancellationSignal, executor, failureCallback);
    }
}
