/*
 * No-argument callback that detaches three listeners from one view and then returns Unit. The
 * scroll listener is removed from the view's ViewTreeObserver, and the layout change and
 * attach-state listeners are removed from the view itself. It holds the exact listener instances
 * because removal only affects those same objects.
 */
package unnamed;

import android.view.View;

import androidx.activity.PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1;

import kotlin.Unit;

public final class PipHintDetachCallback implements Provider0 {
    public final View view;
    public final ScrollListener scrollListener;
    public final LayoutChangeListener layoutListener;
    public final PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1 attachListener;

    public PipHintDetachCallback(View view, ScrollListener scrollListener, LayoutChangeListener layoutListener, PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1 attachListener) {
        this.view = view;
        this.scrollListener = scrollListener;
        this.layoutListener = layoutListener;
        this.attachListener = attachListener;
    }

    @Override
    public final Object invoke() {
        final View view = this.view;
        // The scroll listener is registered on the ViewTreeObserver and not on the view, so it has
        // to be removed from the observer, which is read at call time.
        view.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        view.removeOnLayoutChangeListener(this.layoutListener);
        view.removeOnAttachStateChangeListener(this.attachListener);
        return Unit.a;
    }
}
