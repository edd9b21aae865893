/*
 * Adapts a fixed Invocable callback into a java.util.function.Function whose target is chosen by
 * the kind given at construction. apply hands the callback and the incoming object to one of
 * thirty static methods across the completion, container, container-file content, skill content
 * and conversation async service classes, and returns that method's result unchanged. Both fields
 * are final, so one instance always routes to the same target.
 */
package unnamed;

import com.openai.services.async.CompletionServiceAsyncImpl;
import com.openai.services.async.ContainerServiceAsyncImpl;
import com.openai.services.async.ConversationServiceAsyncImpl;
import com.openai.services.async.skills.ContentServiceAsyncImpl;

import java.util.function.Function;

public final class ServiceCallAdapter implements Function {
    /**
     * Values 0 to 28 each pick their own target, and any other value, negative ones included,
     * falls to the default branch.
     */
    public final int kind;
    public final Invocable callback;

    public ServiceCallAdapter(int i, Invocable invocable) {
        this.kind = i;
        this.callback = invocable;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Invocable invocable = this.callback;
        // Groups: 0 to 2 are completion raw-response helpers, 3 to 5 the container service, 6 to
        // 13 its raw-response helpers, 14 to 19 the three ContentServiceAsyncImpl classes, 20 to
        // 23 the conversation service, and 24 onward its raw-response helpers.
        switch (i) {
            case 0:
                return CompletionServiceAsyncImpl.WithRawResponseImpl.b(invocable, obj);
            case 1:
                return CompletionServiceAsyncImpl.WithRawResponseImpl.d(invocable, obj);
            case 2:
                return CompletionServiceAsyncImpl.WithRawResponseImpl.a(invocable, obj);
            case 3:
                return ContainerServiceAsyncImpl.d(invocable, obj);
            case 4:
                return ContainerServiceAsyncImpl.b(invocable, obj);
            case 5:
                return ContainerServiceAsyncImpl.c(invocable, obj);
            case 6:
                return ContainerServiceAsyncImpl.WithRawResponseImpl.b(invocable, obj);
            case 7:
                return ContainerServiceAsyncImpl.WithRawResponseImpl.g(invocable, obj);
            case 8:
                return ContainerServiceAsyncImpl.WithRawResponseImpl.h(invocable, obj);
            case 9:
                return ContainerServiceAsyncImpl.WithRawResponseImpl.i(invocable, obj);
            case 10:
                return ContainerServiceAsyncImpl.WithRawResponseImpl.a(invocable, obj);
            case 11:
                return ContainerServiceAsyncImpl.WithRawResponseImpl.d(invocable, obj);
            case 12:
                return ContainerServiceAsyncImpl.WithRawResponseImpl.f(invocable, obj);
            case 13:
                return ContainerServiceAsyncImpl.WithRawResponseImpl.e(invocable, obj);
            case 14:
                // Three classes share the simple name ContentServiceAsyncImpl. The unqualified one
                // here is the imported skills class, while 15, 16, 18 and 19 spell out their
                // packages, so changing the import would reroute cases 14 and 17.
                return ContentServiceAsyncImpl.WithRawResponseImpl.b(invocable, obj);
            case 15:
                return com.openai.services.async.skills.versions.ContentServiceAsyncImpl.WithRawResponseImpl.a(invocable, obj);
            case 16:
                return com.openai.services.async.containers.files.ContentServiceAsyncImpl.WithRawResponseImpl.a(invocable, obj);
            case 17:
                return ContentServiceAsyncImpl.WithRawResponseImpl.a(invocable, obj);
            case 18:
                return com.openai.services.async.skills.versions.ContentServiceAsyncImpl.WithRawResponseImpl.b(invocable, obj);
            case 19:
                return com.openai.services.async.containers.files.ContentServiceAsyncImpl.WithRawResponseImpl.b(invocable, obj);
            case 20:
                return ConversationServiceAsyncImpl.c(invocable, obj);
            case 21:
                return ConversationServiceAsyncImpl.b(invocable, obj);
            case 22:
                return ConversationServiceAsyncImpl.a(invocable, obj);
            case 23:
                return ConversationServiceAsyncImpl.d(invocable, obj);
            case 24:
                return ConversationServiceAsyncImpl.WithRawResponseImpl.g(invocable, obj);
            case 25:
                return ConversationServiceAsyncImpl.WithRawResponseImpl.h(invocable, obj);
            case 26:
                return ConversationServiceAsyncImpl.WithRawResponseImpl.e(invocable, obj);
            case 27:
                return ConversationServiceAsyncImpl.WithRawResponseImpl.f(invocable, obj);
            case 28:
                return ConversationServiceAsyncImpl.WithRawResponseImpl.c(invocable, obj);
            default:
                // Reached by kind 29 and by every unlisted kind.
                return ConversationServiceAsyncImpl.WithRawResponseImpl.b(invocable, obj);
        }
    }
}
