/*
 * A Callable whose call picks one of two actions by kind and casts the three stored objects to the
 * types that branch needs. Kind 0 treats target as a CacheLoader, calls c with first and second,
 * and returns the result of get on what c returns. Any other kind treats target as an a03 and
 * calls b with first as a va2 and second as a byte array.
 */
package unnamed;

import ads_mobile_sdk.a03;
import ads_mobile_sdk.va2;

import com.google.api.client.auth.openidconnect.IdTokenVerifier;
import com.google.auth.oauth2.TokenVerifier;
import com.google.common.cache.CacheLoader;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class DispatchingCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchingCallable(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IdTokenVerifier.VerificationException, TokenVerifier.VerificationException, IOException, InterruptedException, CertificateException, ExecutionException {
        final int i = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        final Object target = this.target;
        // If the kind does not match the stored objects, the casts fail here with
        // ClassCastException and not at construction.
        switch (i) {
            case 0:
                return ((CacheLoader) target).c(first, second).get();
            default:
                return ((a03) target).b((va2) first, (byte[]) second);
        }
    }
}
