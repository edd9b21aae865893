package unnamed;

import android.graphics.RectF;

/**
 * Single-method contract that takes a RectF through setMaskRectF, with no result.
 */
public interface MaskRectSetter {
    void setMaskRectF(RectF rectF);
}
