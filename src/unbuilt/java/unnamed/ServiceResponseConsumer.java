/*
 * Adapts a fixed Invocable callback into a java.util.function.Consumer whose target is chosen by
 * the kind given at construction. accept forwards the callback and the incoming object to one of
 * thirty static methods. The targets sit on the realtime transcription and translation request,
 * response, session and event models, their nested Audio, Input, NoiseReduction and ExpiresAfter
 * types, the truncation retention ratio, and Reasoning. Any value the target returns is dropped,
 * and kind and callback never change after construction.
 */
package unnamed;

import com.openai.models.Reasoning;
import com.openai.models.realtime.RealtimeTranscriptionSessionCreateRequest;
import com.openai.models.realtime.RealtimeTranslationClientSecretCreateRequest;
import com.openai.models.realtime.RealtimeTranslationOutputAudioDeltaEvent;
import com.openai.models.realtime.RealtimeTranslationSession;
import com.openai.models.realtime.RealtimeTranslationSessionCreateRequest;
import com.openai.models.realtime.RealtimeTranslationSessionUpdateRequest;
import com.openai.models.realtime.RealtimeTruncationRetentionRatio;
import com.openai.models.realtime.clientsecrets.RealtimeTranscriptionSessionCreateResponse;

import java.util.function.Consumer;

public final class ServiceResponseConsumer implements Consumer {
    /**
     * Values 0 to 28 select listed targets, and any other int, negative ones included, goes to
     * Reasoning.b.
     */
    public final int kind;
    public final Invocable callback;

    public ServiceResponseConsumer(int i, Invocable invocable) {
        this.kind = i;
        this.callback = invocable;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Invocable invocable = this.callback;
        // Groups: 0 is the transcription create request, 1 to 8 the transcription create response
        // and its nested audio types, 9 to 10 the client-secret request, 11 the audio delta event,
        // 12 to 15 the translation session, 16 to 20 its create request, 21 to 25 its update
        // request, 26 the retention ratio, and 27 onward Reasoning.
        switch (i) {
            case 0:
                RealtimeTranscriptionSessionCreateRequest.a(invocable, obj);
                break;
            case 1:
                // This RealtimeTranscriptionSessionCreateResponse is the clientsecrets class from
                // its import, not one in the realtime package.
                RealtimeTranscriptionSessionCreateResponse.a(invocable, obj);
                break;
            case 2:
                RealtimeTranscriptionSessionCreateResponse.b(invocable, obj);
                break;
            case 3:
                RealtimeTranscriptionSessionCreateResponse.Audio.a(invocable, obj);
                break;
            case 4:
                RealtimeTranscriptionSessionCreateResponse.Audio.Input.a(invocable, obj);
                break;
            case 5:
                RealtimeTranscriptionSessionCreateResponse.Audio.Input.b(invocable, obj);
                break;
            case 6:
                RealtimeTranscriptionSessionCreateResponse.Audio.Input.c(invocable, obj);
                break;
            case 7:
                RealtimeTranscriptionSessionCreateResponse.Audio.Input.d(invocable, obj);
                break;
            case 8:
                RealtimeTranscriptionSessionCreateResponse.Audio.Input.NoiseReduction.a(invocable, obj);
                break;
            case 9:
                RealtimeTranslationClientSecretCreateRequest.a(invocable, obj);
                break;
            case 10:
                RealtimeTranslationClientSecretCreateRequest.ExpiresAfter.a(invocable, obj);
                break;
            case 11:
                RealtimeTranslationOutputAudioDeltaEvent.a(invocable, obj);
                break;
            case 12:
                // Kind numbers do not follow method letters. Here 12 calls b and 13 calls a, and
                // the same holds for 17 and 18, 19 and 20, and 22 and 23, so check each case when
                // renumbering.
                RealtimeTranslationSession.Audio.b(invocable, obj);
                break;
            case 13:
                RealtimeTranslationSession.Audio.a(invocable, obj);
                break;
            case 14:
                RealtimeTranslationSession.Audio.Input.a(invocable, obj);
                break;
            case 15:
                RealtimeTranslationSession.Audio.Input.b(invocable, obj);
                break;
            case 16:
                RealtimeTranslationSessionCreateRequest.a(invocable, obj);
                break;
            case 17:
                RealtimeTranslationSessionCreateRequest.Audio.b(invocable, obj);
                break;
            case 18:
                RealtimeTranslationSessionCreateRequest.Audio.a(invocable, obj);
                break;
            case 19:
                RealtimeTranslationSessionCreateRequest.Audio.Input.b(invocable, obj);
                break;
            case 20:
                RealtimeTranslationSessionCreateRequest.Audio.Input.a(invocable, obj);
                break;
            case 21:
                RealtimeTranslationSessionUpdateRequest.a(invocable, obj);
                break;
            case 22:
                RealtimeTranslationSessionUpdateRequest.Audio.b(invocable, obj);
                break;
            case 23:
                RealtimeTranslationSessionUpdateRequest.Audio.a(invocable, obj);
                break;
            case 24:
                RealtimeTranslationSessionUpdateRequest.Audio.Input.a(invocable, obj);
                break;
            case 25:
                RealtimeTranslationSessionUpdateRequest.Audio.Input.b(invocable, obj);
                break;
            case 26:
                RealtimeTruncationRetentionRatio.a(invocable, obj);
                break;
            case 27:
                Reasoning.c(invocable, obj);
                break;
            case 28:
                Reasoning.a(invocable, obj);
                break;
            default:
                // Kind 29 and every unlisted value end here.
                Reasoning.b(invocable, obj);
                break;
        }
    }
}
