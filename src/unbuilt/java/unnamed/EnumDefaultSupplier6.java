/*
 * Supplies one value per instance by calling a static a() on one of thirty nested types from the
 * com.openai models, picked by the index fixed at construction. Nothing else is stored, so each
 * get() repeats the same call for that index.
 */
package unnamed;

import com.openai.models.beta.realtime.ResponseCreateEvent;
import com.openai.models.realtime.ResponseContentPartAddedEvent;
import com.openai.models.realtime.ResponseContentPartDoneEvent;
import com.openai.models.responses.ResponseComputerToolCall;
import com.openai.models.responses.ResponseComputerToolCallOutputItem;
import com.openai.models.responses.ResponseCreateParams;
import com.openai.models.responses.ResponseCustomToolCallItem;
import com.openai.models.responses.ResponseCustomToolCallOutputItem;
import com.openai.models.responses.ResponseError;
import com.openai.models.responses.ResponseFileSearchToolCall;
import com.openai.models.responses.ResponseFunctionShellToolCall;
import com.openai.models.responses.ResponseFunctionShellToolCallOutput;
import com.openai.models.responses.ResponseFunctionToolCall;
import com.openai.models.responses.ResponseFunctionToolCallItem;
import com.openai.models.responses.ResponseFunctionToolCallOutputItem;
import com.openai.models.responses.ResponseFunctionWebSearch;
import com.openai.models.responses.ResponseIncludable;
import com.openai.models.responses.ResponseInputAudio;
import com.openai.models.webhooks.ResponseFailedWebhookEvent;
import com.openai.models.webhooks.ResponseIncompleteWebhookEvent;

import java.util.function.Supplier;

public final class EnumDefaultSupplier6 implements Supplier {
    /**
     * Fixed for the instance's life; its value alone decides which type's a() result get()
     * returns.
     */
    public final int index;

public EnumDefaultSupplier6(final int index) {
    this.index = index;
    }

@Override
public final Object get() {
        // Cases run from 0 to 28. Any other int, including negatives and 29 upward, falls to the
        // default branch rather than failing, so a mistyped index silently yields the
        // ResponseInputAudio value.
        switch (this.index) {
            // Cases 0 to 2 use types nested in ResponseComputerToolCall and case 3 uses its output
            // item; inserting a case anywhere here would shift every later index to a different
            // type.
            case 0:
                return ResponseComputerToolCall.Action.Click.Button.a();
            case 1:
                return ResponseComputerToolCall.Status.a();
            case 2:
                return ResponseComputerToolCall.Type.a();
            case 3:
                return ResponseComputerToolCallOutputItem.Status.a();
            // Cases 4 and 6 use the imported com.openai.models.realtime event types, while cases 5
            // and 7 spell out same-named types under beta.realtime; only the full names tell them
            // apart.
            case 4:
                return ResponseContentPartAddedEvent.Part.Type.a();
            case 5:
                return com.openai.models.beta.realtime.ResponseContentPartAddedEvent.Part.Type.a();
            case 6:
                return ResponseContentPartDoneEvent.Part.Type.a();
            case 7:
                return com.openai.models.beta.realtime.ResponseContentPartDoneEvent.Part.Type.a();
            // Cases 8 to 12 all come from Response, nested in the beta.realtime
            // ResponseCreateEvent import.
            case 8:
                return ResponseCreateEvent.Response.Conversation.a();
            case 9:
                return ResponseCreateEvent.Response.Modality.a();
            case 10:
                return ResponseCreateEvent.Response.OutputAudioFormat.a();
            case 11:
                return ResponseCreateEvent.Response.Tool.Type.a();
            case 12:
                return ResponseCreateEvent.Response.Voice.a();
            // Cases 13 to 15 come from ResponseCreateParams in the responses package.
            case 13:
                return ResponseCreateParams.PromptCacheRetention.a();
            case 14:
                return ResponseCreateParams.ServiceTier.a();
            case 15:
                return ResponseCreateParams.Truncation.a();
            case 16:
                return ResponseCustomToolCallItem.Status.a();
            case 17:
                return ResponseCustomToolCallOutputItem.Status.a();
            case 18:
                return ResponseError.Code.a();
            // Cases 19 and 28 are the only ones from the webhooks package.
            case 19:
                return ResponseFailedWebhookEvent.Object.a();
            case 20:
                return ResponseFileSearchToolCall.Status.a();
            case 21:
                return ResponseFunctionShellToolCall.Status.a();
            case 22:
                return ResponseFunctionShellToolCallOutput.Status.a();
            case 23:
                return ResponseFunctionToolCall.Status.a();
            case 24:
                return ResponseFunctionToolCallItem.Status.a();
            case 25:
                return ResponseFunctionToolCallOutputItem.Status.a();
            case 26:
                return ResponseFunctionWebSearch.Status.a();
            case 27:
                return ResponseIncludable.a();
            case 28:
                return ResponseIncompleteWebhookEvent.Object.a();
            // Reached by 29 and by every index outside 0 to 28, for example -1 or 100.
            default:
                return ResponseInputAudio.InputAudio.Format.a();
        }
    }
}
