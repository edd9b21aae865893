/*
 * Consumer that passes each accepted object, with an Invocable fixed at construction, to one of
 * thirty static helpers on OpenAI realtime response and session model classes. The selector, also
 * set at construction, picks the helper. Selector 0 uses the audio output type, 1 to 6 use the MCP
 * tool type and its approval filter, and 7 to 15 use the response-create params. Selectors 16 to
 * 25 alternate between the realtime and beta.realtime status and usage classes. Selector 26 uses
 * the input token details, and 27, 28 and the default use RealtimeSession.
 */
package unnamed;

import com.openai.models.realtime.RealtimeResponseCreateAudioOutput;
import com.openai.models.realtime.RealtimeResponseCreateMcpTool;
import com.openai.models.realtime.RealtimeResponseCreateParams;
import com.openai.models.realtime.RealtimeResponseStatus;
import com.openai.models.realtime.RealtimeResponseUsage;
import com.openai.models.realtime.RealtimeResponseUsageInputTokenDetails;
import com.openai.models.realtime.RealtimeSession;

import java.util.function.Consumer;

public final class RealtimeEventConsumer implements Consumer {
    /**
     * Picks the helper; any value outside 0 to 28, negatives included, reaches RealtimeSession.d.
     */
    public final int selector;
    /**
     * Passed unchanged as the first argument to the selected helper, together with the accepted
     * object.
     */
    public final Invocable callback;

    public RealtimeEventConsumer(int i, Invocable invocable) {
        this.selector = i;
        this.callback = invocable;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.selector;
        Invocable invocable = this.callback;
        switch (i) {
            case 0:
                RealtimeResponseCreateAudioOutput.Output.a(invocable, obj);
                return;
            case 1:
                // The MCP tool helpers run in reverse letter order: 1 calls d, 2 calls c, 3 calls
                // b and 4 calls a.
                RealtimeResponseCreateMcpTool.d(invocable, obj);
                return;
            case 2:
                RealtimeResponseCreateMcpTool.c(invocable, obj);
                return;
            case 3:
                RealtimeResponseCreateMcpTool.b(invocable, obj);
                return;
            case 4:
                RealtimeResponseCreateMcpTool.a(invocable, obj);
                return;
            case 5:
                // Case 5 calls the approval filter's a and case 6 its b.
                RealtimeResponseCreateMcpTool.RequireApproval.McpToolApprovalFilter.a(invocable, obj);
                return;
            case 6:
                RealtimeResponseCreateMcpTool.RequireApproval.McpToolApprovalFilter.b(invocable, obj);
                return;
            case 7:
                // The params helpers do not follow letter order: 7 calls e, 8 a, 9 c, 10 h, 11 g,
                // 12 i, 13 d, 14 b and 15 f, nine helpers in all.
                RealtimeResponseCreateParams.e(invocable, obj);
                return;
            case 8:
                RealtimeResponseCreateParams.a(invocable, obj);
                return;
            case 9:
                RealtimeResponseCreateParams.c(invocable, obj);
                return;
            case 10:
                RealtimeResponseCreateParams.h(invocable, obj);
                return;
            case 11:
                RealtimeResponseCreateParams.g(invocable, obj);
                return;
            case 12:
                RealtimeResponseCreateParams.i(invocable, obj);
                return;
            case 13:
                RealtimeResponseCreateParams.d(invocable, obj);
                return;
            case 14:
                RealtimeResponseCreateParams.b(invocable, obj);
                return;
            case 15:
                RealtimeResponseCreateParams.f(invocable, obj);
                return;
            case 16:
                // From 16 to 25, each even selector uses the imported realtime class and the next
                // odd one uses the beta.realtime class with the same method letter. For example,
                // 18 calls RealtimeResponseStatus.a and 19 calls the beta class's a.
                RealtimeResponseStatus.b(invocable, obj);
                return;
            case 17:
                com.openai.models.beta.realtime.RealtimeResponseStatus.b(invocable, obj);
                return;
            case 18:
                RealtimeResponseStatus.a(invocable, obj);
                return;
            case 19:
                com.openai.models.beta.realtime.RealtimeResponseStatus.a(invocable, obj);
                return;
            case 20:
                RealtimeResponseStatus.c(invocable, obj);
                return;
            case 21:
                com.openai.models.beta.realtime.RealtimeResponseStatus.c(invocable, obj);
                return;
            case 22:
                // The usage classes follow the same even and odd pattern: 22 and 23 call a, and 24
                // and 25 call b.
                RealtimeResponseUsage.a(invocable, obj);
                return;
            case 23:
                com.openai.models.beta.realtime.RealtimeResponseUsage.a(invocable, obj);
                return;
            case 24:
                RealtimeResponseUsage.b(invocable, obj);
                return;
            case 25:
                com.openai.models.beta.realtime.RealtimeResponseUsage.b(invocable, obj);
                return;
            case 26:
                RealtimeResponseUsageInputTokenDetails.a(invocable, obj);
                return;
            case 27:
                // RealtimeSession uses e for 27, l for 28 and d for every other selector.
                RealtimeSession.e(invocable, obj);
                return;
            case 28:
                RealtimeSession.l(invocable, obj);
                return;
            default:
                RealtimeSession.d(invocable, obj);
                return;
        }
    }
}
