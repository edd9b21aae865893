/*
 * Yields one of thirty results chosen by an integer fixed at construction. Most branches return
 * the static a() of an image- or input-related com.openai model type, and one builds an empty
 * ArrayDeque. Because kind is final, an instance always takes the same branch. It can therefore be
 * handed out wherever a raw Supplier is expected, with the caller casting the Object it returns.
 */
package unnamed;

import com.openai.models.beta.threads.messages.ImageFile;
import com.openai.models.beta.threads.messages.ImageFileDelta;
import com.openai.models.beta.threads.messages.ImageUrl;
import com.openai.models.beta.threads.messages.ImageUrlDelta;
import com.openai.models.images.ImageEditPartialImageEvent;
import com.openai.models.images.ImageGenCompletedEvent;
import com.openai.models.images.ImageGenPartialImageEvent;
import com.openai.models.images.ImageGenerateParams;
import com.openai.models.images.ImageModel;
import com.openai.models.images.ImagesResponse;
import com.openai.models.responses.inputitems.InputItemListParams;
import com.openai.models.responses.inputtokens.InputTokenCountParams;

import java.util.ArrayDeque;
import java.util.function.Supplier;

public final class ImageEnumSupplier implements Supplier {
    /**
     * This branch selector is set once in the constructor. Values 0 to 28 pick a named case; any
     * other value, including negatives and numbers above 28, falls to the default branch.
     */
    public final int kind;

    public ImageEnumSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        // No state is kept between calls, so get() may run repeatedly. For example, kind 20
        // returns ImageModel.a() every time.
        switch (this.kind) {
            case 0:
                return ImageEditPartialImageEvent.OutputFormat.a();
            case 1:
                return ImageEditPartialImageEvent.Quality.a();
            case 2:
                return ImageEditPartialImageEvent.Size.a();
            case 3:
                return ImageFile.Detail.a();
            case 4:
                return ImageFileDelta.Detail.a();
            case 5:
                return ImageGenCompletedEvent.Background.a();
            case 6:
                return ImageGenCompletedEvent.OutputFormat.a();
            case 7:
                return ImageGenCompletedEvent.Quality.a();
            case 8:
                return ImageGenCompletedEvent.Size.a();
            case 9:
                return ImageGenPartialImageEvent.Background.a();
            case 10:
                return ImageGenPartialImageEvent.OutputFormat.a();
            case 11:
                return ImageGenPartialImageEvent.Quality.a();
            case 12:
                return ImageGenPartialImageEvent.Size.a();
            case 13:
                return ImageGenerateParams.Background.a();
            case 14:
                return ImageGenerateParams.Moderation.a();
            case 15:
                return ImageGenerateParams.OutputFormat.a();
            case 16:
                return ImageGenerateParams.Quality.a();
            case 17:
                return ImageGenerateParams.ResponseFormat.a();
            case 18:
                return ImageGenerateParams.Size.a();
            case 19:
                return ImageGenerateParams.Style.a();
            case 20:
                return ImageModel.a();
            case 21:
                return ImageUrl.Detail.a();
            case 22:
                return ImageUrlDelta.Detail.a();
            case 23:
                return ImagesResponse.Background.a();
            case 24:
                return ImagesResponse.OutputFormat.a();
            case 25:
                return ImagesResponse.Quality.a();
            case 26:
                return ImagesResponse.Size.a();
            case 27:
                // Unlike every other branch, this one creates a new, empty ArrayDeque on each
                // call, so callers never share the collection.
                return new ArrayDeque<>();
            case 28:
                return InputItemListParams.Order.a();
            // Reached for kind 29 and for any value outside 0 to 28. An unexpected kind therefore
            // never throws here but yields InputTokenCountParams.Text.Verbosity.a().
            default:
                return InputTokenCountParams.Text.Verbosity.a();
        }
    }
}
