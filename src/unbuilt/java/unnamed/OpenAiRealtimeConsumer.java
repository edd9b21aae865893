/*
 * Dispatches each accepted value, together with the stored Invocable target, to one of thirty
 * static helpers on the realtime session, session-create request and session-create response
 * classes, picked by kind. Nothing else is stored, so an instance's behavior is fixed once built.
 */
package unnamed;

import com.openai.models.realtime.RealtimeSession;
import com.openai.models.realtime.RealtimeSessionCreateRequest;
import com.openai.models.realtime.clientsecrets.RealtimeSessionCreateResponse;

public final class OpenAiRealtimeConsumer implements java.util.function.Consumer {
    /**
     * Values 0 to 28 select named cases; 29 and every other int, negatives included, run the
     * default RealtimeSessionCreateResponse.i helper.
     */
    public final int kind;
    public final Invocable target;

    public OpenAiRealtimeConsumer(int kind, Invocable target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Invocable target = this.target;
        // Helper letters do not follow case order, so each kind value is tied to a specific helper
        // and any reordering changes behavior without an error.
        switch (this.kind) {
            // Kinds 0 to 8 call nine top-level RealtimeSession helpers; 9 and 10 call helpers on
            // its nested InputAudioNoiseReduction and TurnDetection.SemanticVad types. The value t
            // is passed as a plain Object with no cast here.
            case 0:
                RealtimeSession.a(target, t);
                return;
            case 1:
                RealtimeSession.f(target, t);
                return;
            case 2:
                RealtimeSession.c(target, t);
                return;
            case 3:
                RealtimeSession.k(target, t);
                return;
            case 4:
                RealtimeSession.j(target, t);
                return;
            case 5:
                RealtimeSession.i(target, t);
                return;
            case 6:
                RealtimeSession.b(target, t);
                return;
            case 7:
                RealtimeSession.h(target, t);
                return;
            case 8:
                RealtimeSession.g(target, t);
                return;
            case 9:
                RealtimeSession.InputAudioNoiseReduction.a(target, t);
                return;
            case 10:
                RealtimeSession.TurnDetection.SemanticVad.a(target, t);
                return;
            // Kinds 11 to 20 use ten RealtimeSessionCreateRequest helpers.
            case 11:
                RealtimeSessionCreateRequest.a(target, t);
                return;
            case 12:
                RealtimeSessionCreateRequest.c(target, t);
                return;
            case 13:
                RealtimeSessionCreateRequest.i(target, t);
                return;
            case 14:
                RealtimeSessionCreateRequest.e(target, t);
                return;
            case 15:
                RealtimeSessionCreateRequest.h(target, t);
                return;
            case 16:
                RealtimeSessionCreateRequest.j(target, t);
                return;
            case 17:
                RealtimeSessionCreateRequest.b(target, t);
                return;
            case 18:
                RealtimeSessionCreateRequest.d(target, t);
                return;
            case 19:
                RealtimeSessionCreateRequest.f(target, t);
                return;
            case 20:
                RealtimeSessionCreateRequest.g(target, t);
                return;
            // Kinds 21 to 28 and the default use nine helpers of RealtimeSessionCreateResponse,
            // the one imported from the clientsecrets package.
            case 21:
                RealtimeSessionCreateResponse.g(target, t);
                return;
            case 22:
                RealtimeSessionCreateResponse.b(target, t);
                return;
            case 23:
                RealtimeSessionCreateResponse.c(target, t);
                return;
            case 24:
                RealtimeSessionCreateResponse.j(target, t);
                return;
            case 25:
                RealtimeSessionCreateResponse.f(target, t);
                return;
            case 26:
                RealtimeSessionCreateResponse.h(target, t);
                return;
            case 27:
                RealtimeSessionCreateResponse.d(target, t);
                return;
            case 28:
                RealtimeSessionCreateResponse.e(target, t);
                return;
            default:
                RealtimeSessionCreateResponse.i(target, t);
                return;
        }
    }
}
