/*
 * Turns a stored Invocable handler into a Consumer by passing each consumed value, together with
 * the handler, to one static method of a response model class chosen by kind. The handler is
 * passed on unchanged with each call, and this class does no work of its own on the value. Kinds 0
 * to 28 each name a fixed target; every other kind, negatives included, goes to
 * ResponseOutputMessage.
 */
package unnamed;

import com.openai.models.ResponseFormatJsonSchema;
import com.openai.models.responses.ResponseFileSearchToolCall;
import com.openai.models.responses.ResponseFunctionShellToolCall;
import com.openai.models.responses.ResponseFunctionToolCall;
import com.openai.models.responses.ResponseFunctionToolCallItem;
import com.openai.models.responses.ResponseFunctionWebSearch;
import com.openai.models.responses.ResponseInputFile;
import com.openai.models.responses.ResponseInputFileContent;
import com.openai.models.responses.ResponseInputImageContent;
import com.openai.models.responses.ResponseInputItem;
import com.openai.models.responses.ResponseInputMessageItem;
import com.openai.models.responses.ResponseItem;
import com.openai.models.responses.ResponseOutputItem;
import com.openai.models.responses.ResponseOutputMessage;
import com.openai.models.webhooks.ResponseIncompleteWebhookEvent;

import java.util.function.Consumer;

public final class ResponseSerializerConsumer implements Consumer {
    /**
     * Fixed at construction and checked on every accept, so a wrong kind silently sends values to
     * a different model's method.
     */
    public final int kind;
    /**
     * The same handler is used for every call, so any state it keeps is seen by every value passed
     * through.
     */
    public final Invocable handler;

    public ResponseSerializerConsumer(int kind, Invocable handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                Invocable handler = this.handler;
                // For every target the handler comes first and the consumed value second.
                ResponseFileSearchToolCall.a(handler, value);
                return;
            }
            case 1: {
                Invocable handler = this.handler;
                ResponseFileSearchToolCall.Result.a(handler, value);
                return;
            }
            case 2: {
                Invocable handler = this.handler;
                ResponseFormatJsonSchema.JsonSchema.a(handler, value);
                return;
            }
            case 3: {
                Invocable handler = this.handler;
                ResponseFunctionShellToolCall.a(handler, value);
                return;
            }
            case 4: {
                Invocable handler = this.handler;
                ResponseFunctionToolCall.a(handler, value);
                return;
            }
            case 5: {
                Invocable handler = this.handler;
                ResponseFunctionToolCallItem.a(handler, value);
                return;
            }
            case 6: {
                Invocable handler = this.handler;
                ResponseFunctionWebSearch.Action.Search.a(handler, value);
                return;
            }
            case 7: {
                Invocable handler = this.handler;
                ResponseIncompleteWebhookEvent.a(handler, value);
                return;
            }
            case 8: {
                Invocable handler = this.handler;
                ResponseInputFile.a(handler, value);
                return;
            }
            case 9: {
                Invocable handler = this.handler;
                ResponseInputFileContent.a(handler, value);
                return;
            }
            case 10: {
                Invocable handler = this.handler;
                ResponseInputImageContent.a(handler, value);
                return;
            }
            case 11: {
                Invocable handler = this.handler;
                // ComputerCallOutput has two targets: a for kind 11 and b for kind 12.
                ResponseInputItem.ComputerCallOutput.a(handler, value);
                return;
            }
            case 12: {
                Invocable handler = this.handler;
                ResponseInputItem.ComputerCallOutput.b(handler, value);
                return;
            }
            case 13: {
                Invocable handler = this.handler;
                ResponseInputItem.FunctionCallOutput.a(handler, value);
                return;
            }
            case 14: {
                Invocable handler = this.handler;
                ResponseInputItem.ItemReference.a(handler, value);
                return;
            }
            case 15: {
                Invocable handler = this.handler;
                // LocalShellCallOutput exists under three parents, ResponseInputItem here,
                // ResponseItem at kind 25 and ResponseOutputItem at kind 27, and each is a
                // separate target.
                ResponseInputItem.LocalShellCallOutput.a(handler, value);
                return;
            }
            case 16: {
                Invocable handler = this.handler;
                // McpCall likewise has three separate targets: ResponseInputItem here,
                // ResponseItem at kind 26 and ResponseOutputItem at kind 28.
                ResponseInputItem.McpCall.a(handler, value);
                return;
            }
            case 17: {
                Invocable handler = this.handler;
                // Message runs in reverse order: kind 17 calls b and kind 18 calls a, unlike
                // ShellCall, where kind 19 calls a and kind 20 calls b.
                ResponseInputItem.Message.b(handler, value);
                return;
            }
            case 18: {
                Invocable handler = this.handler;
                ResponseInputItem.Message.a(handler, value);
                return;
            }
            case 19: {
                Invocable handler = this.handler;
                ResponseInputItem.ShellCall.a(handler, value);
                return;
            }
            case 20: {
                Invocable handler = this.handler;
                ResponseInputItem.ShellCall.b(handler, value);
                return;
            }
            case 21: {
                Invocable handler = this.handler;
                ResponseInputItem.ShellCallOutput.a(handler, value);
                return;
            }
            case 22: {
                Invocable handler = this.handler;
                // ToolSearchCall also runs in reverse order, with kind 22 calling b and kind 23
                // calling a.
                ResponseInputItem.ToolSearchCall.b(handler, value);
                return;
            }
            case 23: {
                Invocable handler = this.handler;
                ResponseInputItem.ToolSearchCall.a(handler, value);
                return;
            }
            case 24: {
                Invocable handler = this.handler;
                ResponseInputMessageItem.a(handler, value);
                return;
            }
            case 25: {
                Invocable handler = this.handler;
                ResponseItem.LocalShellCallOutput.a(handler, value);
                return;
            }
            case 26: {
                Invocable handler = this.handler;
                ResponseItem.McpCall.a(handler, value);
                return;
            }
            case 27: {
                Invocable handler = this.handler;
                ResponseOutputItem.LocalShellCallOutput.a(handler, value);
                return;
            }
            case 28: {
                Invocable handler = this.handler;
                ResponseOutputItem.McpCall.a(handler, value);
                return;
            }
            // Catch-all for kind 29 and any other kind not listed above.
            default: {
                Invocable handler = this.handler;
                ResponseOutputMessage.a(handler, value);
                return;
            }
        }
    }
}
