/*
 * Function that forwards its input, together with the stored client, to one of 30 static methods
 * in the async service implementation classes, chosen by kind. Because kind is final and set only
 * in the constructor, each instance always routes to the same method, and whatever that method
 * returns is passed back unchanged. Cases 0 and 1 go to the certificate raw-response class, 2 to
 * ChatCompletionServiceAsync, 3 to 8 to ChatCompletionServiceAsyncImpl, 9 to 20 to its
 * WithRawResponseImpl, 21 to 23 to the checkpoint classes, 24 to 26 to the client-secret classes,
 * and 27 upward to the completion classes.
 */
package unnamed;

import com.openai.services.async.CompletionServiceAsyncImpl;
import com.openai.services.async.admin.organization.CertificateServiceAsyncImpl;
import com.openai.services.async.chat.ChatCompletionServiceAsync;
import com.openai.services.async.chat.ChatCompletionServiceAsyncImpl;
import com.openai.services.async.finetuning.jobs.CheckpointServiceAsyncImpl;
import com.openai.services.async.realtime.ClientSecretServiceAsyncImpl;

import java.util.function.Function;

public final class ServiceRequestFunction implements Function {
    public final int kind;
    public final Invocable client;

    public ServiceRequestFunction(int kind, Invocable client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object apply(Object input) {
        // Explicit cases cover 0 to 28; for example kind 21 calls
        // CheckpointServiceAsyncImpl.a(client, input), and kind 2 is the only call on
        // ChatCompletionServiceAsync rather than an Impl class.
        switch (kind) {
            case 0:
                return CertificateServiceAsyncImpl.WithRawResponseImpl.j(this.client, input);
            case 1:
                return CertificateServiceAsyncImpl.WithRawResponseImpl.g(this.client, input);
            case 2:
                return ChatCompletionServiceAsync.a(this.client, input);
            case 3:
                return ChatCompletionServiceAsyncImpl.e(this.client, input);
            case 4:
                return ChatCompletionServiceAsyncImpl.d(this.client, input);
            case 5:
                return ChatCompletionServiceAsyncImpl.b(this.client, input);
            case 6:
                return ChatCompletionServiceAsyncImpl.g(this.client, input);
            case 7:
                return ChatCompletionServiceAsyncImpl.c(this.client, input);
            case 8:
                return ChatCompletionServiceAsyncImpl.f(this.client, input);
            case 9:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.e(this.client, input);
            case 10:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.b(this.client, input);
            case 11:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.m(this.client, input);
            case 12:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.f(this.client, input);
            case 13:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.h(this.client, input);
            case 14:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.g(this.client, input);
            case 15:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.d(this.client, input);
            case 16:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.i(this.client, input);
            case 17:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.j(this.client, input);
            case 18:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.a(this.client, input);
            case 19:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.l(this.client, input);
            case 20:
                return ChatCompletionServiceAsyncImpl.WithRawResponseImpl.c(this.client, input);
            case 21:
                return CheckpointServiceAsyncImpl.a(this.client, input);
            case 22:
                return CheckpointServiceAsyncImpl.WithRawResponseImpl.b(this.client, input);
            case 23:
                return CheckpointServiceAsyncImpl.WithRawResponseImpl.a(this.client, input);
            case 24:
                return ClientSecretServiceAsyncImpl.a(this.client, input);
            case 25:
                return ClientSecretServiceAsyncImpl.WithRawResponseImpl.b(this.client, input);
            case 26:
                return ClientSecretServiceAsyncImpl.WithRawResponseImpl.a(this.client, input);
            case 27:
                return CompletionServiceAsyncImpl.a(this.client, input);
            case 28:
                return CompletionServiceAsyncImpl.b(this.client, input);
            // Catches 29 and every other value, including negatives and numbers above 29, so an
            // unexpected kind still reaches the completion raw-response method instead of failing.
            default:
                return CompletionServiceAsyncImpl.WithRawResponseImpl.c(this.client, input);
        }
    }
}
