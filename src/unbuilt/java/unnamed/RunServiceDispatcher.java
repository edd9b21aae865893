/*
 * Routes a single input to one of 30 static helpers on the two RunServiceAsyncImpl classes, the
 * evals one and the beta.threads one, and returns what that helper returns. The selector, fixed at
 * construction, picks the helper. The stored service is always passed as the first argument and
 * the input as the second.
 */
package unnamed;

import com.openai.services.async.evals.RunServiceAsyncImpl;

import java.util.function.Function;

public final class RunServiceDispatcher implements Function {

    /**
     * Selectors 0 through 28 each name one helper; any other value, negative ones included,
     * reaches the default branch.
     */
    public final int selector;
    public final Invocable service;

    /**
     * Takes the selector before the service, the reverse of the argument order used by the other
     * dispatch classes in this package.
     */
    public RunServiceDispatcher(int i, Invocable service) {
        this.selector = i;
        this.service = service;
    }

    @Override // java.util.function.Function
    public final Object apply(Object it) {
        // The imported RunServiceAsyncImpl is the evals class; the beta.threads class shares its
        // simple name and is written fully qualified, so adding or dropping a qualifier silently
        // retargets a case. Cases 13 and 14 show this: both call a helper named h, 13 on the
        // beta.threads WithRawResponseImpl and 14 on the evals one.
        switch (this.selector) {
            case 0:
                // Selector 0 is the only case that calls the outer evals class; cases 1 through 4
                // call the outer beta.threads class, and every later case goes through a
                // WithRawResponseImpl.
                return RunServiceAsyncImpl.a(this.service, it);
            case 1:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.e(this.service, it);
            case 2:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.c(this.service, it);
            case 3:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.f(this.service, it);
            case 4:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.h(this.service, it);
            case 5:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.j(this.service, it);
            case 6:
                return RunServiceAsyncImpl.WithRawResponseImpl.l(this.service, it);
            case 7:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.f(this.service, it);
            case 8:
                return RunServiceAsyncImpl.WithRawResponseImpl.k(this.service, it);
            case 9:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.o(this.service, it);
            case 10:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.e(this.service, it);
            case 11:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.c(this.service, it);
            case 12:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.q(this.service, it);
            case 13:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.h(this.service, it);
            case 14:
                return RunServiceAsyncImpl.WithRawResponseImpl.h(this.service, it);
            case 15:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.m(this.service, it);
            case 16:
                return RunServiceAsyncImpl.WithRawResponseImpl.g(this.service, it);
            case 17:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.k(this.service, it);
            case 18:
                return RunServiceAsyncImpl.WithRawResponseImpl.f(this.service, it);
            case 19:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.l(this.service, it);
            case 20:
                return RunServiceAsyncImpl.WithRawResponseImpl.j(this.service, it);
            case 21:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.n(this.service, it);
            case 22:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.d(this.service, it);
            case 23:
                return RunServiceAsyncImpl.WithRawResponseImpl.i(this.service, it);
            case 24:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.p(this.service, it);
            case 25:
                return RunServiceAsyncImpl.WithRawResponseImpl.c(this.service, it);
            case 26:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.g(this.service, it);
            case 27:
                return RunServiceAsyncImpl.WithRawResponseImpl.d(this.service, it);
            case 28:
                return com.openai.services.async.beta.threads.RunServiceAsyncImpl.WithRawResponseImpl.b(this.service, it);
            // Selectors above 28 or below 0 call the evals WithRawResponseImpl helper named e, the
            // same letter that case 10 uses on the beta.threads side.
            default:
                return RunServiceAsyncImpl.WithRawResponseImpl.e(this.service, it);
        }
    }
}
