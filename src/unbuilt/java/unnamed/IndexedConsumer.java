/*
 * Lets one Consumer class serve many call sites: the index fixed at construction decides which
 * static helper accept() calls, and each helper receives the stored target and the accepted
 * object. Indexes 0 to 28 each map to one helper on the realtime session, tools-config or
 * transcription model classes. Any other index, including a negative one, reaches the
 * create-request helper in the default branch. Both fields are final, so the same instance can be
 * reused for repeated accept calls.
 */
package unnamed;

import com.openai.models.realtime.RealtimeToolsConfigUnion;
import com.openai.models.realtime.RealtimeTranscriptionSessionAudio;
import com.openai.models.realtime.RealtimeTranscriptionSessionAudioInput;
import com.openai.models.realtime.RealtimeTranscriptionSessionAudioInputTurnDetection;
import com.openai.models.realtime.RealtimeTranscriptionSessionCreateRequest;
import com.openai.models.realtime.clientsecrets.RealtimeSessionCreateResponse;

import java.util.function.Consumer;

public final class IndexedConsumer implements Consumer {
    // Selects which callback accept() forwards to.
    public final int index;
    /**
     * Passed unchanged as the first argument to whichever helper the index selects.
     */
    public final Invocable target;

    /**
     * Any int is accepted, and values outside 0 to 28 are not rejected; they route accept() to the
     * default case.
     */
    public IndexedConsumer(int i, Invocable invocable) {
        this.index = i;
        this.target = invocable;
    }

    /**
     * Each branch returns right after its single call, so exactly one helper runs per accept and
     * no case falls through.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.index;
        Invocable invocable = this.target;
        // The helper letter does not follow the index order; for example, index 3 calls
        // Audio.Input.d and index 4 calls Audio.Input.c.
        switch (i) {
            case 0:
                RealtimeSessionCreateResponse.a(invocable, obj);
                return;
            case 1:
                RealtimeSessionCreateResponse.Audio.a(invocable, obj);
                return;
            case 2:
                RealtimeSessionCreateResponse.Audio.b(invocable, obj);
                return;
            case 3:
                RealtimeSessionCreateResponse.Audio.Input.d(invocable, obj);
                return;
            case 4:
                RealtimeSessionCreateResponse.Audio.Input.c(invocable, obj);
                return;
            case 5:
                RealtimeSessionCreateResponse.Audio.Input.a(invocable, obj);
                return;
            case 6:
                RealtimeSessionCreateResponse.Audio.Input.b(invocable, obj);
                return;
            case 7:
                RealtimeSessionCreateResponse.Audio.Input.NoiseReduction.a(invocable, obj);
                return;
            case 8:
                RealtimeSessionCreateResponse.Audio.Input.TurnDetection.SemanticVad.a(invocable, obj);
                return;
            case 9:
                RealtimeSessionCreateResponse.Audio.Output.a(invocable, obj);
                return;
            case 10:
                // Indexes 10 to 13 call the four McpTool helpers in the order c, a, d, b, and
                // indexes 16 to 19 repeat that order on RealtimeToolsConfigUnion.Mcp.
                RealtimeSessionCreateResponse.Tool.McpTool.c(invocable, obj);
                return;
            case 11:
                RealtimeSessionCreateResponse.Tool.McpTool.a(invocable, obj);
                return;
            case 12:
                RealtimeSessionCreateResponse.Tool.McpTool.d(invocable, obj);
                return;
            case 13:
                RealtimeSessionCreateResponse.Tool.McpTool.b(invocable, obj);
                return;
            case 14:
                RealtimeSessionCreateResponse.Tool.McpTool.RequireApproval.McpToolApprovalFilter.a(invocable, obj);
                return;
            case 15:
                RealtimeSessionCreateResponse.Tool.McpTool.RequireApproval.McpToolApprovalFilter.b(invocable, obj);
                return;
            case 16:
                RealtimeToolsConfigUnion.Mcp.a(invocable, obj);
                return;
            case 17:
                RealtimeToolsConfigUnion.Mcp.c(invocable, obj);
                return;
            case 18:
                RealtimeToolsConfigUnion.Mcp.d(invocable, obj);
                return;
            case 19:
                RealtimeToolsConfigUnion.Mcp.b(invocable, obj);
                return;
            case 20:
                RealtimeToolsConfigUnion.Mcp.RequireApproval.McpToolApprovalFilter.a(invocable, obj);
                return;
            case 21:
                RealtimeToolsConfigUnion.Mcp.RequireApproval.McpToolApprovalFilter.b(invocable, obj);
                return;
            case 22:
                RealtimeTranscriptionSessionAudio.a(invocable, obj);
                return;
            case 23:
                // Indexes 23 to 26 follow the same c, a, d, b order on
                // RealtimeTranscriptionSessionAudioInput.
                RealtimeTranscriptionSessionAudioInput.c(invocable, obj);
                return;
            case 24:
                RealtimeTranscriptionSessionAudioInput.a(invocable, obj);
                return;
            case 25:
                RealtimeTranscriptionSessionAudioInput.d(invocable, obj);
                return;
            case 26:
                RealtimeTranscriptionSessionAudioInput.b(invocable, obj);
                return;
            case 27:
                RealtimeTranscriptionSessionAudioInput.NoiseReduction.a(invocable, obj);
                return;
            case 28:
                RealtimeTranscriptionSessionAudioInputTurnDetection.SemanticVad.a(invocable, obj);
                return;
            // Reached for 29 and above and for every negative index; for example, 42 and -1 both
            // call RealtimeTranscriptionSessionCreateRequest.b.
            default:
                RealtimeTranscriptionSessionCreateRequest.b(invocable, obj);
                return;
        }
    }
}
