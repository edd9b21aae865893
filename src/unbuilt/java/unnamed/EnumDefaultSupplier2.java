package unnamed;

import com.openai.models.ResponsesModel;
import com.openai.models.admin.organization.projects.groups.roles.RoleListParams;
import com.openai.models.beta.threads.runs.Run;
import com.openai.models.beta.threads.runs.RunCreateParams;
import com.openai.models.evals.runs.RunCancelResponse;
import com.openai.models.responses.ResponseOutputMessage;
import com.openai.models.responses.ResponseReasoningItem;
import com.openai.models.responses.ResponseStatus;
import com.openai.models.responses.ResponseTextConfig;
import com.openai.models.responses.ResponseToolSearchCall;
import com.openai.models.responses.ResponseToolSearchOutputItem;
import com.openai.models.responses.ResponseToolSearchOutputItemParam;
import com.openai.models.responses.ResponsesClientEvent;

import java.util.function.Supplier;

/**
 * Supplier that returns the result of the static a() method on one of thirty OpenAI model types,
 * chosen by an index fixed at construction. Most of these types are nested status, role, order,
 * type and similar value classes. Because the index never changes, every call on one instance
 * reads from the same source. Indexes 0 to 28 each select one type, and any other index, including
 * a negative one, falls through to the last type.
 */
public final class EnumDefaultSupplier2 implements Supplier {
    /**
     * The index is not range-checked, so a value outside 0 to 28 selects the default branch
     * without any error.
     */
    public final int index;

    public EnumDefaultSupplier2(int index) {
        this.index = index;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        final int i = this.index;
        switch (i) {
            // Cases 0 to 14 cover response output, reasoning, tool search and responses client
            // event types, and then the responses-only model.
            case 0:
                return ResponseOutputMessage.Phase.a();
            case 1:
                return ResponseOutputMessage.Status.a();
            case 2:
                return ResponseReasoningItem.Status.a();
            case 3:
                return ResponseStatus.a();
            case 4:
                return ResponseTextConfig.Verbosity.a();
            case 5:
                return ResponseToolSearchCall.Execution.a();
            case 6:
                return ResponseToolSearchCall.Status.a();
            case 7:
                return ResponseToolSearchOutputItem.Execution.a();
            case 8:
                return ResponseToolSearchOutputItem.Status.a();
            case 9:
                return ResponseToolSearchOutputItemParam.Execution.a();
            case 10:
                return ResponseToolSearchOutputItemParam.Status.a();
            case 11:
                return ResponsesClientEvent.PromptCacheRetention.a();
            case 12:
                return ResponsesClientEvent.ServiceTier.a();
            case 13:
                return ResponsesClientEvent.Truncation.a();
            case 14:
                return ResponsesModel.ResponsesOnlyModel.a();
            // Cases 15 to 20 call a() on six different RoleListParams.Order classes from separate
            // packages; only case 15 uses the imported name, and the rest are fully qualified
            // because their simple names clash with it.
            case 15:
                return RoleListParams.Order.a();
            case 16:
                return com.openai.models.admin.organization.projects.roles.RoleListParams.Order.a();
            case 17:
                return com.openai.models.admin.organization.projects.users.roles.RoleListParams.Order.a();
            case 18:
                return com.openai.models.admin.organization.roles.RoleListParams.Order.a();
            case 19:
                return com.openai.models.admin.organization.users.roles.RoleListParams.Order.a();
            case 20:
                return com.openai.models.admin.organization.groups.roles.RoleListParams.Order.a();
            // Cases 21 to 23 read from types nested in Run: incomplete details reason, last error
            // code and truncation strategy type.
            case 21:
                return Run.IncompleteDetails.Reason.a();
            case 22:
                return Run.LastError.Code.a();
            case 23:
                return Run.TruncationStrategy.Type.a();
            // Cases 24 and 25 use the eval item role and type under RunCancelResponse. Case 26
            // uses the imported beta threads RunCreateParams, while 27, 28 and the default use the
            // evals RunCreateParams, written fully qualified because its simple name matches the
            // imported one.
            case 24:
                return RunCancelResponse.DataSource.Responses.InputMessages.Template.InnerTemplate.EvalItem.Role.a();
            case 25:
                return RunCancelResponse.DataSource.Responses.InputMessages.Template.InnerTemplate.EvalItem.Type.a();
            case 26:
                return RunCreateParams.AdditionalMessage.Role.a();
            case 27:
                return com.openai.models.evals.runs.RunCreateParams.DataSource.CreateEvalResponsesRunDataSource.InputMessages.Template.InnerTemplate.EvalItem.Role.a();
            case 28:
                return com.openai.models.evals.runs.RunCreateParams.DataSource.CreateEvalResponsesRunDataSource.InputMessages.Template.InnerTemplate.EvalItem.Type.a();
            // Example: index 29 and index 100 both land here and return the same source's value.
            default:
                return com.openai.models.evals.runs.RunCreateParams.DataSource.CreateEvalResponsesRunDataSource.Type.a();
        }
    }
}
