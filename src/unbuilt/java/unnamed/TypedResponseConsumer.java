/*
 * Routes each accepted value, together with an Invocable fixed at construction, to one static
 * helper on an OpenAI SDK model or service class, picked by the mode. Modes 0 to 14 target
 * transcription session types in the realtime and beta realtime packages, 15 to 27 transcription,
 * translation and upload types, and 28 plus the default the two usage cost results. The value is
 * forwarded untouched.
 */
package unnamed;

import com.openai.models.audio.transcriptions.TranscriptionTextDeltaEvent;
import com.openai.models.audio.transcriptions.TranscriptionTextDoneEvent;
import com.openai.models.audio.transcriptions.TranscriptionVerbose;
import com.openai.models.audio.translations.TranslationCreateParams;
import com.openai.models.audio.translations.TranslationVerbose;
import com.openai.models.beta.realtime.TranscriptionSessionUpdate;
import com.openai.models.realtime.TranscriptionSessionUpdatedEvent;
import com.openai.models.uploads.Upload;
import com.openai.models.uploads.UploadCreateParams;
import com.openai.services.async.UploadServiceAsyncImpl;

import java.util.function.Consumer;

public final class TypedResponseConsumer implements Consumer {
   // Selects which model callback receives the value.
   public final int switching_field;
   public final Invocable delegate;

   /**
    * The mode comes first and the delegate second here, the reverse of the object-first
    * constructors elsewhere in this package.
    */
   public TypedResponseConsumer(int switchingField, Invocable delegate) {
      this.switching_field = switchingField;
      this.delegate = delegate;
   }

   @Override
   public final void accept(Object value) {
      switch(this.switching_field) {
      case 0:
         // Unqualified TranscriptionSessionUpdate is the beta.realtime import; the realtime class
         // of the same name is written fully qualified, as in modes 1, 6 and 9.
         TranscriptionSessionUpdate.Session.f(this.delegate, value);
         return;
      case 1:
         com.openai.models.realtime.TranscriptionSessionUpdate.Session.d(this.delegate, value);
         return;
      case 2:
         TranscriptionSessionUpdate.Session.c(this.delegate, value);
         return;
      case 3:
         TranscriptionSessionUpdate.Session.e(this.delegate, value);
         return;
      case 4:
         TranscriptionSessionUpdate.Session.ClientSecret.a(this.delegate, value);
         return;
      case 5:
         TranscriptionSessionUpdate.Session.ClientSecret.ExpiresAt.a(this.delegate, value);
         return;
      case 6:
         com.openai.models.realtime.TranscriptionSessionUpdate.Session.InputAudioNoiseReduction.a(this.delegate, value);
         return;
      case 7:
         // Modes 6 and 7 both call InputAudioNoiseReduction.a, but in different packages; changing
         // the package changes which model receives the value.
         com.openai.models.beta.realtime.TranscriptionSessionUpdate.Session.InputAudioNoiseReduction.a(this.delegate, value);
         return;
      case 8:
         com.openai.models.beta.realtime.TranscriptionSessionUpdate.Session.InputAudioTranscription.a(this.delegate, value);
         return;
      case 9:
         // Mode 9 uses the realtime TurnDetection, while modes 10 and 11 use two helpers on the
         // beta one.
         com.openai.models.realtime.TranscriptionSessionUpdate.Session.TurnDetection.a(this.delegate, value);
         return;
      case 10:
         com.openai.models.beta.realtime.TranscriptionSessionUpdate.Session.TurnDetection.a(this.delegate, value);
         return;
      case 11:
         com.openai.models.beta.realtime.TranscriptionSessionUpdate.Session.TurnDetection.b(this.delegate, value);
         return;
      case 12:
         // Modes 12 to 14 all target the realtime TranscriptionSessionUpdatedEvent.Session,
         // because the unqualified name in mode 13 resolves to the realtime import.
         com.openai.models.realtime.TranscriptionSessionUpdatedEvent.Session.b(this.delegate, value);
         return;
      case 13:
         TranscriptionSessionUpdatedEvent.Session.c(this.delegate, value);
         return;
      case 14:
         com.openai.models.realtime.TranscriptionSessionUpdatedEvent.Session.a(this.delegate, value);
         return;
      case 15:
         TranscriptionTextDeltaEvent.a(this.delegate, value);
         return;
      case 16:
         TranscriptionTextDoneEvent.b(this.delegate, value);
         return;
      case 17:
         TranscriptionTextDoneEvent.a(this.delegate, value);
         return;
      case 18:
         TranscriptionTextDoneEvent.Usage.a(this.delegate, value);
         return;
      case 19:
         TranscriptionVerbose.c(this.delegate, value);
         return;
      case 20:
         TranscriptionVerbose.a(this.delegate, value);
         return;
      case 21:
         TranscriptionVerbose.b(this.delegate, value);
         return;
      case 22:
         TranslationCreateParams.Body.a(this.delegate, value);
         return;
      case 23:
         TranslationVerbose.a(this.delegate, value);
         return;
      case 24:
         // Modes 24 and 25 target the upload model and its create params; 26 and 27 target the
         // raw-response layers of the async and blocking upload services.
         Upload.a(this.delegate, value);
         return;
      case 25:
         UploadCreateParams.Body.a(this.delegate, value);
         return;
      case 26:
         UploadServiceAsyncImpl.WithRawResponseImpl.d(this.delegate, value);
         return;
      case 27:
         com.openai.services.blocking.UploadServiceImpl.WithRawResponseImpl.a(this.delegate, value);
         return;
      case 28:
         com.openai.models.admin.organization.usage.UsageAudioSpeechesResponse.Data.Result.OrganizationCostsResult.a(this.delegate, value);
         return;
      default:
         // Any mode outside 0 to 28, including negatives, ends here; mode 29 or -1 reaches the
         // transcriptions usage cost result instead of raising an error.
         com.openai.models.admin.organization.usage.UsageAudioTranscriptionsResponse.Data.Result.OrganizationCostsResult.a(this.delegate, value);
      }
   }
}
