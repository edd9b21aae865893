/*
 * Consumer that routes each accepted value to one of thirty static helpers in OpenAI SDK model and
 * service classes. A fixed integer kind, set at construction, picks the helper. Each helper
 * receives the stored Invocable together with the value, so a single class serves as many small
 * callbacks. The instance keeps no state beyond its two final fields.
 */
package unnamed;

import com.openai.models.beta.chatkit.ChatKitWorkflow;
import com.openai.models.beta.chatkit.threads.ChatKitThreadUserMessageItem;
import com.openai.models.beta.chatkit.threads.ChatSessionChatKitConfigurationParam;
import com.openai.models.beta.chatkit.threads.ChatSessionWorkflowParam;
import com.openai.models.beta.threads.runs.steps.CodeInterpreterOutputImage;
import com.openai.models.beta.threads.runs.steps.CodeInterpreterToolCallDelta;
import com.openai.models.chat.completions.ChatCompletionMessage;
import com.openai.models.chat.completions.ChatCompletionStoreMessage;
import com.openai.models.chat.completions.ChatCompletionUpdateParams;
import com.openai.models.completions.Completion;
import com.openai.models.completions.CompletionChoice;
import com.openai.models.completions.CompletionCreateParams;
import com.openai.models.realtime.clientsecrets.ClientSecretCreateParams;
import com.openai.services.async.chat.ChatCompletionServiceAsyncImpl;
import com.openai.services.blocking.chat.ChatCompletionServiceImpl;

import java.util.function.Consumer;

public final class ChatCompletionConsumer implements Consumer {
    /**
     * Selects the helper in accept. Values 0 to 28 pick a specific case; every other value,
     * including negatives, falls to the default.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever helper kind selects.
     */
    public final Invocable callback;

    public ChatCompletionConsumer(int kind, Invocable callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Nothing here catches exceptions, so anything the chosen helper throws reaches the caller of
     * accept unchanged.
     */
    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Invocable callback = this.callback;
        // Every case returns right after its one call, so exactly one helper runs per value; for
        // example, kind 4 calls ChatCompletionStoreMessage.a.
        switch (kind) {
            // Cases 0 to 9 target chat completion classes, 10 to 17 ChatKit classes, 18 to 20
            // client secret parameters, 21 to 23 code interpreter types, and 24 to 28 plus the
            // default the legacy completion types.
            case 0:
                ChatCompletionMessage.a(callback, obj);
                return;
            case 1:
                ChatCompletionMessage.b(callback, obj);
                return;
            case 2:
                ChatCompletionServiceAsyncImpl.WithRawResponseImpl.k(callback, obj);
                return;
            case 3:
                ChatCompletionServiceImpl.WithRawResponseImpl.a(callback, obj);
                return;
            case 4:
                ChatCompletionStoreMessage.a(callback, obj);
                return;
            case 5:
                ChatCompletionStoreMessage.d(callback, obj);
                return;
            case 6:
                ChatCompletionStoreMessage.e(callback, obj);
                return;
            case 7:
                ChatCompletionStoreMessage.b(callback, obj);
                return;
            case 8:
                ChatCompletionStoreMessage.c(callback, obj);
                return;
            case 9:
                ChatCompletionUpdateParams.Body.a(callback, obj);
                return;
            case 10:
                ChatKitThreadUserMessageItem.a(callback, obj);
                return;
            case 11:
                ChatKitThreadUserMessageItem.InferenceOptions.a(callback, obj);
                return;
            case 12:
                ChatKitWorkflow.a(callback, obj);
                return;
            case 13:
                ChatSessionChatKitConfigurationParam.a(callback, obj);
                return;
            case 14:
                ChatSessionChatKitConfigurationParam.b(callback, obj);
                return;
            case 15:
                ChatSessionChatKitConfigurationParam.c(callback, obj);
                return;
            // Helper letters within one class do not follow case order (case 16 calls b and case
            // 17 calls a), so locate a target by its case number.
            case 16:
                ChatSessionWorkflowParam.b(callback, obj);
                return;
            case 17:
                ChatSessionWorkflowParam.a(callback, obj);
                return;
            case 18:
                ClientSecretCreateParams.Body.a(callback, obj);
                return;
            case 19:
                ClientSecretCreateParams.Body.b(callback, obj);
                return;
            case 20:
                ClientSecretCreateParams.ExpiresAfter.a(callback, obj);
                return;
            case 21:
                CodeInterpreterOutputImage.a(callback, obj);
                return;
            case 22:
                CodeInterpreterToolCallDelta.a(callback, obj);
                return;
            case 23:
                CodeInterpreterToolCallDelta.CodeInterpreter.a(callback, obj);
                return;
            case 24:
                Completion.a(callback, obj);
                return;
            case 25:
                CompletionChoice.a(callback, obj);
                return;
            case 26:
                CompletionChoice.Logprobs.a(callback, obj);
                return;
            case 27:
                CompletionCreateParams.Body.d(callback, obj);
                return;
            case 28:
                CompletionCreateParams.Body.c(callback, obj);
                return;
            // A kind outside 0 to 28 lands here and calls CompletionCreateParams.Body.a rather
            // than raising an error.
            default:
                CompletionCreateParams.Body.a(callback, obj);
                return;
        }
    }
}
