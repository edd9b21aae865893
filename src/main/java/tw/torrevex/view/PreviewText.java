/*
 * Draws an enlarged key preview on its own surface: a rectangle in the keyboard theme's background
 * colour, the theme's button drawable in the given state, and the key text centred on top. Callers
 * set the text, position, size and state, then call paintPreviewText, which locks the surface
 * canvas, draws through drawPreviewText and posts it. clearPreviewText wipes the surface and hides
 * the view. Nothing is painted until surfaceCreated has stored a valid holder, and drawn records
 * whether the surface holds a preview that still needs wiping.
 */
package tw.torrevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import tw.torrevex.Environment;
import tw.torrevex.android.Tool;
import tw.torrevex.preference.KeyboardTheme;
import tw.torrevex.preference.ZhuYinIMESettings;

public class PreviewText extends SurfaceView implements SurfaceHolder.Callback {

    public final Paint paint;

    public final int padding;

    public CharSequence text;

    public int previewX;

    public int previewY;

    public int previewWidth;

    public int previewHeight;

    public int[] state;

    public float textSizeLarge;

    public SurfaceHolder holder;

    public boolean drawn;

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    public PreviewText(Context context) {
        super(context);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.padding = (int) Tool.dpToPx(4.0f);
        // Places the surface above its window, so the preview is not hidden by the keyboard view.
        setZOrderOnTop(true);
        setWillNotDraw(true);
        setClickable(false);
        setBackgroundColor(0);
    }

    public void setText(CharSequence charSequence) {
        this.text = charSequence;
    }

    public void setHeight(int height) {
        this.previewHeight = height;
    }

    public void setWidth(int width) {
        this.previewWidth = width;
    }

    public void setX(int x) {
        this.previewX = x;
    }

    public void setY(int y) {
        this.previewY = y;
    }

    public void setState(int[] iArr) {
        this.state = iArr;
    }

    public final void clearPreviewText() {
        Canvas lockCanvas = null;
        this.text = null;
        // Nothing to wipe when no preview was drawn; this early return leaves the visibility as it
        // is.
        if (!this.drawn) {
            return;
        }
        SurfaceHolder surfaceHolder = this.holder;
        if (surfaceHolder != null) {
            try {
                lockCanvas = surfaceHolder.lockCanvas();
                if (lockCanvas != null) {
                    lockCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    // Reset only after a canvas was obtained, so a failed lock leaves drawn set
                    // and the next call tries again.
                    this.drawn = false;
                } else {
                    Log.e("[SURFACE]", "surfaceHolder.lockCanvas is null of PreviewText.clearPreviewText");
                }
            } finally {
                if (lockCanvas != null) {
                    try {
                        this.holder.unlockCanvasAndPost(lockCanvas);
                    } catch (Exception e2) {
                        Log.e("[SURFACE]", "PreviewText> surfaceHolder.unlockCanvasAndPost", e2);
                    }
                }
            }
        }
        // Also reached when there is no holder, which hides the view without touching the surface.
        setVisibility(GONE);
    }

    public final void paintPreviewText() {
            if (holder != null) {
                // Null or empty text hides the view and skips locking the canvas.
                if (TextUtils.isEmpty(text)) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                    Canvas lockCanvas = null;

                    try {
                        if ((lockCanvas = holder.lockCanvas()) != null) {
                            drawPreviewText(lockCanvas);
                        } else {
                            Log.d("[SURFACE]", "surfaceHolder.lockCanvas is null of PreviewText.paintPreviewText");
                        }
                    } finally {
                        if (lockCanvas != null)
                            try {
                                holder.unlockCanvasAndPost(lockCanvas);
                            } catch (Exception e) {
                                Log.e("[SURFACE]", "PreviewText> surfaceHolder.unlockCanvasAndPost", e);
                            }
                    }
                }
            }
    }

    public final void drawPreviewText(Canvas canvas) {
        // Cleared first so no earlier preview shows through; without a theme or button drawable
        // the surface is left blank and drawn is unchanged.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (!TextUtils.isEmpty(text)) {
            KeyboardTheme theme = ZhuYinIMESettings.instance.getKeyboardTheme();
            if (theme != null) {
                int p = theme.getKeyboardBackgroundColor();

                Drawable drawable = theme.buttonDrawable;
                if (drawable != null) {
                    drawable.setState(state);

                    int btnWidth = previewWidth;
                    int btnHeight = previewHeight;
                    // The fill and the drawable are inset by padding on every side. With a 100 by
                    // 120 preview and padding 8, both cover 84 by 104, starting at (previewX + 8,
                    // previewY + 8).
                    drawable.setBounds(0, 0, btnWidth - padding * 2, btnHeight - padding * 2);
                    canvas.translate((float) (previewX + padding),
                            (float) (previewY + padding));
                    Paint paint = this.paint;
                    paint.setColor(p);
                    canvas.drawRect(0.0f, 0.0f, (float) (btnWidth - padding * 2),
                            (float) (btnHeight - padding * 2), paint);
                    drawable.draw(canvas);
                    // Each translate is undone right after drawing, so the next step again works
                    // from the canvas origin.
                    canvas.translate((float) (-previewX - padding), (float) (-previewY - padding));
                    paint.setColor(theme.getTextColor());
                    // Text is a third larger than the primary scale, for example 40 for a scale of
                    // 30.
                    textSizeLarge = (Environment.getInstance().primaryScale * 4.0f) / 3.0f;
                    paint.setTextSize(textSizeLarge);
                    if (text.length() > 1) {
                        // Labels longer than one character are fitted to the preview width less
                        // six paddings, three per side.
                        Tool.fitTextSize(paint, text.toString(), previewWidth - padding * 6, textSizeLarge);
                    }
                    // The baseline is the vertical middle plus half of (textSizeLarge minus
                    // descent): height 120, size 40 and descent 10 give 60 + 15 = 75.
                    canvas.translate((float) previewX, (float) previewY);
                    canvas.drawText(text.toString(), previewWidth / 2.0f,
                            (previewHeight / 2.0f) + ((textSizeLarge - paint.descent()) / 2.0f), paint);
                    canvas.translate((float) (-previewX), (float) (-previewY));
                    drawn = true;
                }
            }
        }
    }

    public Paint getPaint() {
        return paint;
    }

    public float getTextSizeLarge() {
        return textSizeLarge;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        Surface surface = surfaceHolder.getSurface();
        if (surface == null || !surface.isValid()) {
            return;
        }
        // The holder is kept only for a valid surface; until then, paint and clear calls skip
        // drawing.
        this.holder = surfaceHolder;
        // -2 is PixelFormat.TRANSPARENT, so transparent pixels show what lies beneath the surface.
        surfaceHolder.setFormat(-2);
    }
}
