/*
 * Contract that exposes a Context and a Drawable, with a setter for an integer level.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IconProvider {
    Context getContext();

    Drawable getDrawable();

    void setLevel(int level);
}
