/*
 * Read-only view of an ad image: its drawable, URI, pixel width and height, and aspect ratio.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface AdImageAsset {
    public double getAspectRatio();

    public Drawable getDrawable();

    public int getHeight();

    public Uri getUri();

    public int getWidth();
}
