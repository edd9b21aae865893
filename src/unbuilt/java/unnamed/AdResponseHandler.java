package unnamed;

import ads_mobile_sdk.wp2;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import kotlin.Unit;

/** Interface for consumers of ad responses. */
public interface AdResponseHandler {

    /**
     * Handles an ad response.
     *
     * @param adSession           The session of the ad request.
     * @param adContext           The context of the currently selected ad.
     * @param currentResponseInfo The `ResponseInfo` for the currently selected ad.
     * @param continuation        The continuation to resume with the result.
     */
    public abstract Object handleAdResponse(
            wp2 adSession,
            ads_mobile_sdk.h1 adContext,
            ResponseInfo currentResponseInfo,
            Continuation continuation
    );

    /**
     * Handles an ad response for an ad request; does nothing by default.
     *
     * @param adRequest           The ad request.
     * @param currentResponseInfo The `ResponseInfo` for the currently selected ad.
     */
    default Object onAdResponse(ads_mobile_sdk.jq0 adRequest, ResponseInfo currentResponseInfo, Continuation continuation) {
        // Returns Unit.INSTANCE at once without using the continuation, so the default completes
        // immediately and has no side effects.
        return Unit.INSTANCE;
    }
}
