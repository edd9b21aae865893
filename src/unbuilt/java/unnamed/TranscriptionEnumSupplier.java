/*
 * Yields one of thirty results chosen by a final integer, each from the static a() of a com.openai
 * type. The types cover transcription sessions, realtime session events, translation, uploads and
 * organization usage parameters. Since kind never changes, an instance always answers from the
 * same branch, and callers cast the Object it returns.
 */
package unnamed;

import com.openai.models.admin.organization.usage.UsageAudioSpeechesParams;
import com.openai.models.admin.organization.usage.UsageAudioTranscriptionsParams;
import com.openai.models.admin.organization.usage.UsageCodeInterpreterSessionsParams;
import com.openai.models.admin.organization.usage.UsageCompletionsParams;
import com.openai.models.admin.organization.usage.UsageCostsParams;
import com.openai.models.admin.organization.usage.UsageEmbeddingsParams;
import com.openai.models.admin.organization.usage.UsageImagesParams;
import com.openai.models.audio.translations.TranslationCreateParams;
import com.openai.models.beta.realtime.TranscriptionSessionUpdate;
import com.openai.models.beta.realtime.transcriptionsessions.TranscriptionSessionCreateParams;
import com.openai.models.realtime.TranscriptionSessionUpdatedEvent;
import com.openai.models.uploads.Upload;

import java.util.function.Supplier;

public final class TranscriptionEnumSupplier implements Supplier {
    /**
     * Fixed at construction. Values 0 to 28 map to named cases, and all other values fall through
     * to the default branch.
     */
    public final int kind;

    public TranscriptionEnumSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        // The unqualified TranscriptionSessionUpdate is the beta.realtime class. Cases 4, 5 and 11
        // name com.openai.models.realtime.TranscriptionSessionUpdate in full instead. Cases 5 and
        // 6, and cases 11 and 12, look alike but reach different enums.
        switch (this.kind) {
            case 0:
                return TranscriptionSessionCreateParams.Modality.a();
            case 1:
                return TranscriptionSessionCreateParams.TurnDetection.Eagerness.a();
            case 2:
                return TranscriptionSessionCreateParams.TurnDetection.Type.a();
            case 3:
                return TranscriptionSessionUpdate.Session.ClientSecret.ExpiresAt.Anchor.a();
            case 4:
                return com.openai.models.realtime.TranscriptionSessionUpdate.Session.Include.a();
            case 5:
                return com.openai.models.realtime.TranscriptionSessionUpdate.Session.InputAudioFormat.a();
            case 6:
                return TranscriptionSessionUpdate.Session.InputAudioFormat.a();
            case 7:
                return TranscriptionSessionUpdate.Session.InputAudioNoiseReduction.Type.a();
            case 8:
                return TranscriptionSessionUpdate.Session.InputAudioTranscription.Model.a();
            case 9:
                return TranscriptionSessionUpdate.Session.Modality.a();
            case 10:
                return TranscriptionSessionUpdate.Session.TurnDetection.Eagerness.a();
            case 11:
                return com.openai.models.realtime.TranscriptionSessionUpdate.Session.TurnDetection.Type.a();
            case 12:
                return TranscriptionSessionUpdate.Session.TurnDetection.Type.a();
            case 13:
                return TranscriptionSessionUpdatedEvent.Session.Modality.a();
            case 14:
                return TranslationCreateParams.ResponseFormat.a();
            case 15:
                return Upload.Status.a();
            // Kinds 16 to 29 come in pairs per usage parameter class: the even kind returns
            // BucketWidth.a() and the odd kind returns GroupBy.a(). For example, kind 24 gives
            // UsageCostsParams.BucketWidth.a() and kind 25 gives UsageCostsParams.GroupBy.a().
            case 16:
                return UsageAudioSpeechesParams.BucketWidth.a();
            case 17:
                return UsageAudioSpeechesParams.GroupBy.a();
            case 18:
                return UsageAudioTranscriptionsParams.BucketWidth.a();
            case 19:
                return UsageAudioTranscriptionsParams.GroupBy.a();
            case 20:
                return UsageCodeInterpreterSessionsParams.BucketWidth.a();
            case 21:
                return UsageCodeInterpreterSessionsParams.GroupBy.a();
            case 22:
                return UsageCompletionsParams.BucketWidth.a();
            case 23:
                return UsageCompletionsParams.GroupBy.a();
            case 24:
                return UsageCostsParams.BucketWidth.a();
            case 25:
                return UsageCostsParams.GroupBy.a();
            case 26:
                return UsageEmbeddingsParams.BucketWidth.a();
            case 27:
                return UsageEmbeddingsParams.GroupBy.a();
            case 28:
                return UsageImagesParams.BucketWidth.a();
            // Completes the last pair as kind 29. It also catches every value outside 0 to 28, so
            // such kinds return UsageImagesParams.GroupBy.a() rather than throwing.
            default:
                return UsageImagesParams.GroupBy.a();
        }
    }
}
