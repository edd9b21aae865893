/*
 * Yields one of thirty results chosen by a final integer. Every branch returns the static a() of
 * some type: mostly com.openai model enums, plus JsonField and two Jackson JsonRecyclerPools
 * pools. An instance always takes the same branch, so it serves as a fixed raw Supplier whose
 * Object result the caller casts.
 */
package unnamed;

import com.fasterxml.jackson.core.util.JsonRecyclerPools;
import com.openai.core.JsonField;
import com.openai.models.admin.organization.invites.Invite;
import com.openai.models.admin.organization.invites.InviteCreateParams;
import com.openai.models.beta.threads.messages.Message;
import com.openai.models.beta.threads.messages.MessageCreateParams;
import com.openai.models.beta.threads.messages.MessageDelta;
import com.openai.models.chat.completions.messages.MessageListParams;
import com.openai.models.conversations.items.ItemListParams;
import com.openai.models.finetuning.jobs.JobCreateParams;
import com.openai.models.graders.gradermodels.LabelModelGrader;
import com.openai.models.moderations.Moderation;
import com.openai.models.responses.inputtokens.InputTokenCountParams;

import java.util.function.Supplier;

public final class ModelEnumSupplier implements Supplier {
    /**
     * Set once in the constructor. Values 0 to 28 select a named case, and every other int,
     * negative or larger, goes to the default branch.
     */
    public final int kind;

    public ModelEnumSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return InputTokenCountParams.Truncation.a();
            case 1:
                return Invite.Project.Role.a();
            case 2:
                return Invite.Role.a();
            case 3:
                return Invite.Status.a();
            case 4:
                return InviteCreateParams.Project.Role.a();
            case 5:
                return InviteCreateParams.Role.a();
            case 6:
                return ItemListParams.Order.a();
            case 7:
                return JobCreateParams.Method.Type.a();
            case 8:
                return JobCreateParams.Model.a();
            case 9:
                return JsonField.a();
            // Cases 10 and 11 are the only ones reaching outside com.openai. They call a() on
            // Jackson's ConcurrentDequePool and LockFreePool.
            case 10:
                return JsonRecyclerPools.ConcurrentDequePool.a();
            case 11:
                return JsonRecyclerPools.LockFreePool.a();
            case 12:
                return LabelModelGrader.Input.Role.a();
            case 13:
                return LabelModelGrader.Input.Type.a();
            case 14:
                return Message.IncompleteDetails.Reason.a();
            // Two different Message types share this switch. Cases 15, 16 and 18 name the
            // conversations Message by full package, while cases 14, 17 and 19 use the imported
            // beta.threads.messages Message. Swapping the two would change which enum a kind
            // yields.
            case 15:
                return com.openai.models.conversations.Message.Phase.a();
            case 16:
                return com.openai.models.conversations.Message.Role.a();
            case 17:
                return Message.Role.a();
            case 18:
                return com.openai.models.conversations.Message.Status.a();
            case 19:
                return Message.Status.a();
            case 20:
                return MessageCreateParams.Role.a();
            case 21:
                return MessageDelta.Role.a();
            // The same split applies to MessageListParams. Case 22 uses the imported
            // chat.completions.messages class, and case 23 spells out the beta.threads.messages
            // one.
            case 22:
                return MessageListParams.Order.a();
            case 23:
                return com.openai.models.beta.threads.messages.MessageListParams.Order.a();
            case 24:
                return Moderation.CategoryAppliedInputTypes.Harassment.a();
            case 25:
                return Moderation.CategoryAppliedInputTypes.HarassmentThreatening.a();
            case 26:
                return Moderation.CategoryAppliedInputTypes.Hate.a();
            case 27:
                return Moderation.CategoryAppliedInputTypes.HateThreatening.a();
            case 28:
                return Moderation.CategoryAppliedInputTypes.Illicit.a();
            // Covers kind 29 and any value outside 0 to 28. For example, kind 99 and kind -1 both
            // return IllicitViolent.a() rather than failing.
            default:
                return Moderation.CategoryAppliedInputTypes.IllicitViolent.a();
        }
    }
}
