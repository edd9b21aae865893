/*
 * An AdController that also reports its AdSize and gives its view, either as an AdViewHandle or as
 * a View for a given Activity.
 */
package unnamed;

import ads_mobile_sdk.AdViewHandle;

import android.app.Activity;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;

public interface AdViewHolder extends AdController {
    AdSize getAdSize();

    AdViewHandle getView();
    
    View getView(Activity activity);
    
}
