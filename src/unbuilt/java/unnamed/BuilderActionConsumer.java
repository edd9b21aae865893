/*
 * Adapts an Invocable into a java.util.function.Consumer whose kind, fixed at construction,
 * selects which static helper in the OpenAI chat-completion model classes receives the target and
 * the accepted value. Each accept call forwards both arguments to exactly one helper and returns
 * nothing. Kinds 0 through 28 each have their own helper; any other value, negative ones included,
 * falls through to ChatCompletionMessage.c.
 */
package unnamed;

import com.openai.models.chat.completions.ChatCompletionChunk;
import com.openai.models.chat.completions.ChatCompletionContentPartImage;
import com.openai.models.chat.completions.ChatCompletionCreateParams;
import com.openai.models.chat.completions.ChatCompletionCustomTool;
import com.openai.models.chat.completions.ChatCompletionMessage;

import java.util.function.Consumer;

public final class BuilderActionConsumer implements Consumer {
    /**
     * Read by the switch on every accept call; because it is final, one instance always routes to
     * the same helper.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever helper the kind selects; it is not
     * null-checked here.
     */
    public final Invocable realTarget;

    public BuilderActionConsumer(int n, Invocable invocable) {
        this.kind = n;
        this.realTarget = invocable;
    }

    @Override
    public final void accept(Object object) {
        // Each case returns right after its call, so only unlisted kinds reach the call below the
        // switch. For example, kind 3 calls ToolCall.b and returns, while kind 29 or -1 skips
        // every case and ends at ChatCompletionMessage.c.
        switch (this.kind) {
            case 0: {
                ChatCompletionChunk.Choice.Delta.c(this.realTarget, object);
                return;
            }
            case 1: {
                ChatCompletionChunk.Choice.Delta.a(this.realTarget, object);
                return;
            }
            // Kinds 2 and 3 go to the tool-call delta helpers, and kinds 4 and 5 go to the
            // logprobs helpers.
            case 2: {
                ChatCompletionChunk.Choice.Delta.ToolCall.a(this.realTarget, object);
                return;
            }
            case 3: {
                ChatCompletionChunk.Choice.Delta.ToolCall.b(this.realTarget, object);
                return;
            }
            case 4: {
                ChatCompletionChunk.Choice.Logprobs.a(this.realTarget, object);
                return;
            }
            case 5: {
                ChatCompletionChunk.Choice.Logprobs.b(this.realTarget, object);
                return;
            }
            case 6: {
                ChatCompletionContentPartImage.ImageUrl.a(this.realTarget, object);
                return;
            }
            // Kinds 7 through 23 all call helpers on ChatCompletionCreateParams.Body, but the kind
            // numbers do not follow the helper letters. Check this table before adding or
            // renumbering a kind.
            case 7: {
                ChatCompletionCreateParams.Body.c(this.realTarget, object);
                return;
            }
            case 8: {
                ChatCompletionCreateParams.Body.k(this.realTarget, object);
                return;
            }
            case 9: {
                ChatCompletionCreateParams.Body.d(this.realTarget, object);
                return;
            }
            case 10: {
                ChatCompletionCreateParams.Body.f(this.realTarget, object);
                return;
            }
            case 11: {
                ChatCompletionCreateParams.Body.b(this.realTarget, object);
                return;
            }
            case 12: {
                ChatCompletionCreateParams.Body.n(this.realTarget, object);
                return;
            }
            case 13: {
                ChatCompletionCreateParams.Body.i(this.realTarget, object);
                return;
            }
            case 14: {
                ChatCompletionCreateParams.Body.m(this.realTarget, object);
                return;
            }
            case 15: {
                ChatCompletionCreateParams.Body.l(this.realTarget, object);
                return;
            }
            case 16: {
                ChatCompletionCreateParams.Body.e(this.realTarget, object);
                return;
            }
            case 17: {
                ChatCompletionCreateParams.Body.a(this.realTarget, object);
                return;
            }
            case 18: {
                ChatCompletionCreateParams.Body.h(this.realTarget, object);
                return;
            }
            case 19: {
                ChatCompletionCreateParams.Body.p(this.realTarget, object);
                return;
            }
            case 20: {
                ChatCompletionCreateParams.Body.g(this.realTarget, object);
                return;
            }
            case 21: {
                ChatCompletionCreateParams.Body.q(this.realTarget, object);
                return;
            }
            case 22: {
                ChatCompletionCreateParams.Body.j(this.realTarget, object);
                return;
            }
            case 23: {
                ChatCompletionCreateParams.Body.o(this.realTarget, object);
                return;
            }
            case 24: {
                ChatCompletionCreateParams.Function.a(this.realTarget, object);
                return;
            }
            case 25: {
                ChatCompletionCreateParams.WebSearchOptions.b(this.realTarget, object);
                return;
            }
            case 26: {
                ChatCompletionCreateParams.WebSearchOptions.a(this.realTarget, object);
                return;
            }
            case 27: {
                ChatCompletionCustomTool.Custom.a(this.realTarget, object);
                return;
            }
            case 28: {
                ChatCompletionMessage.d(this.realTarget, object);
                return;
            }
            // The empty default only leaves the switch; the fallback call after it handles every
            // unlisted kind.
            default:
        }
        // Fallback for any kind outside 0 to 28.
        ChatCompletionMessage.c(this.realTarget, object);
    }
}
