package unnamed;

import com.openai.models.beta.realtime.sessions.Session;
import com.openai.models.beta.realtime.sessions.SessionCreateParams;
import com.openai.models.beta.realtime.sessions.SessionCreateResponse;
import com.openai.services.async.beta.chatkit.SessionServiceAsyncImpl;
import com.openai.services.blocking.beta.chatkit.SessionServiceImpl;

import java.util.function.Consumer;

/**
 * Consumer that forwards each accepted value, together with a stored Invocable, to one of thirty
 * static helpers on OpenAI session model and service classes, chosen by a fixed kind. Both the
 * kind and the callback are set once at construction, and accept keeps no other state. Kinds 0 to
 * 28 select specific helpers, and any other kind, including a negative one, reaches the default.
 */
public final class ResponseBinder implements Consumer {
    public final int kind;
    /**
     * Passed unchanged as the first argument to every helper call below.
     */
    public final Invocable callback;

    public ResponseBinder(int kind, Invocable callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        final int i = this.kind;
        final Invocable invocable = this.callback;
        switch (i) {
            // Kinds 0 and 1 go to helpers a and b on the realtime Session.TurnDetection.
            case 0:
                Session.TurnDetection.a(invocable, value);
                return;
            case 1:
                Session.TurnDetection.b(invocable, value);
                return;
            // Kinds 2 to 15 target Body helpers. The realtime SessionCreateParams is the imported
            // one, and the chatkit SessionCreateParams shares its simple name, so it is written
            // fully qualified in kinds 3, 6 and 8.
            case 2:
                SessionCreateParams.Body.f(invocable, value);
                return;
            case 3:
                com.openai.models.beta.chatkit.sessions.SessionCreateParams.Body.b(invocable, value);
                return;
            case 4:
                SessionCreateParams.Body.c(invocable, value);
                return;
            case 5:
                SessionCreateParams.Body.k(invocable, value);
                return;
            case 6:
                com.openai.models.beta.chatkit.sessions.SessionCreateParams.Body.a(invocable, value);
                return;
            case 7:
                SessionCreateParams.Body.i(invocable, value);
                return;
            case 8:
                com.openai.models.beta.chatkit.sessions.SessionCreateParams.Body.c(invocable, value);
                return;
            case 9:
                SessionCreateParams.Body.g(invocable, value);
                return;
            case 10:
                SessionCreateParams.Body.a(invocable, value);
                return;
            case 11:
                SessionCreateParams.Body.d(invocable, value);
                return;
            case 12:
                SessionCreateParams.Body.j(invocable, value);
                return;
            case 13:
                SessionCreateParams.Body.e(invocable, value);
                return;
            case 14:
                SessionCreateParams.Body.b(invocable, value);
                return;
            case 15:
                SessionCreateParams.Body.h(invocable, value);
                return;
            // Kinds 16 to 20 use types nested in the realtime SessionCreateParams: client secret,
            // input audio noise reduction, tool and turn detection.
            case 16:
                SessionCreateParams.ClientSecret.a(invocable, value);
                return;
            case 17:
                SessionCreateParams.InputAudioNoiseReduction.a(invocable, value);
                return;
            case 18:
                SessionCreateParams.Tool.a(invocable, value);
                return;
            case 19:
                SessionCreateParams.TurnDetection.b(invocable, value);
                return;
            case 20:
                SessionCreateParams.TurnDetection.a(invocable, value);
                return;
            // Kinds 21 to 27 go to SessionCreateResponse helpers a through f, in a shuffled order,
            // and then to its Tool type.
            case 21:
                SessionCreateResponse.a(invocable, value);
                return;
            case 22:
                SessionCreateResponse.c(invocable, value);
                return;
            case 23:
                SessionCreateResponse.b(invocable, value);
                return;
            case 24:
                SessionCreateResponse.d(invocable, value);
                return;
            case 25:
                SessionCreateResponse.e(invocable, value);
                return;
            case 26:
                SessionCreateResponse.f(invocable, value);
                return;
            case 27:
                SessionCreateResponse.Tool.a(invocable, value);
                return;
            // Kind 28 uses helper c on the raw-response part of the asynchronous chatkit session
            // service. The default uses helper a on the raw-response part of the blocking service,
            // so kind 29 and kind 99 both reach it.
            case 28:
                SessionServiceAsyncImpl.WithRawResponseImpl.c(invocable, value);
                return;
            default:
                SessionServiceImpl.WithRawResponseImpl.a(invocable, value);
                return;
        }
    }
}
