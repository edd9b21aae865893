package unnamed;

import ads_mobile_sdk.c53;
import ads_mobile_sdk.m92;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

/** Interface for interacting with a single ad response. */
public interface AdResponseSource {

    /** The ad unit identifier. */
    String getAdUnitId();

    /* The price of this ad. */
    double getPrice();

    /** The context of the currently selected ad. */
    ads_mobile_sdk.h1 getAdContext();

    /** The slot used for the ad preparation. */
    m92 getAdSlot();

    /** The {@link ResponseInfo} for the currently selected ad. */
    ResponseInfo getResponseInfo();

    /** The request info for the ad preparation. */
    c53 getAdRequestInfo();

    /** Loads the ad. */
    public abstract Object loadAd(Continuation continuation);

    /** Destroys this source. */
    void destroy();

    /** Called when the `ResponseInfo` for the ad changes. */
    void onResponseInfoChanged(ResponseInfo currentResponseInfo);
}
