package unnamed;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions;

import java.util.List;

/**
 * Exposes request settings: video options, one ad size, a raw list of sizes, and a mediation flag.
 */
public interface AdRequestOptions {
  public VideoOptions getVideoOptions();
  public AdSize getAdSize();
  public boolean isMediationEnabled();
  public List getAdSizes();
}
