/*
 * Supplies Material ShapeAppearanceModel values: a base model, variants chosen by a float size, by
 * corner ids or by a RelativeCornerSize, an array of models, and a flag for whether the shape is
 * rounded.
 */
package unnamed;

import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceSource {
    ShapeAppearanceModel getShapeAppearance();

    ShapeAppearanceModel getShapeAppearanceForSize(float size);

    ShapeAppearanceModel getShapeAppearanceForCorners(int[] cornerIds);

    ShapeAppearanceModel getShapeAppearanceForCornerSize(RelativeCornerSize cornerLocation);

    ShapeAppearanceModel[] getShapeAppearanceArray();

    boolean isRounded();
}
