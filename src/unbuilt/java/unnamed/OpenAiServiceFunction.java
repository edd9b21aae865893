package unnamed;

import com.openai.services.async.admin.organization.AdminApiKeyServiceAsyncImpl;
import com.openai.services.async.admin.organization.projects.ApiKeyServiceAsyncImpl;
import com.openai.services.async.beta.AssistantServiceAsyncImpl;

import java.util.function.Function;

/**
 * Function that passes its argument, together with the stored Invocable, to one static method
 * chosen by kind. Kinds 0 to 11 go to AdminApiKeyServiceAsyncImpl, with 4 to 11 on its
 * WithRawResponseImpl. Kinds 12 to 20 go to ApiKeyServiceAsyncImpl, with 15 to 20 on its
 * WithRawResponseImpl. Kinds 21 and up go to AssistantServiceAsyncImpl, with 26 and up on its
 * WithRawResponseImpl.
 */
public final class OpenAiServiceFunction implements Function {
    public final int kind;
    public final Invocable service;

    /**
     * kind is fixed at construction, so each instance always calls the same target.
     */
    public OpenAiServiceFunction(int i, Invocable invocable) {
        kind = i;
        service = invocable;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Invocable invocable = this.service;
        // No kind is rejected. Any value above 28, or a negative one, falls through to default.
        switch (i) {
            case 0:
                return AdminApiKeyServiceAsyncImpl.b(invocable, obj);
            case 1:
                return AdminApiKeyServiceAsyncImpl.a(invocable, obj);
            case 2:
                return AdminApiKeyServiceAsyncImpl.d(invocable, obj);
            case 3:
                return AdminApiKeyServiceAsyncImpl.c(invocable, obj);
            case 4:
                return AdminApiKeyServiceAsyncImpl.WithRawResponseImpl.e(invocable, obj);
            case 5:
                return AdminApiKeyServiceAsyncImpl.WithRawResponseImpl.i(invocable, obj);
            case 6:
                return AdminApiKeyServiceAsyncImpl.WithRawResponseImpl.g(invocable, obj);
            case 7:
                return AdminApiKeyServiceAsyncImpl.WithRawResponseImpl.f(invocable, obj);
            case 8:
                return AdminApiKeyServiceAsyncImpl.WithRawResponseImpl.c(invocable, obj);
            case 9:
                return AdminApiKeyServiceAsyncImpl.WithRawResponseImpl.b(invocable, obj);
            case 10:
                return AdminApiKeyServiceAsyncImpl.WithRawResponseImpl.a(invocable, obj);
            case 11:
                return AdminApiKeyServiceAsyncImpl.WithRawResponseImpl.h(invocable, obj);
            case 12:
                return ApiKeyServiceAsyncImpl.c(invocable, obj);
            case 13:
                return ApiKeyServiceAsyncImpl.b(invocable, obj);
            case 14:
                return ApiKeyServiceAsyncImpl.a(invocable, obj);
            case 15:
                return ApiKeyServiceAsyncImpl.WithRawResponseImpl.d(invocable, obj);
            case 16:
                return ApiKeyServiceAsyncImpl.WithRawResponseImpl.e(invocable, obj);
            case 17:
                return ApiKeyServiceAsyncImpl.WithRawResponseImpl.a(invocable, obj);
            case 18:
                return ApiKeyServiceAsyncImpl.WithRawResponseImpl.b(invocable, obj);
            case 19:
                return ApiKeyServiceAsyncImpl.WithRawResponseImpl.f(invocable, obj);
            case 20:
                return ApiKeyServiceAsyncImpl.WithRawResponseImpl.g(invocable, obj);
            case 21:
                return AssistantServiceAsyncImpl.c(invocable, obj);
            case 22:
                return AssistantServiceAsyncImpl.b(invocable, obj);
            case 23:
                return AssistantServiceAsyncImpl.d(invocable, obj);
            case 24:
                return AssistantServiceAsyncImpl.e(invocable, obj);
            case 25:
                return AssistantServiceAsyncImpl.a(invocable, obj);
            case 26:
                return AssistantServiceAsyncImpl.WithRawResponseImpl.k(invocable, obj);
            case 27:
                return AssistantServiceAsyncImpl.WithRawResponseImpl.f(invocable, obj);
            case 28:
                return AssistantServiceAsyncImpl.WithRawResponseImpl.j(invocable, obj);
            // For example, kind 29 and kind 100 both land here, as does any other kind outside 0
            // to 28.
            default:
                return AssistantServiceAsyncImpl.WithRawResponseImpl.h(invocable, obj);

        }
    }
}
