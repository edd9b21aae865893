/*
 * Consumer that forwards each accepted value, together with one stored Invocable, to a static
 * helper on an OpenAI SDK class. The variant, fixed at construction, is the only thing that picks
 * the helper. Variants 0 to 3 reach CallServiceAsyncImpl, 4 to 7 the WithRawResponseImpl types of
 * the call and certificate services, 8 to 12 ChatCompletion and its nested types, 13 to 20
 * ChatCompletionAccumulator, 21 to 24 ChatCompletionAssistantMessageParam, and 25 upward
 * ChatCompletionChunk and its nested types. No result is returned, so any effect comes from the
 * helper itself.
 */
package unnamed;

import com.openai.helpers.ChatCompletionAccumulator;
import com.openai.models.chat.completions.ChatCompletion;
import com.openai.models.chat.completions.ChatCompletionAssistantMessageParam;
import com.openai.models.chat.completions.ChatCompletionChunk;
import com.openai.services.async.admin.organization.CertificateServiceAsyncImpl;
import com.openai.services.async.realtime.CallServiceAsyncImpl;
import com.openai.services.blocking.admin.organization.CertificateServiceImpl;
import com.openai.services.blocking.realtime.CallServiceImpl;

import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    /**
     * Selects the helper; values outside 0 to 28, negative ones included, all fall to the default
     * branch.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument to every helper; this class neither checks it for
     * null nor calls it.
     */
    public final Invocable invocable;

    /**
     * The variant comes first here, unlike DispatchFunction and MapFillConsumer, which take the
     * target first.
     */
    public DispatchConsumer(int i, Invocable invocable) {
        this.variant = i;
        this.invocable = invocable;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Case numbers do not follow the helper letters: 13 calls ChatCompletionAccumulator.b and
        // 16 calls its a, so editing a case must keep each number tied to its current call.
        switch (this.variant) {
            case 0:
                CallServiceAsyncImpl.d(this.invocable, obj);
                return;
            case 1:
                CallServiceAsyncImpl.c(this.invocable, obj);
                return;
            case 2:
                CallServiceAsyncImpl.a(this.invocable, obj);
                return;
            case 3:
                CallServiceAsyncImpl.b(this.invocable, obj);
                return;
            case 4:
                CallServiceAsyncImpl.WithRawResponseImpl.c(this.invocable, obj);
                return;
            case 5:
                CallServiceImpl.WithRawResponseImpl.a(this.invocable, obj);
                return;
            case 6:
                CertificateServiceAsyncImpl.WithRawResponseImpl.b(this.invocable, obj);
                return;
            case 7:
                CertificateServiceImpl.WithRawResponseImpl.a(this.invocable, obj);
                return;
            case 8:
                ChatCompletion.a(this.invocable, obj);
                return;
            case 9:
                ChatCompletion.b(this.invocable, obj);
                return;
            case 10:
                ChatCompletion.Choice.a(this.invocable, obj);
                return;
            case 11:
                ChatCompletion.Choice.Logprobs.a(this.invocable, obj);
                return;
            case 12:
                ChatCompletion.Choice.Logprobs.b(this.invocable, obj);
                return;
            case 13:
                ChatCompletionAccumulator.b(this.invocable, obj);
                return;
            case 14:
                ChatCompletionAccumulator.e(this.invocable, obj);
                return;
            case 15:
                ChatCompletionAccumulator.f(this.invocable, obj);
                return;
            case 16:
                ChatCompletionAccumulator.a(this.invocable, obj);
                return;
            case 17:
                ChatCompletionAccumulator.h(this.invocable, obj);
                return;
            case 18:
                ChatCompletionAccumulator.d(this.invocable, obj);
                return;
            case 19:
                ChatCompletionAccumulator.i(this.invocable, obj);
                return;
            case 20:
                ChatCompletionAccumulator.g(this.invocable, obj);
                return;
            case 21:
                ChatCompletionAssistantMessageParam.d(this.invocable, obj);
                return;
            case 22:
                ChatCompletionAssistantMessageParam.c(this.invocable, obj);
                return;
            case 23:
                ChatCompletionAssistantMessageParam.a(this.invocable, obj);
                return;
            case 24:
                ChatCompletionAssistantMessageParam.b(this.invocable, obj);
                return;
            case 25:
                ChatCompletionChunk.a(this.invocable, obj);
                return;
            case 26:
                ChatCompletionChunk.b(this.invocable, obj);
                return;
            case 27:
                ChatCompletionChunk.Choice.a(this.invocable, obj);
                return;
            case 28:
                ChatCompletionChunk.Choice.b(this.invocable, obj);
                return;
            // Variant 29, and any value with no case such as 30 or -1, calls
            // ChatCompletionChunk.Choice.Delta.b.
            default:
                ChatCompletionChunk.Choice.Delta.b(this.invocable, obj);
                return;
        }
    }
}
