/*
 * Supplies one of 30 values chosen by index, each from a static a() factory on an OpenAI model
 * type such as a realtime session option, a reasoning setting or a response status. Each instance
 * is bound to one index at construction. Every get() calls the factory again, so nothing is
 * cached. Indexes 0 to 28 have their own cases, and any other index takes the default branch.
 */
package unnamed;

import com.openai.models.Reasoning;
import com.openai.models.ReasoningEffort;
import com.openai.models.finetuning.methods.ReinforcementHyperparameters;
import com.openai.models.realtime.RealtimeToolsConfigUnion;
import com.openai.models.realtime.RealtimeTranscriptionSessionAudioInputTurnDetection;
import com.openai.models.realtime.RealtimeTranscriptionSessionCreateRequest;
import com.openai.models.realtime.RealtimeTranslationClientSecretCreateRequest;
import com.openai.models.realtime.RealtimeTranslationOutputAudioDeltaEvent;
import com.openai.models.realtime.RealtimeTruncation;
import com.openai.models.realtime.clientsecrets.RealtimeSessionCreateResponse;
import com.openai.models.realtime.clientsecrets.RealtimeTranscriptionSessionCreateResponse;
import com.openai.models.responses.Response;
import com.openai.models.responses.ResponseApplyPatchToolCall;
import com.openai.models.responses.ResponseApplyPatchToolCallOutput;
import com.openai.models.responses.ResponseCodeInterpreterToolCall;
import com.openai.models.responses.ResponseCompactParams;
import com.openai.models.webhooks.ResponseCancelledWebhookEvent;
import com.openai.models.webhooks.ResponseCompletedWebhookEvent;

import java.util.function.Supplier;

public final class DefaultValueSupplier2 implements Supplier {

    /**
     * Fixed at construction; selects the factory in get().
     */
    public final int index;

    public DefaultValueSupplier2(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        // The default is listed first but is matched only when no case fits; for example, index 29
        // or -1 returns ResponseCompletedWebhookEvent.Object.a().
        switch (this.index) {
            default: {
                return ResponseCompletedWebhookEvent.Object.a();
            }
            // Cases 0 to 5 are options of the realtime session create response: voice, include,
            // model, output modality and MCP tool settings.
            case 0: {
                return RealtimeSessionCreateResponse.Audio.Output.Voice.a();
            }
            case 1: {
                return RealtimeSessionCreateResponse.Include.a();
            }
            case 2: {
                return RealtimeSessionCreateResponse.Model.a();
            }
            case 3: {
                return RealtimeSessionCreateResponse.OutputModality.a();
            }
            case 4: {
                return RealtimeSessionCreateResponse.Tool.McpTool.ConnectorId.a();
            }
            case 5: {
                return RealtimeSessionCreateResponse.Tool.McpTool.RequireApproval.McpToolApprovalSetting.a();
            }
            // Cases 6 and 7 are MCP connector and approval settings of the realtime tools config.
            case 6: {
                return RealtimeToolsConfigUnion.Mcp.ConnectorId.a();
            }
            case 7: {
                return RealtimeToolsConfigUnion.Mcp.RequireApproval.McpToolApprovalSetting.a();
            }
            // Cases 8 to 10 are turn detection eagerness and the include options of transcription
            // session requests and responses.
            case 8: {
                return RealtimeTranscriptionSessionAudioInputTurnDetection.SemanticVad.Eagerness.a();
            }
            case 9: {
                return RealtimeTranscriptionSessionCreateRequest.Include.a();
            }
            case 10: {
                return RealtimeTranscriptionSessionCreateResponse.Include.a();
            }
            // Cases 11 to 13 are the translation secret expiry anchor, the audio delta format and
            // the truncation strategy.
            case 11: {
                return RealtimeTranslationClientSecretCreateRequest.ExpiresAfter.Anchor.a();
            }
            case 12: {
                return RealtimeTranslationOutputAudioDeltaEvent.Format.a();
            }
            case 13: {
                return RealtimeTruncation.RealtimeTruncationStrategy.a();
            }
            // Cases 14 to 17 are reasoning summary settings, reasoning effort and the fine-tuning
            // reasoning effort.
            case 14: {
                return Reasoning.GenerateSummary.a();
            }
            case 15: {
                return Reasoning.Summary.a();
            }
            case 16: {
                return ReasoningEffort.a();
            }
            case 17: {
                return ReinforcementHyperparameters.ReasoningEffort.a();
            }
            // Cases 18 to 21 are Response fields: incomplete reason, prompt cache retention,
            // service tier and truncation.
            case 18: {
                return Response.IncompleteDetails.Reason.a();
            }
            case 19: {
                return Response.PromptCacheRetention.a();
            }
            case 20: {
                return Response.ServiceTier.a();
            }
            case 21: {
                return Response.Truncation.a();
            }
            // Cases 22 to 25 are tool call statuses plus the cancelled webhook's object value.
            case 22: {
                return ResponseApplyPatchToolCall.Status.a();
            }
            case 23: {
                return ResponseApplyPatchToolCallOutput.Status.a();
            }
            case 24: {
                return ResponseCancelledWebhookEvent.Object.a();
            }
            case 25: {
                return ResponseCodeInterpreterToolCall.Status.a();
            }
            // Cases 26 to 28 are the model, prompt cache retention and service tier of
            // ResponseCompactParams.
            case 26: {
                return ResponseCompactParams.Model.a();
            }
            case 27: {
                return ResponseCompactParams.PromptCacheRetention.a();
            }
            case 28: {
                return ResponseCompactParams.ServiceTier.a();
            }
        }
    }
}
