/*
 * Custom view that paints a grid of HSV color cells and lets the user pick one by touch. Hue runs
 * left to right across the width, while saturation and brightness are interpolated from top to
 * bottom between the top and bottom fields, which callers set before the view is drawn or touched.
 * A touch down or move inside the bounds recomputes hue, saturation, brightness and selectedColor,
 * then reports the color to colorChangeListener. Grayscale mode pins hue and saturation to zero in
 * both drawing and picking.
 */
package tw.torrevex.preference;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import tw.torrevex.android.Tool;
import tw.torrevex.core.Util;

import unnamed.ColorChangeListener;

public class ColorPalette extends android.view.View {
    public ColorChangeListener colorChangeListener;
    public String label;
    public float topSaturation;
    public float bottomSaturation;
    public float topBrightness;
    public float bottomBrightness;
    /**
     * Cell edge length in pixels, 5 dp, computed once when the class is loaded and shared by every
     * palette.
     */
    public final static float cellSize = Tool.dpToPx(5);
    public final Paint paint = new Paint();

    /**
     * The last picked HSV components, set by touches or zeroed by setGrayscaleMode; they start at
     * 0 until the first pick.
     */
    public float hue, saturation, brightness;
    public int selectedColor;

    public boolean grayscaleMode = false; // 灰階模式開關

    public ColorPalette(Context context) {
        super(context);
    }

    public ColorPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPalette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getBrightness() {
        return brightness;
    }

    public float getHue() {
        return hue;
    }

    public float getSaturate() {
        return saturation;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.Style fillStyle = Paint.Style.FILL;
        paint.setStyle(fillStyle);
        // The cell counts are fractional, and the loops run while the index is below them, so a
        // partial last column or row is still painted and clipped at the edge. For example, a
        // width of 103 px with 10 px cells gives 10.3, so 11 columns are drawn and the last spans
        // 100 to 110.
        float paletteHorizontalCells = getWidth() / cellSize;
        float paletteVerticalCells = getHeight() / cellSize;
        float myHue, mySaturation, myBrightness;
        float startX = 0, startY = 0;

        for (float hx = 0; hx < paletteHorizontalCells; ++hx) {
            // 如果灰階模式，hue=0，否則正常
            myHue = grayscaleMode ? 0 : startX / getWidth();
            startY = 0;
            for (float sy = 0; sy < paletteVerticalCells; ++sy) {
                // 如果灰階模式，saturation=0，否則正常
                mySaturation = grayscaleMode ? 0 : topSaturation + (bottomSaturation - topSaturation) * sy / paletteVerticalCells;
                // With top 1.0, bottom 0.2 and row 5 of 10, this gives 1.0 - 0.8 * 5 / 10 = 0.6.
                myBrightness = topBrightness - (topBrightness - bottomBrightness) * sy / paletteVerticalCells;
                paint.setColor(Util.hsvToColor(myHue, mySaturation, myBrightness));
                canvas.drawRect(startX, startY, startX + cellSize, startY + cellSize, paint);
                startY += cellSize;
            }
            startX += cellSize;
        }

        paint.setColor(0xddffffff);
        paint.setTextSize(Tool.dpToPx(24));
        float textPadding = Tool.dpToPx(5);
        // The baseline sits one padding plus the font's descent above the bottom edge, so
        // descenders stay inside the view.
        canvas.drawText(label,
                textPadding,
                getHeight() - textPadding - paint.getFontMetrics().descent,
                paint);

        paint.setColor(Color.GRAY);
        // The one Paint is shared, so it switches to STROKE for the border; onDraw resets it to
        // FILL at the start of the next pass.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Tool.dpToPx(1));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float touchX = event.getX();
            float touchY = event.getY();
            // A drag that leaves the view is still consumed, but the selection keeps its last
            // value.
            if (touchX < 0 || touchY < 0 || touchX > getWidth() || touchY > getHeight()) {
                return true;
            }
            try {
                hue = grayscaleMode ? 0 : (touchX / getWidth());
                // Picking uses the exact touch position rather than the cell's row, so the
                // reported color can differ slightly from the painted cell under the finger.
                saturation = grayscaleMode ? 0 : (topSaturation + (bottomSaturation - topSaturation) * touchY / getHeight());
                brightness = topBrightness - (topBrightness - bottomBrightness) * touchY / getHeight();
                selectedColor = Util.hsvToColor(hue, saturation, brightness);
                colorChangeListener.onColorChanged(selectedColor);
            } catch (Exception ignore) {
                Log.e("ColorPalette", "onTouchEvent()", ignore);
            }
        }
        // Returning true for every action keeps this view receiving the move events that follow a
        // down.
        return true;
    }

    public void setGrayscaleMode(boolean mode) {
        grayscaleMode = mode;
        // 灰階模式強制設定，並立即重繪
        if (grayscaleMode) {
            hue = 0;
            saturation = 0;
            selectedColor = Util.hsvToColor(0, 0, brightness);
        }
        invalidate();
    }
}
