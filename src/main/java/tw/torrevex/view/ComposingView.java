/*
 * Shows the current composing text in a strip with a rounded top-right corner, sized to fit the
 * text. setComposingText stores the text and flags a re-measure when it changes. onMeasure then
 * calls adjustTextSize, which sets the text size from the Environment key scale, shrinks it to fit
 * the screen width, and caches the resulting dimensions. onDraw fills the strip with a theme
 * background colour, strokes its top and right edges, and draws the text using the font metrics
 * left by adjustTextSize.
 */
package tw.torrevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import tw.torrevex.Environment;
import tw.torrevex.android.Tool;
import tw.torrevex.preference.KeyboardTheme;
import tw.torrevex.preference.ZhuYinIMESettings;

public class ComposingView extends View {
    /**
     * Horizontal inset of the text inside the strip, added on both sides when measuring.
     */
    public final static int textPadding = (int) Tool.dpToPx (4f);
    public final static int cornerRadius = textPadding;
    public final StringBuilder composingText = new StringBuilder (40);
    public final Paint fillPaint, strokePaint;
    /**
     * While true, onMeasure recomputes the text size and the cached measuredWidth and
     * measuredHeight.
     */
    public boolean needsMeasure = true;
    public int measuredWidth, measuredHeight;
    /**
     * Stays null until adjustTextSize runs with a non-zero key scale, and onMeasure reports zero
     * size until then.
     */
    public Paint.FontMetricsInt fontMetrics;
    /**
     * Reset and rebuilt on every draw instead of being allocated there.
     */
    public final Path backgroundPath = new Path ();
    public final RectF arcRect = new RectF ();

    public ComposingView (final Context context, final AttributeSet attrs) {
        super (context, attrs);

        fillPaint = new Paint ();
        fillPaint.setStyle (Paint.Style.FILL);
        fillPaint.setAntiAlias (true);
        fillPaint.setDither (true);
        strokePaint = new Paint ();
        strokePaint.setStyle (Paint.Style.STROKE);
        strokePaint.setStrokeWidth (Tool.dpToPx (1.5f));
        strokePaint.setAntiAlias (true);
        strokePaint.setDither (true);

        adjustTextSize ();
    }

    public final void adjustTextSize () {
        final Environment environment = Environment.getInstance ();
        final int screenWidth = environment.getScreenWidth ();

        final float keyHeight = environment.primaryScale;
        // With no key scale yet, return before fontMetrics is set, leaving the text size
        // untouched.
        if (keyHeight == 0) return;

        // Text height is three quarters of the key scale, so 80 gives 60; metrics are read at this
        // size, before any shrinking below.
        final float lHeight = (keyHeight * 3f / 4f);
        final Paint paint = fillPaint;
        paint.setTextSize (lHeight);
        fontMetrics = paint.getFontMetricsInt ();

        final StringBuilder text = composingText;
        if (text == null) return;
        final String string = text.toString ();

        final float maxWidth = screenWidth - getPaddingLeft () - getPaddingRight ();
        final float textWidth = paint.measureText (string);
        if (textWidth <= maxWidth) return;

        /* Adjust text size to fit width */
        float min = 2f;
        float max = lHeight;
        // Bisect between 2 and the full size until the bracket is at most 0.5 wide; from 2..60 the
        // first probe is 31. min only moves to sizes measured narrower than maxWidth, so min is
        // the size kept.
        while ((max - min) > 0.5f) {
            final float lHeight1 = (max + min) / 2f;
            paint.setTextSize (lHeight1);
            if (paint.measureText (string) >= maxWidth)
                max = lHeight1;
            else
                min = lHeight1;
        }

        paint.setTextSize (min);
    }

    @Override
    public final void onDraw (final Canvas canvas) {
        final StringBuilder text = composingText;
        if ((text == null) || (text.length () == 0)) return;

        final KeyboardTheme theme = ZhuYinIMESettings.instance.getKeyboardTheme ();
        // Only the theme with this exact name uses the user keyboard background; every other theme
        // uses the unselected candidate background.
        final boolean changeKeyboardBackgroundColor = "\u81ea\u9078\u7d14\u5f69".equals (theme.themeName);
        final int backgroundColor = changeKeyboardBackgroundColor
            ? (theme.userKeyboardBackgroundColor & 0xFFFFFF)
            : (theme.unselectedCandidateBackgroundColor & 0xFFFFFF);
        final int _fgColor =  0xD0000000 | backgroundColor;   // Mostly opaque

        final int textColor = theme.getCandidateTextColor ();
        final int strokeColor = 0x00FFFFFF & textColor;
        // The stroke keeps the text colour's RGB with alpha 0xCC.
        final int strokeColor2 = 0xCC000000 | strokeColor;

        final int viewWidth = getWidth ();
        final int paddingRight = getPaddingRight ();
        final int paddingTop = getPaddingTop ();

        /* Paint background */
        final Path path = backgroundPath;
        path.reset ();
        // The outline runs along the top edge, rounds the top-right corner, then goes down the
        // right side and back along the bottom.
        path.moveTo (0, paddingTop);
        path.lineTo (viewWidth - paddingRight - cornerRadius, paddingTop);
        arcRect.set (viewWidth - paddingRight - cornerRadius * 2, paddingTop, viewWidth - paddingRight, paddingTop + cornerRadius * 2);
        // Start 270 and sweep 90 trace the quarter from the top of the oval to its right side,
        // beginning where the top edge ends.
        path.arcTo (arcRect, // bounds for the oval
            270,    // start angle
            90,     // sweep angle
            true);
        path.lineTo (viewWidth - paddingRight, getHeight ());
        path.lineTo (0, getHeight ());
        path.lineTo (0, paddingTop);
        fillPaint.setColor (_fgColor);
        canvas.drawPath (path, fillPaint);

        // The second path covers only the top edge, the corner and the right side, so the border
        // is stroked on those sides alone.
        path.reset ();
        path.moveTo (0, paddingTop);
        path.lineTo (viewWidth - paddingRight - cornerRadius, paddingTop);
        arcRect.set (viewWidth - paddingRight - cornerRadius * 2, paddingTop, viewWidth - paddingRight, paddingTop + cornerRadius * 2);
        path.arcTo (arcRect, // bounds for the oval
            270,    // start angle
            90,     // sweep angle
            true);
        path.lineTo (viewWidth - paddingRight, getHeight ());
        strokePaint.setColor (strokeColor2);
        canvas.drawPath (path, strokePaint);

        fillPaint.setColor (textColor);
        // A baseline at -top below the top padding puts the font's top at the padding edge.
        canvas.drawText (text, 0, text.length (),
            getPaddingLeft () + textPadding, -fontMetrics.top + getPaddingTop (),
            fillPaint);
    }

    @Override
    public final void onMeasure (final int widthMeasureSpec, final int heightMeasureSpec) {
        if (needsMeasure) {
            adjustTextSize ();
            if (fontMetrics == null) {
                // The key height is not known yet; measure again once it is.
                setMeasuredDimension (0, 0);
                return;
            }

            // Height covers the full font extent plus vertical padding, even when the text is
            // empty.
            final int heightSize = fontMetrics.bottom - fontMetrics.top + getPaddingTop () + getPaddingBottom ();

            final StringBuilder text = composingText;
            // Empty text measures zero wide; otherwise the width is both side paddings, plus the
            // inset twice, plus the text width.
            final float textWidth = (text == null) || (text.length () == 0)
                ? 0
                : (getPaddingLeft () + getPaddingRight () + textPadding * 2 + fillPaint.measureText (text, 0, text.length ()));

            // Adding 0.5 before truncating rounds the width, so 100.6 becomes 101.
            measuredWidth = (int) (textWidth + .5f);
            measuredHeight = heightSize;
            // Later passes reuse the cached size until setComposingText sees different text.
            needsMeasure = false;
        }

        setMeasuredDimension (measuredWidth, measuredHeight);
    }

    public void setComposingText (final CharSequence text) {
        final StringBuilder composingText = this.composingText;
        // Null is compared as empty text, so clearing an already empty view does not force a
        // re-measure.
        if (!composingText.toString ().contentEquals (text == null ? "" : text))
            needsMeasure = true;
        composingText.setLength (0);
        if (text != null)
            composingText.append (text);
        // Layout is requested even when the text is unchanged; onMeasure then returns the cached
        // size.
        requestLayout ();
    }
}
