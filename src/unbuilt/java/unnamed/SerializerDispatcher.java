/*
 * Forwards each accepted value, together with a fixed Invocable target, to one of thirty static
 * two-argument methods on OpenAI transcription model types, chosen by the kind set at
 * construction. Nothing is returned or stored, so any effect comes from the called method.
 */
package unnamed;

import com.openai.models.audio.transcriptions.Transcription;
import com.openai.models.audio.transcriptions.TranscriptionCreateParams;
import com.openai.models.audio.transcriptions.TranscriptionDiarized;
import com.openai.models.beta.realtime.transcriptionsessions.TranscriptionSession;
import com.openai.models.beta.realtime.transcriptionsessions.TranscriptionSessionCreateParams;
import com.openai.models.realtime.TranscriptionSessionUpdate;

import java.util.function.Consumer;

public final class SerializerDispatcher implements Consumer {
  /**
   * Kinds 0 to 28 have explicit cases, and any other value, negatives included, takes the default
   * TranscriptionSessionUpdate.Session.b. Renumbering redirects values for every existing
   * instance.
   */
  public final int kind;
  public final Invocable target;

  public SerializerDispatcher(int kind, Invocable target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    int kind = this.kind;
    Invocable target = this.target;
    // The method letter called does not follow kind order: for example, kinds 1 to 4 call a, c, b
    // and d on TranscriptionCreateParams.Body.
    switch (kind) {
      case 0: Transcription.Usage.Tokens.a(target, arg); break;
      case 1: TranscriptionCreateParams.Body.a(target, arg); break;
      case 2: TranscriptionCreateParams.Body.c(target, arg); break;
      case 3: TranscriptionCreateParams.Body.b(target, arg); break;
      case 4: TranscriptionCreateParams.Body.d(target, arg); break;
      case 5: TranscriptionDiarized.a(target, arg); break;
      case 6: TranscriptionDiarized.Usage.Tokens.a(target, arg); break;
      // Kinds 7 to 9 call b, c and a on the beta.realtime.transcriptionsessions
      // TranscriptionSession.
      case 7: TranscriptionSession.b(target, arg); break;
      case 8: TranscriptionSession.c(target, arg); break;
      case 9: TranscriptionSession.a(target, arg); break;
      case 10: TranscriptionSession.InputAudioTranscription.a(target, arg); break;
      case 11: TranscriptionSessionCreateParams.Body.b(target, arg); break;
      case 12: TranscriptionSessionCreateParams.Body.e(target, arg); break;
      case 13: TranscriptionSessionCreateParams.Body.d(target, arg); break;
      case 14: TranscriptionSessionCreateParams.Body.c(target, arg); break;
      case 15: TranscriptionSessionCreateParams.Body.a(target, arg); break;
      case 16: TranscriptionSessionCreateParams.Body.f(target, arg); break;
      case 17: TranscriptionSessionCreateParams.ClientSecret.a(target, arg); break;
      case 18: TranscriptionSessionCreateParams.ClientSecret.ExpiresAt.a(target, arg); break;
      case 19: TranscriptionSessionCreateParams.InputAudioNoiseReduction.a(target, arg); break;
      case 20: TranscriptionSessionCreateParams.InputAudioTranscription.a(target, arg); break;
      case 21: TranscriptionSessionCreateParams.TurnDetection.a(target, arg); break;
      case 22: TranscriptionSessionCreateParams.TurnDetection.b(target, arg); break;
      // Kinds 23, 25 and 27, and the default, use the imported realtime
      // TranscriptionSessionUpdate. Kinds 24, 26 and 28 use the beta.realtime class of the same
      // name, so the suffix letter alone does not identify the method.
      case 23: TranscriptionSessionUpdate.Session.c(target, arg); break;
      case 24: com.openai.models.beta.realtime.TranscriptionSessionUpdate.Session.a(target, arg); break;
      case 25: TranscriptionSessionUpdate.Session.e(target, arg); break;
      case 26: com.openai.models.beta.realtime.TranscriptionSessionUpdate.Session.d(target, arg); break;
      case 27: TranscriptionSessionUpdate.Session.a(target, arg); break;
      case 28: com.openai.models.beta.realtime.TranscriptionSessionUpdate.Session.b(target, arg); break;
      default: TranscriptionSessionUpdate.Session.b(target, arg); break;
    }
  }
}
