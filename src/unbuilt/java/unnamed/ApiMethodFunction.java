/*
 * A Function whose apply dispatches, by the kind fixed at construction, to one of 30 OpenAI async
 * service helpers. It passes the stored client and the call's argument, and returns whatever the
 * helper returns. Both fields are final, so an instance always follows the same route.
 */
package unnamed;

import com.openai.auth.AzureManagedIdentityTokenProvider;
import com.openai.azure.AzureOpenAIServiceVersion;
import com.openai.core.AutoPagerAsync;
import com.openai.services.async.BatchServiceAsyncImpl;
import com.openai.services.async.admin.organization.AuditLogServiceAsyncImpl;
import com.openai.services.async.beta.AssistantServiceAsyncImpl;
import com.openai.services.async.realtime.CallServiceAsyncImpl;

import java.util.function.Function;

public final class ApiMethodFunction implements Function {
  /**
   * Selects the route: 0–5 are assistant raw-response helpers, 6–8 audit log, 9 the async pager,
   * 10 the managed-identity token provider, 11 the service version companion, 12–23 batch, and
   * 24–28 realtime call helpers. The values are positional, so renumbering cases changes what
   * existing instances do.
   */
  public final int kind;
  /**
   * Passed unchanged as the first argument to whichever helper kind selects.
   */
  public final Invocable client;

  public ApiMethodFunction(int kind, Invocable client) {
    this.kind = kind;
    this.client = client;
  }

  @Override
  public final Object apply(Object params) {
    int kind = this.kind;
    Invocable client = this.client;
    // For example, kind 12 calls BatchServiceAsyncImpl.b(client, params) and returns its result.
    switch (kind) {
      case 0:
        return AssistantServiceAsyncImpl.WithRawResponseImpl.i(client, params);
      case 1:
        return AssistantServiceAsyncImpl.WithRawResponseImpl.g(client, params);
      case 2:
        return AssistantServiceAsyncImpl.WithRawResponseImpl.b(client, params);
      case 3:
        return AssistantServiceAsyncImpl.WithRawResponseImpl.c(client, params);
      case 4:
        return AssistantServiceAsyncImpl.WithRawResponseImpl.d(client, params);
      case 5:
        return AssistantServiceAsyncImpl.WithRawResponseImpl.e(client, params);
      case 6:
        return AuditLogServiceAsyncImpl.a(client, params);
      case 7:
        return AuditLogServiceAsyncImpl.WithRawResponseImpl.a(client, params);
      case 8:
        return AuditLogServiceAsyncImpl.WithRawResponseImpl.b(client, params);
      case 9:
        return AutoPagerAsync.c(client, params);
      case 10:
        return AzureManagedIdentityTokenProvider.b(client, params);
      case 11:
        return ((AzureOpenAIServiceVersion.Companion) null).a(client, params);
      case 12:
        return BatchServiceAsyncImpl.b(client, params);
      case 13:
        return BatchServiceAsyncImpl.c(client, params);
      case 14:
        return BatchServiceAsyncImpl.d(client, params);
      case 15:
        return BatchServiceAsyncImpl.a(client, params);
      case 16:
        return BatchServiceAsyncImpl.WithRawResponseImpl.b(client, params);
      case 17:
        return BatchServiceAsyncImpl.WithRawResponseImpl.e(client, params);
      case 18:
        return BatchServiceAsyncImpl.WithRawResponseImpl.a(client, params);
      case 19:
        return BatchServiceAsyncImpl.WithRawResponseImpl.c(client, params);
      case 20:
        return BatchServiceAsyncImpl.WithRawResponseImpl.h(client, params);
      case 21:
        return BatchServiceAsyncImpl.WithRawResponseImpl.i(client, params);
      case 22:
        return BatchServiceAsyncImpl.WithRawResponseImpl.f(client, params);
      case 23:
        return BatchServiceAsyncImpl.WithRawResponseImpl.g(client, params);
      case 24:
        return CallServiceAsyncImpl.WithRawResponseImpl.a(client, params);
      case 25:
        return CallServiceAsyncImpl.WithRawResponseImpl.e(client, params);
      case 26:
        return CallServiceAsyncImpl.WithRawResponseImpl.g(client, params);
      case 27:
        return CallServiceAsyncImpl.WithRawResponseImpl.h(client, params);
      case 28:
        return CallServiceAsyncImpl.WithRawResponseImpl.b(client, params);
      // Every kind not listed, including 29, negative and larger values, lands here rather than
      // failing.
      default:
        return CallServiceAsyncImpl.WithRawResponseImpl.i(client, params);
    }
  }
}
