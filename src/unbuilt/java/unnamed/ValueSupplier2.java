/*
 * Supplies one value on demand from a static no-argument method a() on one of thirty com.openai
 * model types, with the type picked by kind when the supplier is built. Each call to get() repeats
 * the same static call, so a supplier always points at one type, and nothing is cached between
 * calls.
 */
package unnamed;

import com.openai.models.audio.transcriptions.TranscriptionCreateParams;
import com.openai.models.audio.transcriptions.TranscriptionInclude;
import com.openai.models.beta.chatkit.threads.ThreadListItemsParams;
import com.openai.models.beta.chatkit.threads.ThreadListParams;
import com.openai.models.beta.realtime.transcriptionsessions.TranscriptionSession;
import com.openai.models.beta.realtime.transcriptionsessions.TranscriptionSessionCreateParams;
import com.openai.models.beta.threads.ThreadCreateAndRunParams;
import com.openai.models.beta.threads.ThreadCreateParams;
import com.openai.models.graders.gradermodels.TextSimilarityGrader;
import com.openai.models.responses.Tool;
import com.openai.models.responses.ToolChoiceAllowed;
import com.openai.models.responses.ToolChoiceOptions;
import com.openai.models.responses.ToolChoiceTypes;
import com.openai.models.responses.ToolSearchTool;

import java.util.function.Supplier;

public final class ValueSupplier2 implements Supplier {

    /**
     * Values 0 through 28 each name one type; any other value falls to the default,
     * TranscriptionSessionCreateParams.InputAudioTranscription.Model.
     */
    public final int kind;

    public ValueSupplier2(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            // Case 0 reads from the graders package, cases 1 to 3 from the beta.threads parameter
            // types, and cases 4 and 5 from the beta.chatkit.threads list parameters.
            case 0:
                return TextSimilarityGrader.EvaluationMetric.a();
            case 1:
                return ThreadCreateAndRunParams.Thread.Message.Role.a();
            case 2:
                return ThreadCreateAndRunParams.TruncationStrategy.Type.a();
            case 3:
                return ThreadCreateParams.Message.Role.a();
            case 4:
                return ThreadListItemsParams.Order.a();
            case 5:
                return ThreadListParams.Order.a();
            // Cases 6 to 16 reach types nested in Tool: one under CodeInterpreter, eight under
            // ImageGeneration (cases 7 to 14) and two under Mcp.
            case 6:
                return Tool.CodeInterpreter.Container.CodeInterpreterToolAuto.MemoryLimit.a();
            case 7:
                return Tool.ImageGeneration.Action.a();
            case 8:
                return Tool.ImageGeneration.Background.a();
            case 9:
                return Tool.ImageGeneration.InputFidelity.a();
            case 10:
                return Tool.ImageGeneration.Model.a();
            case 11:
                return Tool.ImageGeneration.Moderation.a();
            case 12:
                return Tool.ImageGeneration.OutputFormat.a();
            case 13:
                return Tool.ImageGeneration.Quality.a();
            case 14:
                return Tool.ImageGeneration.Size.a();
            case 15:
                return Tool.Mcp.ConnectorId.a();
            case 16:
                return Tool.Mcp.RequireApproval.McpToolApprovalSetting.a();
            // Cases 17 to 20 use the tool-choice and tool-search types from the responses package.
            case 17:
                return ToolChoiceAllowed.Mode.a();
            case 18:
                return ToolChoiceOptions.a();
            case 19:
                return ToolChoiceTypes.Type.a();
            case 20:
                return ToolSearchTool.Execution.a();
            // Cases 21 onward reach audio transcription parameters and realtime transcription
            // session types. Only cases 18 and 23 call a() on a top-level type, ToolChoiceOptions
            // and TranscriptionInclude; every other case goes through a nested type.
            case 21:
                return TranscriptionCreateParams.ChunkingStrategy.VadConfig.Type.a();
            case 22:
                return TranscriptionCreateParams.TimestampGranularity.a();
            case 23:
                return TranscriptionInclude.a();
            case 24:
                return TranscriptionSession.InputAudioTranscription.Model.a();
            case 25:
                return TranscriptionSession.Modality.a();
            case 26:
                return TranscriptionSessionCreateParams.ClientSecret.ExpiresAt.Anchor.a();
            case 27:
                return TranscriptionSessionCreateParams.InputAudioFormat.a();
            case 28:
                return TranscriptionSessionCreateParams.InputAudioNoiseReduction.Type.a();
            default:
                return TranscriptionSessionCreateParams.InputAudioTranscription.Model.a();
        }
    }
}
