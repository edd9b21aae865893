/*
 * A single Supplier class that stands in for many suppliers. The index chosen at construction
 * picks which static a() factory get() calls, each on a nested type of the com.openai realtime
 * session, speech, step listing, skill listing or grader models. The index is final, so a given
 * instance calls the same factory on every get().
 */
package unnamed;

import com.openai.models.audio.speech.SpeechCreateParams;
import com.openai.models.audio.speech.SpeechModel;
import com.openai.models.beta.realtime.SessionUpdateEvent;
import com.openai.models.beta.realtime.sessions.SessionCreateParams;
import com.openai.models.beta.realtime.sessions.SessionCreateResponse;
import com.openai.models.beta.threads.runs.steps.StepListParams;
import com.openai.models.graders.gradermodels.StringCheckGrader;
import com.openai.models.skills.SkillListParams;

import java.util.function.Supplier;

public final class EnumDefaultSupplier3 implements Supplier {
  /**
   * Chooses the branch in get(): each of 0 to 28 names one factory, and every other value,
   * including negatives and numbers above 28, falls to the default branch.
   */
  public final int index;

  /**
   * The index is not range-checked here; an out-of-range value is stored as given and only takes
   * effect in get().
   */
  public EnumDefaultSupplier3(int index) {
    this.index = index;
  }

  @Override
  public final Object get() {
    // Example: new EnumDefaultSupplier3(9).get() calls SessionCreateParams.Voice.a(), while index
    // 22 reaches a type also named Voice under SessionUpdateEvent.Session, so nearby indices can
    // hit types with the same simple name under different parents.
    switch (index) {
      case 0:
        return SessionCreateParams.ClientSecret.ExpiresAfter.Anchor.a();
      case 1:
        return SessionCreateParams.InputAudioFormat.a();
      case 2:
        return SessionCreateParams.InputAudioNoiseReduction.Type.a();
      case 3:
        return SessionCreateParams.Modality.a();
      case 4:
        return SessionCreateParams.Model.a();
      case 5:
        return SessionCreateParams.OutputAudioFormat.a();
      case 6:
        return SessionCreateParams.Tool.Type.a();
      case 7:
        return SessionCreateParams.TurnDetection.Eagerness.a();
      case 8:
        return SessionCreateParams.TurnDetection.Type.a();
      case 9:
        return SessionCreateParams.Voice.a();
      // Indices 10 to 12 move to SessionCreateResponse types, and 13 to 22 repeat the session
      // field types under SessionUpdateEvent.Session.
      case 10:
        return SessionCreateResponse.Modality.a();
      case 11:
        return SessionCreateResponse.Tool.Type.a();
      case 12:
        return SessionCreateResponse.Voice.a();
      case 13:
        return SessionUpdateEvent.Session.ClientSecret.ExpiresAfter.Anchor.a();
      case 14:
        return SessionUpdateEvent.Session.InputAudioFormat.a();
      case 15:
        return SessionUpdateEvent.Session.InputAudioNoiseReduction.Type.a();
      case 16:
        return SessionUpdateEvent.Session.Modality.a();
      case 17:
        return SessionUpdateEvent.Session.Model.a();
      case 18:
        return SessionUpdateEvent.Session.OutputAudioFormat.a();
      case 19:
        return SessionUpdateEvent.Session.Tool.Type.a();
      case 20:
        return SessionUpdateEvent.Session.TurnDetection.Eagerness.a();
      case 21:
        return SessionUpdateEvent.Session.TurnDetection.Type.a();
      case 22:
        return SessionUpdateEvent.Session.Voice.a();
      case 23:
        return SkillListParams.Order.a();
      case 24:
        return SpeechCreateParams.ResponseFormat.a();
      case 25:
        return SpeechCreateParams.StreamFormat.a();
      case 26:
        return SpeechCreateParams.Voice.UnionMember1.a();
      case 27:
        return SpeechModel.a();
      case 28:
        return StepListParams.Order.a();
      // Catches every index outside 0 to 28, such as 29, 100 or -1, so a bad index does not fail
      // but returns the StringCheckGrader.Operation result.
      default:
        return StringCheckGrader.Operation.a();
    }
  }
}
