/*
 * Invocable that stores a cancellation signal, executor and FailureCallback. When invoked, it
 * forwards them together with its argument, cast to Void, to a static method of
 * CredentialProviderPlayServicesImpl and returns that method's result.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

public final class VoidResultFunction implements Invocable {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final FailureCallback callback;

    public VoidResultFunction(CancellationSignal cancellationSignal, Executor executor, FailureCallback failureCallback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = failureCallback;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast accepts null; any argument that is not a Void throws ClassCastException before
        // the call is made.
        return CredentialProviderPlayServicesImpl.$r8$lambda$CkXA6uyZF5r3Uy4uE_kF2MrG3TY(this.cancellationSignal, this.executor, this.callback, (Void)object);
    }
}
