/*
 * Download listener that forwards every callback argument, unchanged and in the same order, to the
 * static helper vo0.a.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimeType, long contentLength) {
        // The method returns nothing itself, and it does not catch anything the helper throws.
        ads_mobile_sdk.vo0.a(
                url,               /* url */
                userAgent,         /* userAgent */
                contentDisposition,/* contentDisposition */
                mimeType,          /* mimetype */
                contentLength      /* contentLength */
        );
    }
}
