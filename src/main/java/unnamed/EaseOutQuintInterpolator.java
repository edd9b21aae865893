package unnamed;

import android.view.animation.Interpolator;

import tw.torrevex.view.VerticalViewPager;

public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float t) {
        // reading the field makes sure VerticalViewPager is initialized
        int[] attrs = VerticalViewPager.ATTRS;
        // Shifting t makes f(t) = (t-1)^5 + 1, so f(0)=0, f(0.5)=0.96875 and f(1)=1.
        t -= 1.0F;
        return t * t * t * t * t + 1.0F;
    }
}
