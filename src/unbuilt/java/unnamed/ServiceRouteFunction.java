/*
 * Function that forwards its input, with the stored service, to one of 30 static methods chosen by
 * selector, which is final and fixed at construction. Cases 0 to 3 call
 * UsageServiceAsyncImpl.WithRawResponseImpl; cases 4 to 15 call three different
 * UserServiceAsyncImpl classes directly; case 16 and above call those classes'
 * WithRawResponseImpl. Each result is returned unchanged to the caller.
 */
package unnamed;

import com.openai.services.async.admin.organization.UsageServiceAsyncImpl;
import com.openai.services.async.admin.organization.groups.UserServiceAsyncImpl;

import java.util.function.Function;

public final class ServiceRouteFunction implements Function {
    public final int selector;
    public final Invocable service;

    public ServiceRouteFunction(int selector, Invocable service) {
        this.selector = selector;
        this.service = service;
    }

    @Override
    public final Object apply(Object input) {
        // An unqualified UserServiceAsyncImpl here is the imported one from the groups package;
        // the fully qualified names point to the projects and organization packages. Same method
        // names differ by class: selector 7 calls groups a, 11 calls projects a, 12 calls
        // organization a.
        switch (selector) {
            case 0:
                return UsageServiceAsyncImpl.WithRawResponseImpl.g(this.service, input);
            case 1:
                return UsageServiceAsyncImpl.WithRawResponseImpl.q(this.service, input);
            case 2:
                return UsageServiceAsyncImpl.WithRawResponseImpl.a(this.service, input);
            case 3:
                return UsageServiceAsyncImpl.WithRawResponseImpl.c(this.service, input);
            // Cases 4 to 15 rotate among the groups, projects and organization classes, so a
            // renumbering must keep each selector bound to its exact class and method.
            case 4:
                return UserServiceAsyncImpl.c(this.service, input);
            case 5:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.d(this.service, input);
            case 6:
                return com.openai.services.async.admin.organization.UserServiceAsyncImpl.b(this.service, input);
            case 7:
                return UserServiceAsyncImpl.a(this.service, input);
            case 8:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.e(this.service, input);
            case 9:
                return com.openai.services.async.admin.organization.UserServiceAsyncImpl.c(this.service, input);
            case 10:
                return UserServiceAsyncImpl.b(this.service, input);
            case 11:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.a(this.service, input);
            case 12:
                return com.openai.services.async.admin.organization.UserServiceAsyncImpl.a(this.service, input);
            case 13:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.c(this.service, input);
            case 14:
                return com.openai.services.async.admin.organization.UserServiceAsyncImpl.d(this.service, input);
            case 15:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.b(this.service, input);
            // From 16 on, every branch targets a WithRawResponseImpl; for example selector 19
            // calls the groups WithRawResponseImpl.g and selector 24 calls its a.
            case 16:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.f(this.service, input);
            case 17:
                return com.openai.services.async.admin.organization.UserServiceAsyncImpl.WithRawResponseImpl.c(this.service, input);
            case 18:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.i(this.service, input);
            case 19:
                return UserServiceAsyncImpl.WithRawResponseImpl.g(this.service, input);
            case 20:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.j(this.service, input);
            case 21:
                return com.openai.services.async.admin.organization.UserServiceAsyncImpl.WithRawResponseImpl.h(this.service, input);
            case 22:
                return UserServiceAsyncImpl.WithRawResponseImpl.e(this.service, input);
            case 23:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.b(this.service, input);
            case 24:
                return UserServiceAsyncImpl.WithRawResponseImpl.a(this.service, input);
            case 25:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.c(this.service, input);
            case 26:
                return com.openai.services.async.admin.organization.UserServiceAsyncImpl.WithRawResponseImpl.i(this.service, input);
            case 27:
                return UserServiceAsyncImpl.WithRawResponseImpl.c(this.service, input);
            case 28:
                return com.openai.services.async.admin.organization.projects.UserServiceAsyncImpl.WithRawResponseImpl.h(this.service, input);
            // Catches 29 and any other value, including negatives and numbers above 29, routing
            // them to the organization WithRawResponseImpl.b.
            default:
                return com.openai.services.async.admin.organization.UserServiceAsyncImpl.WithRawResponseImpl.b(this.service, input);
        }
    }
}
