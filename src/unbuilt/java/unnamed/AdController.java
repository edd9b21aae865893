/*
 * Exposes a ResponseInfo and a destroy() call for an ad.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public interface AdController {
	ResponseInfo getResponseInfo();

	void destroy();
}
