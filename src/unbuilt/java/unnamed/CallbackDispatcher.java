/*
 * Consumer that forwards each accepted value, together with the stored Invocable, to one static
 * helper of the imported model and service classes. The selector fixed at construction picks the
 * helper. Values 0 through 28 each name one, and every other value, negatives included, falls to
 * FileSearchTool.RankingOptions.a, giving thirty targets. Nothing is returned and nothing in this
 * class changes.
 */
package unnamed;

import com.openai.models.beta.threads.messages.FileCitationDeltaAnnotation;
import com.openai.models.beta.threads.messages.FilePathDeltaAnnotation;
import com.openai.models.evals.EvalRetrieveResponse;
import com.openai.models.evals.EvalStoredCompletionsDataSourceConfig;
import com.openai.models.evals.EvalUpdateParams;
import com.openai.models.evals.EvalUpdateResponse;
import com.openai.models.responses.FileSearchTool;
import com.openai.models.vectorstores.filebatches.FileBatchCreateParams;
import com.openai.models.vectorstores.files.FileCreateParams;
import com.openai.models.webhooks.EvalRunCanceledWebhookEvent;
import com.openai.models.webhooks.EvalRunFailedWebhookEvent;
import com.openai.models.webhooks.EvalRunSucceededWebhookEvent;
import com.openai.services.async.EvalServiceAsyncImpl;
import com.openai.services.async.vectorstores.FileBatchServiceAsyncImpl;
import com.openai.services.blocking.EvalServiceImpl;
import com.openai.services.blocking.vectorstores.FileBatchServiceImpl;

import java.util.function.Consumer;

public final class CallbackDispatcher implements Consumer {
    /**
     * Picks the target helper; being final, it makes one instance route to the same helper on
     * every call.
     */
    public final int selector;
    /**
     * Passed as the first argument to every helper, ahead of the accepted value.
     */
    public final Invocable target;

    public CallbackDispatcher(int i, Invocable invocable) {
        this.selector = i;
        this.target = invocable;
    }

    /**
     * Does no type check on obj of its own before forwarding it.
     */
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.selector;
        Invocable target = this.target;
        switch (i) {
            case 0:
                EvalRetrieveResponse.TestingCriterion.EvalGraderScoreModel.a(target, obj);
                return;
            case 1:
                EvalRunCanceledWebhookEvent.a(target, obj);
                return;
            case 2:
                EvalRunFailedWebhookEvent.a(target, obj);
                return;
            case 3:
                EvalRunSucceededWebhookEvent.a(target, obj);
                return;
            case 4:
                EvalServiceAsyncImpl.WithRawResponseImpl.a(target, obj);
                return;
            case 5:
                EvalServiceImpl.WithRawResponseImpl.a(target, obj);
                return;
            case 6:
                EvalStoredCompletionsDataSourceConfig.a(target, obj);
                return;
            case 7:
                EvalUpdateParams.Body.a(target, obj);
                return;
            case 8:
                EvalUpdateResponse.a(target, obj);
                return;
            case 9:
                EvalUpdateResponse.DataSourceConfig.Logs.a(target, obj);
                return;
            case 10:
                EvalUpdateResponse.TestingCriterion.EvalGraderScoreModel.a(target, obj);
                return;
            // Cases 11 to 13 reach three different methods of FileBatchCreateParams.Body: b, then
            // c, then a.
            case 11:
                FileBatchCreateParams.Body.b(target, obj);
                return;
            case 12:
                FileBatchCreateParams.Body.c(target, obj);
                return;
            case 13:
                FileBatchCreateParams.Body.a(target, obj);
                return;
            case 14:
                FileBatchCreateParams.File.b(target, obj);
                return;
            case 15:
                FileBatchCreateParams.File.a(target, obj);
                return;
            case 16:
                FileBatchServiceAsyncImpl.WithRawResponseImpl.e(target, obj);
                return;
            case 17:
                FileBatchServiceImpl.WithRawResponseImpl.a(target, obj);
                return;
            case 18:
                FileCitationDeltaAnnotation.a(target, obj);
                return;
            // Cases 19 and 21 use the imported vector-store FileCreateParams, while case 20 names
            // com.openai.models.files.FileCreateParams in full; the simple names match but the
            // classes differ.
            case 19:
                FileCreateParams.Body.b(target, obj);
                return;
            case 20:
                com.openai.models.files.FileCreateParams.Body.a(target, obj);
                return;
            case 21:
                FileCreateParams.Body.a(target, obj);
                return;
            case 22:
                FilePathDeltaAnnotation.a(target, obj);
                return;
            // Unqualified FileSearchTool is the responses class from the imports; cases 24, 26 and
            // 27 spell out the assistants FileSearchTool in full.
            case 23:
                FileSearchTool.a(target, obj);
                return;
            case 24:
                com.openai.models.beta.assistants.FileSearchTool.a(target, obj);
                return;
            case 25:
                FileSearchTool.b(target, obj);
                return;
            case 26:
                com.openai.models.beta.assistants.FileSearchTool.FileSearch.a(target, obj);
                return;
            case 27:
                com.openai.models.beta.assistants.FileSearchTool.FileSearch.RankingOptions.a(target, obj);
                return;
            case 28:
                FileSearchTool.RankingOptions.b(target, obj);
                return;
            // Catches selector 29 and every value outside 0 to 28.
            default:
                FileSearchTool.RankingOptions.a(target, obj);
                return;
        }
    }
}
