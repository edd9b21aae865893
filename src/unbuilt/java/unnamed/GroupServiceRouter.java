/*
 * Routes one params object to a static call on an async com.openai service class, chosen by the
 * index fixed at construction. Every route passes the stored client as the first argument and
 * returns the call's result unchanged. The thirty routes cover two group service classes with the
 * same simple name, the image service and the input item service, each called either directly or
 * through its WithRawResponseImpl.
 */
package unnamed;

import com.openai.services.async.ImageServiceAsyncImpl;
import com.openai.services.async.admin.organization.projects.GroupServiceAsyncImpl;
import com.openai.services.async.responses.InputItemServiceAsyncImpl;

import java.util.function.Function;

public final class GroupServiceRouter implements Function {
    /**
     * Cases run from 0 to 28; every other value, negatives included, takes the default route.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument of every route.
     */
    public final Invocable client;

public GroupServiceRouter(final int index, final Invocable client) {
    this.index = index;
        this.client = client;
    }

@Override
public final Object apply(final Object params) {
        // Inserting a case in the middle renumbers every later route, so existing index values
        // would reach different calls.
        switch (this.index) {
            // The imported GroupServiceAsyncImpl is the one under admin.organization.projects;
            // cases 0, 2, 4, 6, 7 and 9 use it.
            case 0:
                return GroupServiceAsyncImpl.WithRawResponseImpl.g(this.client, params);
            case 1:
                // Cases 1, 3, 5, 8, 10, 11 and 12 name the admin.organization class in full;
                // because the two classes share a simple name, the full name is what selects this
                // one over the import.
                return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.WithRawResponseImpl.b(this.client, params);
            case 2:
                return GroupServiceAsyncImpl.WithRawResponseImpl.c(this.client, params);
            case 3:
                return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.WithRawResponseImpl.c(this.client, params);
            case 4:
                return GroupServiceAsyncImpl.WithRawResponseImpl.b(this.client, params);
            case 5:
                return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.WithRawResponseImpl.g(this.client, params);
            case 6:
                return GroupServiceAsyncImpl.WithRawResponseImpl.f(this.client, params);
            case 7:
                return GroupServiceAsyncImpl.WithRawResponseImpl.d(this.client, params);
            case 8:
                return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.WithRawResponseImpl.d(this.client, params);
            case 9:
                return GroupServiceAsyncImpl.WithRawResponseImpl.e(this.client, params);
            case 10:
                return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.WithRawResponseImpl.i(this.client, params);
            case 11:
                return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.WithRawResponseImpl.h(this.client, params);
            case 12:
                return com.openai.services.async.admin.organization.GroupServiceAsyncImpl.WithRawResponseImpl.e(this.client, params);
            // Cases 13 to 17 call ImageServiceAsyncImpl directly and cases 18 to 27 call its
            // WithRawResponseImpl. The method letters do not follow case order; for example, case
            // 15 calls a and case 13 calls d.
            case 13:
                return ImageServiceAsyncImpl.d(this.client, params);
            case 14:
                return ImageServiceAsyncImpl.b(this.client, params);
            case 15:
                return ImageServiceAsyncImpl.a(this.client, params);
            case 16:
                return ImageServiceAsyncImpl.e(this.client, params);
            case 17:
                return ImageServiceAsyncImpl.c(this.client, params);
            case 18:
                return ImageServiceAsyncImpl.WithRawResponseImpl.j(this.client, params);
            case 19:
                return ImageServiceAsyncImpl.WithRawResponseImpl.f(this.client, params);
            case 20:
                return ImageServiceAsyncImpl.WithRawResponseImpl.b(this.client, params);
            case 21:
                return ImageServiceAsyncImpl.WithRawResponseImpl.g(this.client, params);
            case 22:
                return ImageServiceAsyncImpl.WithRawResponseImpl.d(this.client, params);
            case 23:
                return ImageServiceAsyncImpl.WithRawResponseImpl.c(this.client, params);
            case 24:
                return ImageServiceAsyncImpl.WithRawResponseImpl.a(this.client, params);
            case 25:
                return ImageServiceAsyncImpl.WithRawResponseImpl.i(this.client, params);
            case 26:
                return ImageServiceAsyncImpl.WithRawResponseImpl.e(this.client, params);
            case 27:
                return ImageServiceAsyncImpl.WithRawResponseImpl.h(this.client, params);
            // Case 28 and the default both go to InputItemServiceAsyncImpl, case 28 directly and
            // the default through WithRawResponseImpl.
            case 28:
                return InputItemServiceAsyncImpl.a(this.client, params);
            // For example, an index of 29 or of -5 reaches WithRawResponseImpl.b here.
            default:
                return InputItemServiceAsyncImpl.WithRawResponseImpl.b(this.client, params);
        }
    }
}
