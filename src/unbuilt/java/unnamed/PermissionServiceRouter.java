/*
 * Routes one params object to a static call on an async com.openai service class, picked by the
 * index fixed at construction. It passes the stored client first and returns the call's result as
 * is. Its thirty routes cover fine-tuning checkpoint permissions, organization projects and
 * project rate limits, each called directly or through its WithRawResponseImpl.
 */
package unnamed;

import com.openai.services.async.admin.organization.ProjectServiceAsyncImpl;
import com.openai.services.async.admin.organization.projects.RateLimitServiceAsyncImpl;
import com.openai.services.async.finetuning.checkpoints.PermissionServiceAsyncImpl;

import java.util.function.Function;

public final class PermissionServiceRouter implements Function {
    /**
     * Read only in apply; 0 to 28 pick explicit routes, and any other value, negative or above 28,
     * takes the default.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument of every route.
     */
    public final Invocable client;

public PermissionServiceRouter(final int index, final Invocable client) {
    this.index = index;
        this.client = client;
    }

@Override
public final Object apply(final Object params) {
        // Inserting a case in the middle renumbers every later route, so existing index values
        // would reach different calls.
        switch (this.index) {
            // Cases 0 and 1 call PermissionServiceAsyncImpl directly and cases 2 to 9 call its
            // WithRawResponseImpl.
            case 0:
                return PermissionServiceAsyncImpl.b(this.client, params);
            case 1:
                return PermissionServiceAsyncImpl.d(this.client, params);
            case 2:
                return PermissionServiceAsyncImpl.WithRawResponseImpl.g(this.client, params);
            case 3:
                return PermissionServiceAsyncImpl.WithRawResponseImpl.a(this.client, params);
            case 4:
                return PermissionServiceAsyncImpl.WithRawResponseImpl.d(this.client, params);
            case 5:
                return PermissionServiceAsyncImpl.WithRawResponseImpl.e(this.client, params);
            case 6:
                return PermissionServiceAsyncImpl.WithRawResponseImpl.c(this.client, params);
            case 7:
                return PermissionServiceAsyncImpl.WithRawResponseImpl.i(this.client, params);
            case 8:
                return PermissionServiceAsyncImpl.WithRawResponseImpl.h(this.client, params);
            case 9:
                return PermissionServiceAsyncImpl.WithRawResponseImpl.f(this.client, params);
            // Cases 10 to 14 call the admin.organization ProjectServiceAsyncImpl directly and
            // cases 15 to 24 call its WithRawResponseImpl. The method letters are not in case
            // order; for example, case 19 calls k.
            case 10:
                return ProjectServiceAsyncImpl.d(this.client, params);
            case 11:
                return ProjectServiceAsyncImpl.a(this.client, params);
            case 12:
                return ProjectServiceAsyncImpl.c(this.client, params);
            case 13:
                return ProjectServiceAsyncImpl.e(this.client, params);
            case 14:
                return ProjectServiceAsyncImpl.b(this.client, params);
            case 15:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.c(this.client, params);
            case 16:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.f(this.client, params);
            case 17:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.g(this.client, params);
            case 18:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.h(this.client, params);
            case 19:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.k(this.client, params);
            case 20:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.b(this.client, params);
            case 21:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.j(this.client, params);
            case 22:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.d(this.client, params);
            case 23:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.e(this.client, params);
            case 24:
                return ProjectServiceAsyncImpl.WithRawResponseImpl.a(this.client, params);
            // Cases 25 and 26 call RateLimitServiceAsyncImpl directly; cases 27 and 28 and the
            // default use its WithRawResponseImpl.
            case 25:
                return RateLimitServiceAsyncImpl.b(this.client, params);
            case 26:
                return RateLimitServiceAsyncImpl.a(this.client, params);
            case 27:
                return RateLimitServiceAsyncImpl.WithRawResponseImpl.b(this.client, params);
            case 28:
                return RateLimitServiceAsyncImpl.WithRawResponseImpl.d(this.client, params);
            // For example, index 29 or -1 lands here and calls WithRawResponseImpl.c.
            default:
                return RateLimitServiceAsyncImpl.WithRawResponseImpl.c(this.client, params);
        }
    }
}
