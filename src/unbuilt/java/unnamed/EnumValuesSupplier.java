package unnamed;

import com.openai.models.admin.organization.projects.groups.GroupListParams;
import com.openai.models.beta.assistants.FileSearchTool;
import com.openai.models.beta.threads.runs.steps.FileSearchToolCall;
import com.openai.models.containers.files.FileListParams;
import com.openai.models.files.FileObject;
import com.openai.models.files.FilePurpose;
import com.openai.models.finetuning.jobs.FineTuningJob;
import com.openai.models.finetuning.jobs.FineTuningJobEvent;
import com.openai.models.images.ImageCreateVariationParams;
import com.openai.models.images.ImageEditCompletedEvent;
import com.openai.models.images.ImageEditParams;
import com.openai.models.images.ImageEditPartialImageEvent;
import com.openai.models.webhooks.FineTuningJobCancelledWebhookEvent;
import com.openai.models.webhooks.FineTuningJobFailedWebhookEvent;
import com.openai.models.webhooks.FineTuningJobSucceededWebhookEvent;

import java.util.function.Supplier;

/**
 * On each get call, returns whatever the static a() method of one of thirty model types returns,
 * with idx choosing the type. Cases 0 to 28 each name one type and the default names a thirtieth,
 * so the mapping from index to type is positional: inserting or reordering a case changes what
 * every existing index yields. The instance holds no other state, so repeated calls on one
 * instance always reach the same type.
 */
public final class EnumValuesSupplier implements Supplier {
    /**
     * Fixed at construction; the distinct choices are 0 through 28, and every other value,
     * negatives included, lands on the default.
     */
    public final int idx;

    public EnumValuesSupplier(int idx) {
        this.idx = idx;
    }

    @Override
    public final Object get() {
        Object ret;
        switch(this.idx) {
        case 0:
            // Cases 0 to 16 cover file, file search and fine-tuning types; cases 17 onward all
            // belong to image editing and variation parameters or events.
            ret = FileListParams.Order.a();
            break;
        case 1:
            ret = FileObject.Purpose.a();
            break;
        case 2:
            ret = FileObject.Status.a();
            break;
        case 3:
            ret = FilePurpose.a();
            break;
        case 4:
            ret = FileSearchTool.FileSearch.RankingOptions.Ranker.a();
            break;
        case 5:
            // Fully qualified because the imported FileSearchTool used in case 4 comes from a
            // different package.
            ret = com.openai.models.responses.FileSearchTool.RankingOptions.Ranker.a();
            break;
        case 6:
            ret = FileSearchToolCall.FileSearch.RankingOptions.Ranker.a();
            break;
        case 7:
            ret = FileSearchToolCall.FileSearch.Result.Content.Type.a();
            break;
        case 8:
            ret = FineTuningJob.Method.Type.a();
            break;
        case 9:
            ret = FineTuningJob.Status.a();
            break;
        case 10:
            // Cases 10, 13 and 14 pick the nested Object type of the cancelled, failed and
            // succeeded fine-tuning webhook events.
            ret = FineTuningJobCancelledWebhookEvent.Object.a();
            break;
        case 11:
            ret = FineTuningJobEvent.Level.a();
            break;
        case 12:
            ret = FineTuningJobEvent.Type.a();
            break;
        case 13:
            ret = FineTuningJobFailedWebhookEvent.Object.a();
            break;
        case 14:
            ret = FineTuningJobSucceededWebhookEvent.Object.a();
            break;
        case 15:
            ret = GroupListParams.Order.a();
            break;
        case 16:
            // Written out in full because the imported GroupListParams used in case 15 comes from
            // the projects package.
            ret = com.openai.models.admin.organization.groups.GroupListParams.Order.a();
            break;
        case 17:
            ret = ImageCreateVariationParams.ResponseFormat.a();
            break;
        case 18:
            ret = ImageCreateVariationParams.Size.a();
            break;
        case 19:
            ret = ImageEditCompletedEvent.Background.a();
            break;
        case 20:
            ret = ImageEditCompletedEvent.OutputFormat.a();
            break;
        case 21:
            ret = ImageEditCompletedEvent.Quality.a();
            break;
        case 22:
            ret = ImageEditCompletedEvent.Size.a();
            break;
        case 23:
            ret = ImageEditParams.Background.a();
            break;
        case 24:
            ret = ImageEditParams.InputFidelity.a();
            break;
        case 25:
            ret = ImageEditParams.OutputFormat.a();
            break;
        case 26:
            ret = ImageEditParams.Quality.a();
            break;
        case 27:
            ret = ImageEditParams.ResponseFormat.a();
            break;
        case 28:
            ret = ImageEditParams.Size.a();
            break;
        // Reached for idx 29 and for any unmatched value, so an out-of-range index yields this
        // type's result rather than failing.
        default:
            ret = ImageEditPartialImageEvent.Background.a();
        }
        return ret;
    }
}
