/*
 * Supplies an icon ad placement object and a placement ID string.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdPlacement;

public interface IconAdSource {

   IconAdPlacement getPlacement();

   String getPlacementId();
}
