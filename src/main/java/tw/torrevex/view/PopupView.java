/*
 * Full-screen overlay that hosts one content view at a given position, dims what lies behind it
 * and closes on outside touches. showView places the content and reveals the overlay;
 * computeLayoutParams clamps the position horizontally and is retried from onLayout if the overlay
 * had no width yet. dismiss tears everything down and runs a one-shot hide callback. isDismissable
 * is shared by onDraw and onTouchEvent, so the backdrop is only drawn when a touch on it could
 * close the popup.
 */
package tw.torrevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import tw.torrevex.Environment;
import tw.torrevex.ZhuYinIME;

import unnamed.PopupHideCallback;

public class PopupView extends FrameLayout {

    public final Paint paint = new Paint();

    public View contentView;

    public boolean layoutApplied;

    public int popupX;

    public int popupY;

    public int popupWidth;

    public int popupHeight;

    public boolean alwaysFloating;

    public PopupHideCallback hideCallback;

    public RectF clickThroughArea;

    public PopupView(Context context) {
        super(context);
        setWillNotDraw(false); // Need to draw background of not fully transparent.
        setBackground(null);
        setVisibility(GONE); // initially invisible
    }

    public final FrameLayout.LayoutParams computeLayoutParams() {
        if (getWidth() < 1) {
            // Not laid out yet: the caller adds the view without params, and onLayout retries
            // because layoutApplied stays false.
            return null;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(popupWidth, popupHeight);

        // A width or height of -1 (MATCH_PARENT) skips positioning and keeps zero margins.
        if (popupWidth != -1 && popupHeight != -1) {
            int screenWidth = ZhuYinIME.getInstance().getScreenWidth();
            int x = popupX;
            // Only one adjustment applies: a negative X is pinned to 0, otherwise an overflowing
            // right edge is pulled back. With screen width 1080, X 900 and width 300, the right
            // edge at 1200 overflows by 120, giving X 780.
            if (x < 0) {
                popupX = 0;
            } else if (popupWidth > 1) {
                int right = popupWidth + x;
                if (right > screenWidth) {
                    popupX = x - (right - screenWidth);
                }
            }
            layoutParams.leftMargin = popupX;
            layoutParams.topMargin = popupY;
        }
        // Marks the position as applied, so later layout passes keep it instead of recomputing.
        layoutApplied = true;
        return layoutParams;
    }

    public final void showView(View view, int miniX, int miniY, int width, int height) {
        removeAllViews();
        contentView = view;
        // Reset so that onLayout recomputes if the params cannot be computed now.
        layoutApplied = false;
        popupX = miniX;
        popupY = miniY;
        popupWidth = width;
        popupHeight = height;
        FrameLayout.LayoutParams layoutParams = computeLayoutParams();
        if (layoutParams != null) {
            addView(view, layoutParams);
        } else {
            addView(view);
        }
        ZhuYinIME ime = ZhuYinIME.getInstance();
        // Hides the IME's composing view while the popup is up.
        ime.composingView.setVisibility(View.GONE);
        ime.composingView.invalidate();
        setVisibility(VISIBLE);
    }

    public final void dismiss() {
        View view = contentView;
        if (view != null) {
            view.clearAnimation();
            contentView = null;
        }
        removeAllViews();
        setVisibility(GONE);
        try {
            ZhuYinIME.getInstance().hideComposingView();
        } catch (Exception ignored) {
        }
        // The callback fires at most once per registration; it is cleared afterwards and must be
        // set again for the next popup.
        PopupHideCallback callback = hideCallback;
        if (callback != null) {
            callback.onPopupHidden();
            hideCallback = null;
        }
    }

    public final boolean isDismissable() {
        // A floating popup can always be closed; otherwise the content must be on screen and none
        // of the candidate bar's arrow, keyboard-height or drop-down panels may be showing.
        if (alwaysFloating) {
            return true;
        }
        CandidateBar candidateBar = ZhuYinIME.getInstance().candidateBar;
        boolean panelShown;
        if (candidateBar != null) {
            View extraPanel = candidateBar.arrowPane;
            if (extraPanel == null || !extraPanel.isShown()) {
                View overlayPanel = candidateBar.keyboardHeightPane;
                if (overlayPanel == null || !overlayPanel.isShown()) {
                    View dropdownPanel = candidateBar.dropDownView;
                    panelShown = dropdownPanel != null && dropdownPanel.isShown();
                } else {
                    panelShown = true;
                }
            } else {
                panelShown = true;
            }
        } else {
            panelShown = false;
        }
        return isAnchorShown() && !panelShown;
    }

    public final boolean isAnchorShown() {
        View view = contentView;
        return view != null && view.isShown();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getRight();
        int height = getBottom();
        RectF rectF = clickThroughArea;
        // Dim the area behind the popup unless the click-through area overlaps this view
        if ((rectF == null || !(rectF.left < (float) width)
                || !(0.0f < rectF.right)
                || !(rectF.top < (float) height)
                || !(0.0f < rectF.bottom)) && isDismissable()) {
            View candidateContainer = ZhuYinIME.getInstance().candidateContainerView;
            int offsetHeight;
            // With the candidate container visible, the dimming starts below a top offset: the
            // IME's offset height minus the navigation bar, which Environment recomputes on each
            // draw.
            if (candidateContainer != null && candidateContainer.isShown()) {
                Environment environment = Environment.getInstance();
                environment.updateImeHeight(ZhuYinIME.getInstance());
                offsetHeight = environment.offsetHeight - environment.getNavigationBarHeight();
            } else {
                offsetHeight = 0;
            }
            // Half-transparent dark grey (alpha 0x80).
            paint.setColor(0x80333335);
            canvas.drawRect(0.0f, (float) offsetHeight, (float) width, (float) height, paint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView != null && !layoutApplied) {
            FrameLayout.LayoutParams layoutParams = computeLayoutParams();
            if (layoutParams != null) {
                contentView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        RectF rectF = clickThroughArea;
        // Touches inside the click-through area get default handling and never dismiss.
        if (rectF != null && rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return super.onTouchEvent(motionEvent);
        }
        if (!isDismissable()) {
            return super.onTouchEvent(motionEvent);
        }
        // Any other touch that reaches the overlay itself, rather than being consumed by the
        // content, closes the popup.
        dismiss();
        return true;
    }

    public void setAlwaysFloating(boolean alwaysFloating) {
        this.alwaysFloating = alwaysFloating;
    }

    public void setClickThroughArea(RectF rectF) {
        clickThroughArea = rectF;
    }

    public void setPopupHideCallback(PopupHideCallback callback) {
        hideCallback = callback;
    }
}
