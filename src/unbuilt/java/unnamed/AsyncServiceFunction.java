/*
 * Packs many service calls into one Function class, choosing the target by an integer id fixed at
 * construction. apply forwards the stored client and its own argument to a static helper and
 * returns that helper's result unchanged. Ids 0–1 go to VersionServiceAsyncImpl, 2–9 to its
 * WithRawResponseImpl, 10–18 to VideoServiceAsyncImpl, and 19–28 to
 * VideoServiceAsyncImpl.WithRawResponseImpl. Any other id, including negatives, falls to the
 * default branch. That gives 30 targets in all.
 */
package unnamed;

import com.openai.services.async.VideoServiceAsyncImpl;
import com.openai.services.async.skills.VersionServiceAsyncImpl;

import java.util.function.Function;

public final class AsyncServiceFunction implements Function {
    /**
     * Selects the branch in apply; it never changes after construction, so each instance always
     * calls the same helper.
     */
    public final int methodId;
    /**
     * Passed unchanged as the first argument to whichever helper the id selects.
     */
    public final Invocable client;

    public AsyncServiceFunction(int i, Invocable invocable) {
        this.methodId = i;
        this.client = invocable;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.methodId;
        Invocable invocable = this.client;
        // For example, new AsyncServiceFunction(12, c).apply(x) returns VideoServiceAsyncImpl.f(c,
        // x), and id 3 returns VersionServiceAsyncImpl.WithRawResponseImpl.i(c, x).
        switch (i) {
            case 0:
                return VersionServiceAsyncImpl.b(invocable, obj);
            case 1:
                return VersionServiceAsyncImpl.d(invocable, obj);
            case 2:
                return VersionServiceAsyncImpl.WithRawResponseImpl.f(invocable, obj);
            case 3:
                return VersionServiceAsyncImpl.WithRawResponseImpl.i(invocable, obj);
            case 4:
                return VersionServiceAsyncImpl.WithRawResponseImpl.h(invocable, obj);
            case 5:
                return VersionServiceAsyncImpl.WithRawResponseImpl.d(invocable, obj);
            case 6:
                return VersionServiceAsyncImpl.WithRawResponseImpl.a(invocable, obj);
            case 7:
                return VersionServiceAsyncImpl.WithRawResponseImpl.b(invocable, obj);
            case 8:
                return VersionServiceAsyncImpl.WithRawResponseImpl.c(invocable, obj);
            case 9:
                return VersionServiceAsyncImpl.WithRawResponseImpl.g(invocable, obj);
            case 10:
                return VideoServiceAsyncImpl.g(invocable, obj);
            case 11:
                return VideoServiceAsyncImpl.i(invocable, obj);
            case 12:
                return VideoServiceAsyncImpl.f(invocable, obj);
            case 13:
                return VideoServiceAsyncImpl.e(invocable, obj);
            case 14:
                return VideoServiceAsyncImpl.a(invocable, obj);
            case 15:
                return VideoServiceAsyncImpl.h(invocable, obj);
            case 16:
                return VideoServiceAsyncImpl.b(invocable, obj);
            case 17:
                return VideoServiceAsyncImpl.c(invocable, obj);
            case 18:
                return VideoServiceAsyncImpl.d(invocable, obj);
            case 19:
                return VideoServiceAsyncImpl.WithRawResponseImpl.n(invocable, obj);
            case 20:
                return VideoServiceAsyncImpl.WithRawResponseImpl.f(invocable, obj);
            case 21:
                return VideoServiceAsyncImpl.WithRawResponseImpl.d(invocable, obj);
            case 22:
                return VideoServiceAsyncImpl.WithRawResponseImpl.q(invocable, obj);
            case 23:
                return VideoServiceAsyncImpl.WithRawResponseImpl.i(invocable, obj);
            case 24:
                return VideoServiceAsyncImpl.WithRawResponseImpl.p(invocable, obj);
            case 25:
                return VideoServiceAsyncImpl.WithRawResponseImpl.j(invocable, obj);
            case 26:
                return VideoServiceAsyncImpl.WithRawResponseImpl.l(invocable, obj);
            case 27:
                return VideoServiceAsyncImpl.WithRawResponseImpl.a(invocable, obj);
            case 28:
                return VideoServiceAsyncImpl.WithRawResponseImpl.s(invocable, obj);
            // Reached for 29 and for every id outside 0–28, so a mistyped id silently lands here
            // instead of failing.
            default:
                return VideoServiceAsyncImpl.WithRawResponseImpl.e(invocable, obj);
        }
    }
}
