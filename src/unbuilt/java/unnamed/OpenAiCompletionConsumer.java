/*
 * Routes each accepted value to one of thirty static helpers on OpenAI completion, container and
 * conversation classes, chosen by kind; each helper receives the stored Invocable target and the
 * value unchanged. Both fields are final and set at construction, so one instance always reaches
 * the same helper.
 */
package unnamed;

import com.openai.models.completions.CompletionCreateParams;
import com.openai.models.completions.CompletionUsage;
import com.openai.models.containers.ContainerCreateParams;
import com.openai.models.containers.ContainerCreateResponse;
import com.openai.models.containers.ContainerListResponse;
import com.openai.models.containers.ContainerRetrieveResponse;
import com.openai.models.conversations.ConversationCreateParams;
import com.openai.models.realtime.ConversationCreatedEvent;
import com.openai.models.responses.ContainerAuto;
import com.openai.models.responses.ContainerNetworkPolicyAllowlist;
import com.openai.services.async.ContainerServiceAsyncImpl;
import com.openai.services.blocking.ContainerServiceImpl;

public final class OpenAiCompletionConsumer implements java.util.function.Consumer {
    /**
     * Values 0 to 28 select the named cases; 29 and any other int, negatives included, fall to the
     * default branch rather than being rejected.
     */
    public final int kind;
    public final Invocable target;

    public OpenAiCompletionConsumer(int kind, Invocable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Invocable target = this.target;
        // Case order is the only mapping from kind to helper, so renumbering or reordering cases
        // changes which helper an existing kind value reaches.
        switch (this.kind) {
            case 0:
                // The raw Consumer type makes t an Object; no cast happens in this class, so any
                // type check is left to the helpers.
                CompletionCreateParams.Body.b(target, t);
                return;
            case 1:
                CompletionUsage.a(target, t);
                return;
            case 2:
                CompletionUsage.b(target, t);
                return;
            // Kinds 3 to 5 go to ContainerAuto and 6 to 9 to ContainerCreateParams.Body, with a
            // separate helper for each kind.
            case 3:
                ContainerAuto.b(target, t);
                return;
            case 4:
                ContainerAuto.a(target, t);
                return;
            case 5:
                ContainerAuto.c(target, t);
                return;
            case 6:
                ContainerCreateParams.Body.b(target, t);
                return;
            case 7:
                ContainerCreateParams.Body.d(target, t);
                return;
            case 8:
                ContainerCreateParams.Body.c(target, t);
                return;
            case 9:
                ContainerCreateParams.Body.a(target, t);
                return;
            // Kinds 10 to 22 cover the create, list and retrieve response classes, each run ending
            // with that class's ExpiresAfter helper at 13, 17 and 22.
            case 10:
                ContainerCreateResponse.b(target, t);
                return;
            case 11:
                ContainerCreateResponse.c(target, t);
                return;
            case 12:
                ContainerCreateResponse.a(target, t);
                return;
            case 13:
                ContainerCreateResponse.ExpiresAfter.a(target, t);
                return;
            case 14:
                ContainerListResponse.c(target, t);
                return;
            case 15:
                ContainerListResponse.a(target, t);
                return;
            case 16:
                ContainerListResponse.b(target, t);
                return;
            case 17:
                ContainerListResponse.ExpiresAfter.a(target, t);
                return;
            case 18:
                ContainerNetworkPolicyAllowlist.a(target, t);
                return;
            case 19:
                ContainerRetrieveResponse.a(target, t);
                return;
            case 20:
                ContainerRetrieveResponse.c(target, t);
                return;
            case 21:
                ContainerRetrieveResponse.b(target, t);
                return;
            case 22:
                ContainerRetrieveResponse.ExpiresAfter.a(target, t);
                return;
            // Kinds 23 to 25 target service implementation classes rather than model classes:
            // async for 23 and 24, blocking for 25.
            case 23:
                ContainerServiceAsyncImpl.a(target, t);
                return;
            case 24:
                ContainerServiceAsyncImpl.WithRawResponseImpl.c(target, t);
                return;
            case 25:
                ContainerServiceImpl.WithRawResponseImpl.a(target, t);
                return;
            case 26:
                ConversationCreateParams.Body.a(target, t);
                return;
            case 27:
                ConversationCreateParams.Body.b(target, t);
                return;
            // Case 28 uses the imported realtime Conversation, while the default uses the
            // beta.realtime class of the same simple name, which is why that one is written with
            // its full package.
            case 28:
                ConversationCreatedEvent.Conversation.a(target, t);
                return;
            default:
                com.openai.models.beta.realtime.ConversationCreatedEvent.Conversation.a(target, t);
                return;
        }
    }
}
