/*
 * Hands each input, with an Invocable fixed at construction, to one static helper on an OpenAI
 * async service class and returns that helper's result; the mode given at construction picks the
 * helper. Modes 0 to 15 go to two thread services, 16 to 27 to the transcription, transcription
 * session and translation services, and 28 plus the default to the upload service.
 */
package unnamed;

import com.openai.services.async.UploadServiceAsyncImpl;
import com.openai.services.async.audio.TranscriptionServiceAsyncImpl;
import com.openai.services.async.audio.TranslationServiceAsyncImpl;
import com.openai.services.async.beta.chatkit.ThreadServiceAsyncImpl;
import com.openai.services.async.beta.realtime.TranscriptionSessionServiceAsyncImpl;

import java.util.function.Function;

public final class WithRawResponseFunction implements Function {
   // Selects which service callback is applied.
   public final int switching_field;
   public final Invocable delegate;

   public WithRawResponseFunction(int switchingField, Invocable delegate) {
      this.switching_field = switchingField;
      this.delegate = delegate;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.switching_field) {
      case 0:
         // Unqualified ThreadServiceAsyncImpl is the beta.chatkit import; the beta thread service,
         // a different class with the same simple name, is written fully qualified.
         return ThreadServiceAsyncImpl.WithRawResponseImpl.b(this.delegate, input);
      case 1:
         // The two thread services alternate irregularly: chatkit handles 0, 2, 4, 6, 7, 9, 11 and
         // 13, and beta handles the rest up to 15, so check the package before renumbering.
         return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.h(this.delegate, input);
      case 2:
         return ThreadServiceAsyncImpl.WithRawResponseImpl.f(this.delegate, input);
      case 3:
         return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.i(this.delegate, input);
      case 4:
         return ThreadServiceAsyncImpl.WithRawResponseImpl.i(this.delegate, input);
      case 5:
         return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.l(this.delegate, input);
      case 6:
         return ThreadServiceAsyncImpl.WithRawResponseImpl.c(this.delegate, input);
      case 7:
         return ThreadServiceAsyncImpl.WithRawResponseImpl.h(this.delegate, input);
      case 8:
         return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.j(this.delegate, input);
      case 9:
         return ThreadServiceAsyncImpl.WithRawResponseImpl.g(this.delegate, input);
      case 10:
         return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.a(this.delegate, input);
      case 11:
         return ThreadServiceAsyncImpl.WithRawResponseImpl.d(this.delegate, input);
      case 12:
         return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.k(this.delegate, input);
      case 13:
         return ThreadServiceAsyncImpl.WithRawResponseImpl.e(this.delegate, input);
      case 14:
         // Both services have a helper named e, at modes 13 and 14, and only the package tells
         // them apart.
         return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.e(this.delegate, input);
      case 15:
         return com.openai.services.async.beta.ThreadServiceAsyncImpl.WithRawResponseImpl.f(this.delegate, input);
      case 16:
         // Modes 16 and 17 call helpers on the transcription service itself, while 18 to 21 go
         // through its WithRawResponseImpl.
         return TranscriptionServiceAsyncImpl.b(this.delegate, input);
      case 17:
         return TranscriptionServiceAsyncImpl.a(this.delegate, input);
      case 18:
         return TranscriptionServiceAsyncImpl.WithRawResponseImpl.c(this.delegate, input);
      case 19:
         return TranscriptionServiceAsyncImpl.WithRawResponseImpl.d(this.delegate, input);
      case 20:
         return TranscriptionServiceAsyncImpl.WithRawResponseImpl.a(this.delegate, input);
      case 21:
         return TranscriptionServiceAsyncImpl.WithRawResponseImpl.b(this.delegate, input);
      case 22:
         // The transcription session and translation services follow one pattern: an outer helper
         // (22, 25) and then two raw-response helpers (23 and 24, 26 and 27).
         return TranscriptionSessionServiceAsyncImpl.a(this.delegate, input);
      case 23:
         return TranscriptionSessionServiceAsyncImpl.WithRawResponseImpl.a(this.delegate, input);
      case 24:
         return TranscriptionSessionServiceAsyncImpl.WithRawResponseImpl.b(this.delegate, input);
      case 25:
         return TranslationServiceAsyncImpl.a(this.delegate, input);
      case 26:
         return TranslationServiceAsyncImpl.WithRawResponseImpl.b(this.delegate, input);
      case 27:
         return TranslationServiceAsyncImpl.WithRawResponseImpl.a(this.delegate, input);
      case 28:
         return UploadServiceAsyncImpl.c(this.delegate, input);
      default:
         // Every mode outside 0 to 28 lands here, so an unknown mode such as 29 or -1 still
         // returns this upload helper's result instead of failing.
         return UploadServiceAsyncImpl.a(this.delegate, input);
      }
   }
}
