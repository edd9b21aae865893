/*
 * Adapts two-argument static calls to the single-argument Consumer interface. The index chosen at
 * construction decides which static method receives the stored callback together with each
 * accepted value. Every branch returns right after its one call, so exactly one target runs per
 * accepted value.
 */
package unnamed;

import com.openai.models.responses.WebSearchPreviewTool;
import com.openai.models.responses.WebSearchTool;
import com.openai.models.videos.Video;
import com.openai.models.videos.VideoCreateParams;
import com.openai.services.async.VideoServiceAsyncImpl;
import com.openai.services.async.skills.VersionServiceAsyncImpl;
import com.openai.services.blocking.VideoServiceImpl;
import com.openai.services.blocking.skills.VersionServiceImpl;

import java.util.function.Consumer;

/**
 * Holds no state besides its two final fields, so one instance can be reused for many values.
 */
public final class VideoRawResponseConsumer implements Consumer {
    public final int index;
    public final Invocable callback;

    /**
     * Neither argument is checked here. A null callback is passed on to the target unchanged.
     */
    public VideoRawResponseConsumer(int i, Invocable invocable) {
        index = i;
        callback = invocable;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            // 0 and 1 go to the async and blocking skill-version services. Indexes 6 and 7 follow
            // the same async and blocking pattern for the video services.
            case 0:
                VersionServiceAsyncImpl.WithRawResponseImpl.e(callback, obj);
                return;
            case 1:
                VersionServiceImpl.WithRawResponseImpl.a(callback, obj);
                return;
            // Indexes 3 to 5 call three different methods on VideoCreateParams.Body. Indexes 8 to
            // 10 and 11 to 13 do the same on the two web search tool types, so each index is tied
            // to its exact method letter.
            case 2:
                Video.a(callback, obj);
                return;
            case 3:
                VideoCreateParams.Body.b(callback, obj);
                return;
            case 4:
                VideoCreateParams.Body.a(callback, obj);
                return;
            case 5:
                VideoCreateParams.Body.c(callback, obj);
                return;
            case 6:
                VideoServiceAsyncImpl.WithRawResponseImpl.o(callback, obj);
                return;
            case 7:
                VideoServiceImpl.WithRawResponseImpl.a(callback, obj);
                return;
            case 8:
                WebSearchPreviewTool.b(callback, obj);
                return;
            case 9:
                WebSearchPreviewTool.a(callback, obj);
                return;
            case 10:
                WebSearchPreviewTool.c(callback, obj);
                return;
            case 11:
                WebSearchTool.c(callback, obj);
                return;
            case 12:
                WebSearchTool.b(callback, obj);
                return;
            case 13:
                WebSearchTool.a(callback, obj);
                return;
            case 14:
                WebSearchTool.UserLocation.a(callback, obj);
                return;
            // Indexes 15 to 21 and the default each reach a different method of vo0.
            case 15:
                ads_mobile_sdk.vo0.f(callback, obj);
                return;
            case 16:
                ads_mobile_sdk.vo0.d(callback, obj);
                return;
            case 17:
                ads_mobile_sdk.vo0.h(callback, obj);
                return;
            case 18:
                ads_mobile_sdk.vo0.c(callback, obj);
                return;
            case 19:
                ads_mobile_sdk.vo0.e(callback, obj);
                return;
            case 20:
                ads_mobile_sdk.vo0.g(callback, obj);
                return;
            case 21:
                ads_mobile_sdk.vo0.b(callback, obj);
                return;
            // Any index other than 0 to 21, negatives included, lands here instead of failing.
            default:
                ads_mobile_sdk.vo0.a(callback, obj);
                return;
        }
    }
}
