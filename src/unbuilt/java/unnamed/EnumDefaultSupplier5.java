/*
 * Supplier that returns the result of a static no-argument method a on one of thirty nested types,
 * chosen by a case id fixed at construction. The targets come from two packages that reuse simple
 * names such as RealtimeResponse and RealtimeResponseStatus. Fully qualified names in the switch
 * refer to the beta package, and plain names refer to the imported classes. Each get calls a
 * again, so whether callers receive a shared instance depends on that method.
 */
package unnamed;

import com.openai.models.realtime.RealtimeResponse;
import com.openai.models.realtime.RealtimeResponseCreateAudioOutput;
import com.openai.models.realtime.RealtimeResponseCreateMcpTool;
import com.openai.models.realtime.RealtimeResponseCreateParams;
import com.openai.models.realtime.RealtimeResponseStatus;
import com.openai.models.realtime.RealtimeSession;
import com.openai.models.realtime.RealtimeSessionCreateRequest;
import com.openai.models.realtime.clientsecrets.RealtimeSessionCreateResponse;

import java.util.function.Supplier;

public final class EnumDefaultSupplier5 implements Supplier {
    /**
     * Ids 0 to 28 select explicit cases, and any other value, negatives included, selects the
     * default case.
     */
    public final int caseId;

    public EnumDefaultSupplier5(int i) {
        this.caseId = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Example: id 2 returns RealtimeResponse.Object.a from the imported class, while id 3
        // returns the same-named type from the beta package, so editing the imports changes which
        // type a plain-named case reaches.
        switch (this.caseId) {
            case 0:
                return RealtimeResponse.Audio.Output.Voice.a();
            case 1:
                return com.openai.models.beta.realtime.RealtimeResponse.Modality.a();
            case 2:
                return RealtimeResponse.Object.a();
            case 3:
                return com.openai.models.beta.realtime.RealtimeResponse.Object.a();
            case 4:
                return com.openai.models.beta.realtime.RealtimeResponse.OutputAudioFormat.a();
            case 5:
                return RealtimeResponse.OutputModality.a();
            case 6:
                return RealtimeResponse.Status.a();
            case 7:
                return com.openai.models.beta.realtime.RealtimeResponse.Status.a();
            case 8:
                return com.openai.models.beta.realtime.RealtimeResponse.Voice.a();
            case 9:
                return RealtimeResponseCreateAudioOutput.Output.Voice.UnionMember1.a();
            case 10:
                return RealtimeResponseCreateMcpTool.ConnectorId.a();
            case 11:
                return RealtimeResponseCreateMcpTool.RequireApproval.McpToolApprovalSetting.a();
            case 12:
                return RealtimeResponseCreateParams.Conversation.a();
            case 13:
                return RealtimeResponseCreateParams.OutputModality.a();
            case 14:
                return RealtimeResponseStatus.Reason.a();
            case 15:
                return com.openai.models.beta.realtime.RealtimeResponseStatus.Reason.a();
            case 16:
                return RealtimeResponseStatus.Type.a();
            case 17:
                return com.openai.models.beta.realtime.RealtimeResponseStatus.Type.a();
            case 18:
                return RealtimeSession.Include.a();
            case 19:
                return RealtimeSession.InputAudioFormat.a();
            case 20:
                return RealtimeSession.Modality.a();
            case 21:
                return RealtimeSession.Model.a();
            case 22:
                return RealtimeSession.Object.a();
            case 23:
                return RealtimeSession.OutputAudioFormat.a();
            case 24:
                return RealtimeSession.TurnDetection.SemanticVad.Eagerness.a();
            case 25:
                return RealtimeSession.Voice.a();
            case 26:
                return RealtimeSessionCreateRequest.Include.a();
            case 27:
                return RealtimeSessionCreateRequest.Model.a();
            case 28:
                return RealtimeSessionCreateRequest.OutputModality.a();
            default:
                // Targets a nested type of RealtimeSessionCreateResponse from the clientsecrets
                // package.
                return RealtimeSessionCreateResponse.Audio.Input.TurnDetection.SemanticVad.Eagerness.a();
        }
    }
}
