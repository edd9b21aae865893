package tw.torrevex.preference;

import android.graphics.drawable.Drawable;

/**
 * A theme icon and whether it may be tinted with the theme's colour.
 */
public class Pix {
    public final Drawable drawable;
    public final boolean tintable;

    public Pix(Drawable drawable, boolean tintable) {
        this.drawable = drawable;
        this.tintable = tintable;
    }
}
