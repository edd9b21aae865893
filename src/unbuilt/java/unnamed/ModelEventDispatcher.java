/*
 * Consumer that forwards each accepted object, together with an Invocable fixed at construction,
 * to one of thirty static helpers in OpenAI model and service classes. The selector, also fixed at
 * construction, picks the helper. Selectors 0 to 16 go to nested AuditLogListResponse event types,
 * and 17 to 21 go to Batch and Batch.Errors. Selectors 22, 23, 26 and 27 go to the batch webhook
 * event classes, and 24 and 25 go to BatchCreateParams.Body. Selector 28 goes to the async
 * raw-response batch service, and every other value goes to the blocking one. accept returns
 * nothing, so any outcome comes from the helper's own effects.
 */
package unnamed;

import com.openai.models.admin.organization.auditlogs.AuditLogListResponse;
import com.openai.models.batches.Batch;
import com.openai.models.batches.BatchCreateParams;
import com.openai.models.webhooks.BatchCancelledWebhookEvent;
import com.openai.models.webhooks.BatchCompletedWebhookEvent;
import com.openai.models.webhooks.BatchExpiredWebhookEvent;
import com.openai.models.webhooks.BatchFailedWebhookEvent;
import com.openai.services.async.BatchServiceAsyncImpl;
import com.openai.services.blocking.BatchServiceImpl;

import java.util.function.Consumer;

public final class ModelEventDispatcher implements Consumer {
    /**
     * Picks the helper. Any value outside 0 to 28, negatives included, reaches the blocking
     * BatchServiceImpl branch.
     */
    public final int selector;
    /**
     * Passed unchanged as the first argument to whichever helper the selector picks.
     */
    public final Invocable callback;

    public ModelEventDispatcher(int i, Invocable invocable) {
        this.selector = i;
        this.callback = invocable;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Each case makes exactly one call and returns, so one accepted object triggers exactly
        // one helper.
        int i = this.selector;
        Invocable invocable = this.callback;
        switch (i) {
            case 0:
                // The object is passed on without a cast here, so any type check on it happens
                // inside the chosen helper.
                AuditLogListResponse.CertificatesActivated.a(invocable, obj);
                return;
            case 1:
                AuditLogListResponse.CertificatesDeactivated.a(invocable, obj);
                return;
            case 2:
                AuditLogListResponse.CheckpointPermissionCreated.a(invocable, obj);
                return;
            case 3:
                AuditLogListResponse.GroupCreated.a(invocable, obj);
                return;
            case 4:
                AuditLogListResponse.GroupUpdated.a(invocable, obj);
                return;
            case 5:
                AuditLogListResponse.InviteSent.a(invocable, obj);
                return;
            case 6:
                AuditLogListResponse.IpAllowlistConfigActivated.a(invocable, obj);
                return;
            case 7:
                AuditLogListResponse.IpAllowlistConfigDeactivated.a(invocable, obj);
                return;
            case 8:
                AuditLogListResponse.OrganizationUpdated.a(invocable, obj);
                return;
            case 9:
                AuditLogListResponse.ProjectCreated.a(invocable, obj);
                return;
            case 10:
                AuditLogListResponse.ProjectUpdated.a(invocable, obj);
                return;
            case 11:
                AuditLogListResponse.RateLimitUpdated.a(invocable, obj);
                return;
            case 12:
                AuditLogListResponse.RoleUpdated.a(invocable, obj);
                return;
            case 13:
                AuditLogListResponse.ServiceAccountCreated.a(invocable, obj);
                return;
            case 14:
                AuditLogListResponse.ServiceAccountUpdated.a(invocable, obj);
                return;
            case 15:
                AuditLogListResponse.UserAdded.a(invocable, obj);
                return;
            case 16:
                AuditLogListResponse.UserUpdated.a(invocable, obj);
                return;
            case 17:
                // The Batch cases do not follow letter order: 17 calls c, 18 calls a, 19 calls d
                // and 20 calls b. Renumbering selectors must keep this pairing.
                Batch.c(invocable, obj);
                return;
            case 18:
                Batch.a(invocable, obj);
                return;
            case 19:
                Batch.d(invocable, obj);
                return;
            case 20:
                Batch.b(invocable, obj);
                return;
            case 21:
                // Case 21 is the only one that reaches the nested Errors type instead of Batch
                // itself.
                Batch.Errors.a(invocable, obj);
                return;
            case 22:
                // The webhook event selectors are not contiguous: cancelled is 22, completed is
                // 23, expired is 26 and failed is 27.
                BatchCancelledWebhookEvent.a(invocable, obj);
                return;
            case 23:
                BatchCompletedWebhookEvent.a(invocable, obj);
                return;
            case 24:
                // Case 24 calls Body.b and 25 calls Body.a, the reverse of their letters.
                BatchCreateParams.Body.b(invocable, obj);
                return;
            case 25:
                BatchCreateParams.Body.a(invocable, obj);
                return;
            case 26:
                BatchExpiredWebhookEvent.a(invocable, obj);
                return;
            case 27:
                BatchFailedWebhookEvent.a(invocable, obj);
                return;
            case 28:
                // Only selector 28 reaches the async service; the default covers 29 and every
                // other value.
                BatchServiceAsyncImpl.WithRawResponseImpl.d(invocable, obj);
                return;
            default:
                BatchServiceImpl.WithRawResponseImpl.a(invocable, obj);
                return;
        }
    }
}
