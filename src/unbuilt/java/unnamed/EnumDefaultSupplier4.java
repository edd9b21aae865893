/*
 * Supplier that, on every get call, returns the result of the static a method on one OpenAI SDK
 * model type, chosen by a variant fixed at construction. There is no other state, so two instances
 * with the same variant call the same method. Types are written fully qualified because several
 * share a simple name, such as the two RateLimitsUpdatedEvent.RateLimit.Name types under realtime
 * and beta.realtime, which single imports could not both bring in.
 */
package unnamed;

import java.util.function.Supplier;

public final class EnumDefaultSupplier4 implements Supplier {
    /**
     * Only selector: 0 to 28 map to explicit cases, and every other value, such as 29, 30 or -1,
     * reaches RealtimeReasoningEffort.a.
     */
    public final int variant;

    public EnumDefaultSupplier4(int i) {
        this.variant = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Rough grouping by case: 0 to 3 list and retrieve parameter types, 4 and 5 organization
        // admin models, 6 to 12 realtime rate limits and audio settings, 13 a webhook event, 14 to
        // 27 conversation item parts, and 28 the function tool type.
        switch (this.variant) {
            case 0:
                return com.openai.models.evals.runs.outputitems.OutputItemListParams.Order.a();
            case 1:
                return com.openai.models.evals.runs.outputitems.OutputItemListParams.Status.a();
            case 2:
                return com.openai.models.finetuning.checkpoints.permissions.PermissionListParams.Order.a();
            case 3:
                return com.openai.models.finetuning.checkpoints.permissions.PermissionRetrieveParams.Order.a();
            case 4:
                return com.openai.models.admin.organization.projects.apikeys.ProjectApiKey.Owner.Type.a();
            case 5:
                return com.openai.models.admin.organization.projects.serviceaccounts.ProjectServiceAccount.Role.a();
            case 6:
                return com.openai.models.realtime.RateLimitsUpdatedEvent.RateLimit.Name.a();
            // Same simple names as case 6 but from the beta.realtime package, so the two cases
            // call different methods.
            case 7:
                return com.openai.models.beta.realtime.RateLimitsUpdatedEvent.RateLimit.Name.a();
            case 8:
                return com.openai.models.realtime.RealtimeAudioConfigOutput.Voice.UnionMember1.a();
            case 9:
                return com.openai.models.realtime.RealtimeAudioFormats.AudioPcm.Type.a();
            case 10:
                return com.openai.models.realtime.RealtimeAudioFormats.AudioPcma.Type.a();
            case 11:
                return com.openai.models.realtime.RealtimeAudioFormats.AudioPcmu.Type.a();
            case 12:
                return com.openai.models.realtime.RealtimeAudioInputTurnDetection.SemanticVad.Eagerness.a();
            case 13:
                return com.openai.models.webhooks.RealtimeCallIncomingWebhookEvent.Object.a();
            case 14:
                return com.openai.models.realtime.RealtimeConversationItemAssistantMessage.Content.Type.a();
            case 15:
                return com.openai.models.realtime.RealtimeConversationItemAssistantMessage.Object.a();
            case 16:
                return com.openai.models.realtime.RealtimeConversationItemAssistantMessage.Status.a();
            case 17:
                return com.openai.models.realtime.RealtimeConversationItemFunctionCall.Object.a();
            case 18:
                return com.openai.models.realtime.RealtimeConversationItemFunctionCall.Status.a();
            case 19:
                return com.openai.models.realtime.RealtimeConversationItemFunctionCallOutput.Object.a();
            case 20:
                return com.openai.models.realtime.RealtimeConversationItemFunctionCallOutput.Status.a();
            case 21:
                return com.openai.models.realtime.RealtimeConversationItemSystemMessage.Content.Type.a();
            case 22:
                return com.openai.models.realtime.RealtimeConversationItemSystemMessage.Object.a();
            case 23:
                return com.openai.models.realtime.RealtimeConversationItemSystemMessage.Status.a();
            case 24:
                return com.openai.models.realtime.RealtimeConversationItemUserMessage.Content.Detail.a();
            case 25:
                return com.openai.models.realtime.RealtimeConversationItemUserMessage.Content.Type.a();
            case 26:
                return com.openai.models.realtime.RealtimeConversationItemUserMessage.Object.a();
            case 27:
                return com.openai.models.realtime.RealtimeConversationItemUserMessage.Status.a();
            case 28:
                return com.openai.models.realtime.RealtimeFunctionTool.Type.a();
            default:
                return com.openai.models.realtime.RealtimeReasoningEffort.a();
        }
    }
}
