/*
 * Adapts static helper methods on the SDK's async admin role service classes to a
 * java.util.function.Function. Each instance is fixed at construction to one integer kind and one
 * Invocable target. apply switches on that kind, forwards the target and the incoming value to the
 * chosen static helper, and returns that helper's result unchanged. Kinds 0 to 11 reach helpers on
 * the service implementations themselves, kinds 12 to 28 reach their WithRawResponseImpl variants,
 * and any other kind falls through to one fixed helper. Both fields are final, so an instance
 * always routes to the same helper.
 */
package unnamed;

import com.openai.services.async.admin.organization.projects.groups.RoleServiceAsyncImpl;

import java.util.function.Function;

public final class RoleServiceDispatcher implements Function {
    // Selects which role service callback is applied
    public final int kind;

    /**
     * Passed as the first argument to whichever helper the kind selects; apply never inspects it
     * itself.
     */
    public final Invocable target;

    /**
     * The kind is not range-checked here; a kind outside 0 to 28 is accepted and later routes to
     * the fallback helper at the end of apply.
     */
    public RoleServiceDispatcher(final int kind, final Invocable target) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {

        // Every branch passes target first and the raw input second, with no cast or null check of
        // input in this class.
        final int kind = this.kind;
        final Invocable target = this.target;
        switch(kind) {
            case 0: {
                // The unqualified RoleServiceAsyncImpl here, and at kinds 6, 19, 24 and the
                // fallback, is the projects.groups class from the import, not the
                // organization-level one.
                return RoleServiceAsyncImpl.a(target, input);
            }
            case 1: {
                return com.openai.services.async.admin.organization.projects.users.RoleServiceAsyncImpl.b(target, input);
            }
            case 2: {
                return com.openai.services.async.admin.organization.users.RoleServiceAsyncImpl.c(target, input);
            }
            case 3: {
                // Example: new RoleServiceDispatcher(3, t).apply(x) returns
                // organization.RoleServiceAsyncImpl.b(t, x).
                return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.b(target, input);
            }
            case 4: {
                return com.openai.services.async.admin.organization.groups.RoleServiceAsyncImpl.b(target, input);
            }
            case 5: {
                return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.d(target, input);
            }
            case 6: {
                return RoleServiceAsyncImpl.c(target, input);
            }
            case 7: {
                return com.openai.services.async.admin.organization.projects.users.RoleServiceAsyncImpl.a(target, input);
            }
            case 8: {
                return com.openai.services.async.admin.organization.users.RoleServiceAsyncImpl.a(target, input);
            }
            case 9: {
                return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.a(target, input);
            }
            case 10: {
                return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.a(target, input);
            }
            case 11: {
                return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.d(target, input);
            }
            case 12: {
                // From here to kind 28, every branch targets a nested WithRawResponseImpl rather
                // than the service class itself.
                return com.openai.services.async.admin.organization.groups.RoleServiceAsyncImpl.WithRawResponseImpl.a(target, input);
            }
            case 13: {
                return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.WithRawResponseImpl.c(target, input);
            }
            case 14: {
                return com.openai.services.async.admin.organization.projects.users.RoleServiceAsyncImpl.WithRawResponseImpl.b(target, input);
            }
            case 15: {
                return com.openai.services.async.admin.organization.users.RoleServiceAsyncImpl.WithRawResponseImpl.g(target, input);
            }
            case 16: {
                return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.WithRawResponseImpl.c(target, input);
            }
            case 17: {
                return com.openai.services.async.admin.organization.groups.RoleServiceAsyncImpl.WithRawResponseImpl.b(target, input);
            }
            case 18: {
                return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.WithRawResponseImpl.b(target, input);
            }
            case 19: {
                return RoleServiceAsyncImpl.WithRawResponseImpl.c(target, input);
            }
            case 20: {
                return com.openai.services.async.admin.organization.projects.users.RoleServiceAsyncImpl.WithRawResponseImpl.d(target, input);
            }
            case 21: {
                return com.openai.services.async.admin.organization.users.RoleServiceAsyncImpl.WithRawResponseImpl.b(target, input);
            }
            case 22: {
                return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.WithRawResponseImpl.b(target, input);
            }
            case 23: {
                return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.WithRawResponseImpl.d(target, input);
            }
            case 24: {
                return RoleServiceAsyncImpl.WithRawResponseImpl.f(target, input);
            }
            case 25: {
                return com.openai.services.async.admin.organization.users.RoleServiceAsyncImpl.WithRawResponseImpl.c(target, input);
            }
            case 26: {
                return com.openai.services.async.admin.organization.RoleServiceAsyncImpl.WithRawResponseImpl.a(target, input);
            }
            case 27: {
                return com.openai.services.async.admin.organization.groups.RoleServiceAsyncImpl.WithRawResponseImpl.c(target, input);
            }
            case 28: {
                return com.openai.services.async.admin.organization.projects.RoleServiceAsyncImpl.WithRawResponseImpl.h(target, input);
            }
        }
        // Reached for every kind not matched above, such as 29 or -1, so an unexpected kind still
        // calls a helper instead of this method throwing.
        return RoleServiceAsyncImpl.WithRawResponseImpl.a(target, input);
    }
}
