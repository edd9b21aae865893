/*
 * Function that routes one input value to a static helper of the async service implementation
 * classes, chosen by a selector fixed at construction. Each helper receives the bound target and
 * the input, and its return value is handed back unchanged. Cases are grouped by service: input
 * items, input tokens, invites, conversation items and fine-tuning jobs. Where a group has both
 * kinds, the service's own helpers come before those on its WithRawResponseImpl.
 */
package unnamed;

import com.openai.services.async.admin.organization.InviteServiceAsyncImpl;
import com.openai.services.async.conversations.ItemServiceAsyncImpl;
import com.openai.services.async.finetuning.JobServiceAsyncImpl;
import com.openai.services.async.responses.InputItemServiceAsyncImpl;
import com.openai.services.async.responses.InputTokenServiceAsyncImpl;

import java.util.function.Function;

public final class ServiceCallFunction3 implements Function {
    /**
     * Selects the helper. Values 0 through 28 each map to one call, and every other value,
     * including negatives, falls to the default.
     */
    public final int switching_field;
    public final Invocable target;

    public ServiceCallFunction3(int i, Invocable t) {
        this.switching_field = i;
        this.target = t;
    }

    @Override
    public final Object apply(Object u) {
        Object completable;
        switch (this.switching_field) {
            // Case 0 is the only input item call, and it goes through the raw response class.
            case 0:
                completable = InputItemServiceAsyncImpl.WithRawResponseImpl.a(this.target, u);
                break;
            // Cases 1 to 3 use input tokens: case 1 calls the service itself, and cases 2 and 3
            // call its raw response class.
            case 1:
                completable = InputTokenServiceAsyncImpl.a(this.target, u);
                break;
            case 2:
                completable = InputTokenServiceAsyncImpl.WithRawResponseImpl.b(this.target, u);
                break;
            case 3:
                completable = InputTokenServiceAsyncImpl.WithRawResponseImpl.a(this.target, u);
                break;
            // Cases 4 to 7 call the invite service helpers directly.
            case 4:
                completable = InviteServiceAsyncImpl.a(this.target, u);
                break;
            case 5:
                completable = InviteServiceAsyncImpl.c(this.target, u);
                break;
            case 6:
                completable = InviteServiceAsyncImpl.d(this.target, u);
                break;
            case 7:
                completable = InviteServiceAsyncImpl.b(this.target, u);
                break;
            // Cases 8 to 15 use the invite raw response class. The helper letters do not follow
            // case order, so match each case by its call.
            case 8:
                completable = InviteServiceAsyncImpl.WithRawResponseImpl.b(this.target, u);
                break;
            case 9:
                completable = InviteServiceAsyncImpl.WithRawResponseImpl.f(this.target, u);
                break;
            case 10:
                completable = InviteServiceAsyncImpl.WithRawResponseImpl.d(this.target, u);
                break;
            case 11:
                completable = InviteServiceAsyncImpl.WithRawResponseImpl.i(this.target, u);
                break;
            case 12:
                completable = InviteServiceAsyncImpl.WithRawResponseImpl.a(this.target, u);
                break;
            case 13:
                completable = InviteServiceAsyncImpl.WithRawResponseImpl.g(this.target, u);
                break;
            case 14:
                completable = InviteServiceAsyncImpl.WithRawResponseImpl.c(this.target, u);
                break;
            case 15:
                completable = InviteServiceAsyncImpl.WithRawResponseImpl.h(this.target, u);
                break;
            // Cases 16 to 19 call conversation item helpers, and cases 20 to 27 call their raw
            // response class.
            case 16:
                completable = ItemServiceAsyncImpl.d(this.target, u);
                break;
            case 17:
                completable = ItemServiceAsyncImpl.b(this.target, u);
                break;
            case 18:
                completable = ItemServiceAsyncImpl.a(this.target, u);
                break;
            case 19:
                completable = ItemServiceAsyncImpl.c(this.target, u);
                break;
            case 20:
                completable = ItemServiceAsyncImpl.WithRawResponseImpl.g(this.target, u);
                break;
            case 21:
                completable = ItemServiceAsyncImpl.WithRawResponseImpl.e(this.target, u);
                break;
            case 22:
                completable = ItemServiceAsyncImpl.WithRawResponseImpl.c(this.target, u);
                break;
            case 23:
                completable = ItemServiceAsyncImpl.WithRawResponseImpl.d(this.target, u);
                break;
            case 24:
                completable = ItemServiceAsyncImpl.WithRawResponseImpl.f(this.target, u);
                break;
            case 25:
                completable = ItemServiceAsyncImpl.WithRawResponseImpl.i(this.target, u);
                break;
            case 26:
                completable = ItemServiceAsyncImpl.WithRawResponseImpl.h(this.target, u);
                break;
            case 27:
                completable = ItemServiceAsyncImpl.WithRawResponseImpl.a(this.target, u);
                break;
            // Case 28 and the default both call JobServiceAsyncImpl, using g and a respectively.
            case 28:
                completable = JobServiceAsyncImpl.g(this.target, u);
                break;
            default:
                completable = JobServiceAsyncImpl.a(this.target, u);
                break;
        }
        // No exception is caught here, so a failure inside a helper reaches the caller of apply.
        return completable;
    }
}
