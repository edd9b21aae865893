/*
 * Animator update listener that blends an app bar's color by the animated fraction, starting from
 * the color state list's default color. It applies the result to the shape drawable and, when
 * conditions match, to the app bar's tint target. It then notifies one of two listener collections
 * on the app bar.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.AbstractCollection;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {

  public final AppBarLayout appBarLayout;
  public final ColorStateList colorStateList;
  public final MaterialShapeDrawable shapeDrawable;
  public final Integer tintColor;

  public AppBarColorAnimator(
      AppBarLayout appBarLayout,
      ColorStateList colorStateList,
      MaterialShapeDrawable shapeDrawable,
      Integer tintColor) {
    this.appBarLayout = appBarLayout;
    this.colorStateList = colorStateList;
    this.shapeDrawable = shapeDrawable;
    this.tintColor = tintColor;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce Float values; the cast unboxes, so a null or any other type
    // throws.
    float fraction = (float) animator.getAnimatedValue();
    int originalColor = colorStateList.getDefaultColor();
    int liftedAppBarColor = MaterialColors.f(appBarLayout.w, fraction, originalColor);
    shapeDrawable.t(ColorStateList.valueOf(liftedAppBarColor));
    // The tint is applied only when the app bar holds a color equal to tintColor; a null tintColor
    // never matches, because equals returns false for null.
    if (appBarLayout.x != null
        && (appBarLayout.y != null && appBarLayout.y.equals(tintColor))) {
      appBarLayout.x.setTint(liftedAppBarColor);
    }

    // The first non-null entry calls LiftColorListeners.dispatch and ends the whole update, so in
    // that case the progress listeners below are not notified.
    if (!appBarLayout.r.isEmpty()) {
      for (Object listener : appBarLayout.r) {
        // Null entries are skipped only while the drawable state holds no value.
        if (listener == null) {
          if (shapeDrawable.b.c != null) {
            throw null;
          }
          continue;
        }
        LiftColorListeners.dispatch();
        return;
      }
    }

    if (!appBarLayout.s.isEmpty()) {
      for (AppBarLayout.LiftOnScrollProgressListener listener :
          (AbstractCollection<AppBarLayout.LiftOnScrollProgressListener>) appBarLayout.s) {
        // Each progress listener receives the same raw fraction that was used to blend the color.
        listener.a(fraction);
      }
    }
  }
}
