/*
 * One Supplier class with thirty branches, picked by a fixed index. Each branch calls a static
 * factory on a com.openai type: admin key and audit log listings, assistants, audio, batches,
 * certificates, chat completions or batch webhook events. get() does all the work; the constructor
 * only stores the index, so every call with the same index reaches the same factory.
 */
package unnamed;

import com.openai.helpers.ChatCompletionAccumulator;
import com.openai.models.AllModels;
import com.openai.models.admin.organization.adminapikeys.AdminApiKeyListParams;
import com.openai.models.admin.organization.auditlogs.AuditLogListParams;
import com.openai.models.admin.organization.auditlogs.AuditLogListResponse;
import com.openai.models.admin.organization.certificates.Certificate;
import com.openai.models.admin.organization.certificates.CertificateRetrieveParams;
import com.openai.models.admin.organization.projects.certificates.CertificateListParams;
import com.openai.models.audio.AudioModel;
import com.openai.models.audio.AudioResponseFormat;
import com.openai.models.batches.Batch;
import com.openai.models.batches.BatchCreateParams;
import com.openai.models.beta.assistants.AssistantListParams;
import com.openai.models.beta.assistants.AssistantUpdateParams;
import com.openai.models.beta.threads.AssistantToolChoice;
import com.openai.models.beta.threads.AssistantToolChoiceOption;
import com.openai.models.chat.completions.ChatCompletion;
import com.openai.models.chat.completions.ChatCompletionAllowedTools;
import com.openai.models.chat.completions.ChatCompletionAudioParam;
import com.openai.models.realtime.AudioTranscription;
import com.openai.models.webhooks.BatchCancelledWebhookEvent;
import com.openai.models.webhooks.BatchCompletedWebhookEvent;
import com.openai.models.webhooks.BatchExpiredWebhookEvent;
import com.openai.models.webhooks.BatchFailedWebhookEvent;

import java.util.function.Supplier;

public final class ModelDefaultSupplier implements Supplier {
  /**
   * Chooses the branch in get(): each of 0 to 28 names one factory, and any other value takes the
   * default.
   */
  public final int index;

  /**
   * Any int is accepted here; nothing checks the range until get() switches on it.
   */
  public ModelDefaultSupplier(int index) {
    this.index = index;
  }

  @Override
  public final Object get() {
    // Example: index 14 returns Batch.Status.a(), while index 29 or -5 matches no case and returns
    // ChatCompletionAudioParam.Format.a().
    switch (index) {
      case 0:
        return AdminApiKeyListParams.Order.a();
      case 1:
        return AllModels.ResponsesOnlyModel.a();
      case 2:
        return AssistantListParams.Order.a();
      case 3:
        return AssistantToolChoice.Type.a();
      case 4:
        return AssistantToolChoiceOption.Auto.a();
      case 5:
        return AssistantUpdateParams.Model.a();
      case 6:
        return AudioModel.a();
      case 7:
        return AudioResponseFormat.a();
      case 8:
        return AudioTranscription.Delay.a();
      case 9:
        return AudioTranscription.Model.a();
      case 10:
        return AuditLogListParams.EventType.a();
      case 11:
        return AuditLogListResponse.Actor.ApiKey.Type.a();
      case 12:
        return AuditLogListResponse.Actor.Type.a();
      case 13:
        return AuditLogListResponse.Type.a();
      case 14:
        return Batch.Status.a();
      case 15:
        return BatchCancelledWebhookEvent.Object.a();
      case 16:
        return BatchCompletedWebhookEvent.Object.a();
      case 17:
        return BatchCreateParams.CompletionWindow.a();
      case 18:
        return BatchCreateParams.Endpoint.a();
      case 19:
        return BatchExpiredWebhookEvent.Object.a();
      case 20:
        return BatchFailedWebhookEvent.Object.a();
      case 21:
        return Certificate.Object.a();
      case 22:
        return CertificateListParams.Order.a();
      // Cases 22 and 23 both reach a class named CertificateListParams, but in different packages.
      // 22 uses the imported project-level one, and 23 spells out the organization-level one in
      // full because its simple name clashes with the import.
      case 23:
        return com.openai.models.admin.organization.certificates.CertificateListParams.Order.a();
      case 24:
        return CertificateRetrieveParams.Include.a();
      case 25:
        return ChatCompletion.Choice.FinishReason.a();
      case 26:
        return ChatCompletion.ServiceTier.a();
      // This is the only branch that calls c() instead of a(), and it calls it on a helper class
      // rather than a model type.
      case 27:
        return ChatCompletionAccumulator.c();
      case 28:
        return ChatCompletionAllowedTools.Mode.a();
      // The default also takes any index past 28, so a wrong index does not fail but yields the
      // audio format result.
      default:
        return ChatCompletionAudioParam.Format.a();
    }
  }
}
