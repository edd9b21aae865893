/*
 * Converter contract that turns an lj2, an AdRequest, a BaseRequest or either of two boolean
 * settings into an untyped Object.
 */
package unnamed;

import ads_mobile_sdk.lj2;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface RequestConverter {
    Object convertInternalRequest(lj2 request);

    Object convertAdRequest(AdRequest request);

    Object convertBaseRequest(BaseRequest request);

    Object convertBooleanPrimary(boolean setting);

    Object convertBooleanSecondary(boolean setting);

}
