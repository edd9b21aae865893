/*
 * Dispatches each accepted value, with the stored Invocable target, to one of thirty static
 * helpers on OpenAI thread, tool, tool-call-delta and transcription classes, chosen by kind. Both
 * fields are final and set at construction, so an instance always calls the same helper.
 */
package unnamed;

import com.openai.models.audio.transcriptions.Transcription;
import com.openai.models.beta.threads.ThreadCreateParams;
import com.openai.models.beta.threads.ThreadUpdateParams;
import com.openai.models.beta.threads.runs.steps.ToolCallDeltaObject;
import com.openai.models.responses.Tool;
import com.openai.models.responses.ToolSearchTool;
import com.openai.services.async.beta.chatkit.ThreadServiceAsyncImpl;
import com.openai.services.blocking.beta.chatkit.ThreadServiceImpl;

public final class ThreadResponseConsumer implements java.util.function.Consumer {
    /**
     * Values 0 to 28 pick named cases; 29 and any other int, negatives included, reach the default
     * Transcription.a helper.
     */
    public final int kind;
    public final Invocable target;

    public ThreadResponseConsumer(int kind, Invocable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Invocable target = this.target;
        // The case numbering is the sole kind-to-helper mapping, so inserting or reordering cases
        // shifts which helper existing kind values call.
        switch (this.kind) {
            // Kinds 0 to 2 go to ThreadCreateParams file-search helpers, the VectorStore ones at 1
            // and 2.
            case 0:
                ThreadCreateParams.ToolResources.FileSearch.a(target, t);
                return;
            case 1:
                ThreadCreateParams.ToolResources.FileSearch.VectorStore.b(target, t);
                return;
            case 2:
                ThreadCreateParams.ToolResources.FileSearch.VectorStore.a(target, t);
                return;
            case 3:
                // Kinds 3 and 5 use the imported chatkit service classes; 4 and 6 name the beta
                // ThreadServiceAsyncImpl and ThreadServiceImpl by full package because their
                // simple names clash with those imports.
                ThreadServiceAsyncImpl.WithRawResponseImpl.a(target, t);
                return;
            case 4:
                com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.b(target, t);
                return;
            case 5:
                ThreadServiceImpl.WithRawResponseImpl.a(target, t);
                return;
            case 6:
                com.openai.services.blocking.beta.ThreadServiceImpl.WithRawResponseImpl.a(target, t);
                return;
            case 7:
                // Kinds 7 to 10 go to ThreadUpdateParams: Body for 7 and 8, ToolResources for 9
                // and 10.
                ThreadUpdateParams.Body.b(target, t);
                return;
            case 8:
                ThreadUpdateParams.Body.a(target, t);
                return;
            case 9:
                ThreadUpdateParams.ToolResources.a(target, t);
                return;
            case 10:
                ThreadUpdateParams.ToolResources.b(target, t);
                return;
            // Kinds 11 to 25 all go to nested types of the imported responses Tool class: two
            // CodeInterpreterToolAuto helpers, seven ImageGeneration helpers, four Mcp helpers and
            // two approval-filter helpers.
            case 11:
                Tool.CodeInterpreter.Container.CodeInterpreterToolAuto.a(target, t);
                return;
            case 12:
                Tool.CodeInterpreter.Container.CodeInterpreterToolAuto.b(target, t);
                return;
            case 13:
                Tool.ImageGeneration.g(target, t);
                return;
            case 14:
                Tool.ImageGeneration.e(target, t);
                return;
            case 15:
                Tool.ImageGeneration.a(target, t);
                return;
            case 16:
                Tool.ImageGeneration.f(target, t);
                return;
            case 17:
                Tool.ImageGeneration.d(target, t);
                return;
            case 18:
                Tool.ImageGeneration.c(target, t);
                return;
            case 19:
                Tool.ImageGeneration.b(target, t);
                return;
            case 20:
                Tool.Mcp.b(target, t);
                return;
            case 21:
                Tool.Mcp.a(target, t);
                return;
            case 22:
                Tool.Mcp.d(target, t);
                return;
            case 23:
                Tool.Mcp.c(target, t);
                return;
            case 24:
                com.openai.models.responses.Tool.Mcp.RequireApproval.McpToolApprovalFilter.a(target, t);
                return;
            case 25:
                com.openai.models.responses.Tool.Mcp.RequireApproval.McpToolApprovalFilter.b(target, t);
                return;
            // The last kinds each use one class: 26 ToolCallDeltaObject, 27 ToolSearchTool, 28 and
            // the default Transcription.
            case 26:
                ToolCallDeltaObject.a(target, t);
                return;
            case 27:
                ToolSearchTool.a(target, t);
                return;
            case 28:
                Transcription.b(target, t);
                return;
            default:
                Transcription.a(target, t);
                return;
        }
    }
}
