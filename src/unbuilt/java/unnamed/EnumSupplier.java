/*
 * Supplies one value per kind, each taken from a static a() accessor on an OpenAI model type, so
 * one class can stand behind many Supplier instances that differ only in their int. This class
 * keeps no result between calls, so every get invokes the chosen accessor again.
 */
package unnamed;

import com.openai.models.CustomToolInputFormat;
import com.openai.models.beta.realtime.ConversationItemWithReference;
import com.openai.models.embeddings.EmbeddingCreateParams;
import com.openai.models.embeddings.EmbeddingModel;
import com.openai.models.evals.EvalCreateParams;
import com.openai.models.evals.EvalListParams;
import com.openai.models.evals.runs.CreateEvalCompletionsRunDataSource;
import com.openai.models.responses.EasyInputMessage;
import com.openai.models.vectorstores.filebatches.FileBatchListFilesParams;
import com.openai.models.vectorstores.files.FileListParams;
import com.openai.models.webhooks.EvalRunCanceledWebhookEvent;
import com.openai.models.webhooks.EvalRunFailedWebhookEvent;
import com.openai.models.webhooks.EvalRunSucceededWebhookEvent;

import java.util.function.Supplier;

public final class EnumSupplier implements Supplier {

    /**
     * Fixed at construction. Values 0 to 28 select a listed accessor, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;

    public EnumSupplier(int i) {

        this.kind = i;

    }

    @Override

    public final Object get() {

        // Several pairs of cases use the same simple type name from two packages. Example: case 1
        // uses com.openai.models.realtime.ConversationItemWithReference, while case 2 uses the
        // imported beta.realtime class of that name. Dropping a qualifier while editing would
        // silently return the other type's value.
        switch (this.kind) {

            case 0:

                // Case 0 reads Content.Type from the imported beta.realtime class; the later odd
                // cases from 1 to 7 use the realtime package, and the even ones from 2 to 8 use
                // beta.realtime.
                return ConversationItemWithReference.Content.Type.a();

            case 1:

                return com.openai.models.realtime.ConversationItemWithReference.Object.a();

            case 2:

                return ConversationItemWithReference.Object.a();

            case 3:

                return com.openai.models.realtime.ConversationItemWithReference.Role.a();

            case 4:

                return ConversationItemWithReference.Role.a();

            case 5:

                return com.openai.models.realtime.ConversationItemWithReference.Status.a();

            case 6:

                return ConversationItemWithReference.Status.a();

            case 7:

                return com.openai.models.realtime.ConversationItemWithReference.Type.a();

            case 8:

                return ConversationItemWithReference.Type.a();

            case 9:

                // Cases 9 to 11 read from CreateEvalCompletionsRunDataSource; 9 and 10 reach the
                // Role and Type nested under InputMessages.Template.InnerTemplate.EvalItem.
                return CreateEvalCompletionsRunDataSource.InputMessages.Template.InnerTemplate.EvalItem.Role.a();

            case 10:

                return CreateEvalCompletionsRunDataSource.InputMessages.Template.InnerTemplate.EvalItem.Type.a();

            case 11:

                return CreateEvalCompletionsRunDataSource.Type.a();

            case 12:

                return CustomToolInputFormat.Grammar.Syntax.a();

            case 13:

                return EasyInputMessage.Phase.a();

            case 14:

                return EasyInputMessage.Role.a();

            case 15:

                return EasyInputMessage.Type.a();

            case 16:

                return EmbeddingCreateParams.EncodingFormat.a();

            case 17:

                // EmbeddingModel is the only case whose accessor is on a top-level type rather
                // than a nested one.
                return EmbeddingModel.a();

            case 18:

                return EvalCreateParams.TestingCriterion.LabelModel.Input.EvalItem.Role.a();

            case 19:

                return EvalCreateParams.TestingCriterion.LabelModel.Input.EvalItem.Type.a();

            case 20:

                return EvalListParams.Order.a();

            case 21:

                return EvalListParams.OrderBy.a();

            case 22:

                // Cases 22 to 24 each read the Object accessor of a different webhook event class:
                // canceled, failed and succeeded.
                return EvalRunCanceledWebhookEvent.Object.a();

            case 23:

                return EvalRunFailedWebhookEvent.Object.a();

            case 24:

                return EvalRunSucceededWebhookEvent.Object.a();

            case 25:

                return FileBatchListFilesParams.Filter.a();

            case 26:

                return FileBatchListFilesParams.Order.a();

            case 27:

                return FileListParams.Filter.a();

            case 28:

                // Case 28 names com.openai.models.files.FileListParams explicitly, while the
                // default uses the imported vectorstores.files FileListParams, so these two
                // branches return values from different Order types.
                return com.openai.models.files.FileListParams.Order.a();

            default:

                // Also reached by any kind above 28 or below 0, so an out-of-range kind yields
                // this value instead of failing.
                return FileListParams.Order.a();

        }

    }

}
