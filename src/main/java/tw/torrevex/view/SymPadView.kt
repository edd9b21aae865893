/*
 * Draws a fan-shaped pad of labels over a keyboard. layoutLabels picks the enabled labels, the
 * radius, text size, palette and the arc's end angles, and updateLabelPoints turns those angles
 * into one point per label relative to centerX and centerY. Each drawPad call clears the surface,
 * recomputes the points at the full or animation-scaled radius, and has drawLabels paint the wedge
 * and every unselected label. It then paints the selected label highlighted on top. selectedIndex
 * is the shared state, written by setSympadSwipingState and read back as a numeric code by
 * getSympadSwipingState.
 */
package tw.torrevex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.SurfaceView
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import tw.torrevex.Environment
import tw.torrevex.ZhuYinIME
import tw.torrevex.android.Tool
import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettings

/**
 * Draws the sympad labels along an arc.
 */
open class SymPadView private constructor(context: Context) : SurfaceView(context) {

    /**
     * Must be set before drawPad runs, which dereferences it with !!; setSympadSwipingState only
     * requests a frame through it when it is non-null.
     */
    @JvmField var containerView: SymPadViewContainer? = null
    /**
     * While true, drawPad scales the radius by animationScale and setSympadSwipingState requests
     * no frame.
     */
    @JvmField var animating = false

    // dynamic values (call layoutLabels() to update)
    @JvmField var arcAngle = 0
    /**
     * arcInset and arcAngle are degrees measured counterclockwise from the positive x axis; the
     * labels are spread from arcInset up to arcAngle.
     */
    @JvmField var arcInset = 0
    @JvmField var radius = 0
    @JvmField var textSize = 0f
    @JvmField var darkTheme = false

    /**
     * labelCount must equal labels.size, and neither may exceed the seven slots of points.
     */
    @JvmField var labels = arrayOf("半", "全", "數", ":-)", "☺", "①", "あ")
    @JvmField var labelCount = 7

    /**
     * Fraction of the full radius used while animating; 1 draws at full size and also makes the
     * label rotation in drawLabels zero.
     */
    @JvmField var animationScale = 1f
    @JvmField val paint = Paint()

    @JvmField val environment: Environment = Environment.getInstance()

    /**
     * A positive value is a 1-based index into labels; -1 and 0 are special values that draw no
     * highlight.
     */
    @JvmField var selectedIndex = -1

    @JvmField var centerX = -1 // absolute x in drawing canvas
    @JvmField var centerY = -1 // absolute y in drawing canvas

    // computed relative to center
    @JvmField val points = arrayOfNulls<Point>(7)

    /**
     * -1 means no override, so getKeyboardWidth and getKeyboardHeight fall back to the view's own
     * size.
     */
    @JvmField var keyboardWidthOverride = -1
    @JvmField var keyboardHeightOverride = -1

    // member to hold reused object to reduce GC stress
    @JvmField val fontMetrics = Paint.FontMetrics()
    /**
     * textBounds and labelRect are scratch objects overwritten for every label, so their values
     * only hold right after they are set.
     */
    @JvmField val textBounds = Rect()
    @JvmField val labelRect = RectF()
    @JvmField val smileyDrawable: Drawable = resources.getDrawable(
            R.drawable.smile_android_48, null)

    /**
     * One Point is allocated for each of the seven slots so updateLabelPoints can fill them in
     * place.
     */
    init {
        for (i in 0 until labelCount) {
            points[i] = Point()
        }

        this.setBackgroundColor(Color.TRANSPARENT)
        this.isFocusable = true
        // The view sits above other surfaces with a transparent pixel format, so only what drawPad
        // paints covers the keyboard.
        this.setZOrderOnTop(true)
        this.holder.setFormat(PixelFormat.TRANSPARENT)
    }

    /**
     * Rebuilds labels from the settings and recomputes radius, textSize, darkTheme, arcAngle and
     * arcInset, then refreshes points; both angles read centerX, centerY and the keyboard height,
     * so those should be set first.
     */
    fun layoutLabels() {
        // Collect the enabled labels, then assign them to labels.
        val labelSet = ZhuYinIMESettings.instance.fanKeyTypeSet
        val labelItems = ArrayList<String>()

        // These three labels are always present, so labelCount is at least three and the divisor
        // in updateLabelPoints is never zero; the four optional labels bring it to at most seven,
        // matching points.
        labelItems.add("半")
        labelItems.add("全")
        labelItems.add("數")
        if (labelSet.contains("fan_smiley")) {
            labelItems.add(":-)")
        }
        // The emoji label is left out while the emoji keyboard is already shown.
        if (labelSet.contains("fan_emoji") && !ZhuYinIME.getInstance().isEmojiKeyboardShown()) {
            labelItems.add("☺")
        }
        if (labelSet.contains("fan_numeric")) {
            labelItems.add("①")
        }
        if (labelSet.contains("fan_japanese")) {
            labelItems.add("あ")
        }

        labels = labelItems.toTypedArray()
        labelCount = labels.size

        val width = environment.screenHeight
        val height = environment.screenWidth
        val rowHeight = environment.rowHeight

        // The factor is 2.8 rows when width exceeds height and 3.5 otherwise: for rowHeight 100
        // that is 280 or 350 pixels.
        radius = if (width > height) {
            rowHeight * 28 / 10
        } else {
            rowHeight * 7 / 2
        }

        // === Set appearance ===
        textSize = environment.primaryScale * 3f / 4

        val theme = ZhuYinIMESettings.instance.mKeyboardTheme
        val textColor = theme.textColorResId
        // darkTheme is true when the theme name contains the given character or the text color is
        // one of four dark colors; drawLabels uses it to choose between two palettes.
        darkTheme = theme.themeName.contains("白") ||
                textColor == R.color.dark_grey ||
                textColor == R.color.dark_dark_grey ||
                textColor == R.color.dark_purple ||
                textColor == R.color.dark_blue

        // Set temporary text size to get text-bounds and compute new angle
        // (the angle value actually is related to text-size)
        paint.textSize = 7f * textSize / 6f
        // The first label is measured at the same 7/6 size drawPad uses for the highlighted box,
        // and the bounds are padded by 24 pixels each way.
        val text = labels[0]
        paint.getTextBounds(text, 0, text.length, textBounds)
        textBounds.right += 24
        textBounds.bottom += 24

        // roughly follow math for arc and tangent intersect
        val borderPadding = 1
        val rightCommaX = centerX - (textBounds.width() / 2.0 + Tool.dpToPx(borderPadding.toFloat()))
        val rightCommaY = textBounds.height() / 2.0
        // Example: centerX 300, text width 80, padding about 3 pixels and radius 350 give
        // rightCommaX about 257; acos(0.734) is about 42.8 degrees, so arcAngle = 179 - 42 = 137.
        // A ratio outside -1..1 makes acos NaN, which toInt turns into 0, giving 179.
        arcAngle = 179 - (acos(rightCommaX / radius) / Math.PI * 180).toInt()

        // similar math for bottom arc inset
        val environment = Environment.getInstance()
        val ime = ZhuYinIMESettings.instance
        val inputViewHeight = if (environment.isLandscape(context)) ime.getLandscapeInputHeight() else ime.getPortraitInputHeight()
        // The vertical counterpart divides keyboard height minus input height minus centerY minus
        // half the box height by the radius; a ratio of 0 gives 90 - 89 = 1 degree, and a NaN from
        // an out-of-range ratio gives -89.
        arcInset = (acos((getKeyboardHeight() - inputViewHeight - centerY - rightCommaY) / radius) / Math.PI * 180).toInt() - 89

        updateLabelPoints(radius)
    }

    /**
     * Steps from arcInset to arcAngle in equal increments, giving labelCount points at the given
     * magnitude; y is negated because canvas y grows downward, so positive angles lie above the
     * center. Example: arcInset 0, arcAngle 180, seven labels, magnitude 100: the step is 30
     * degrees, point 1 is (86, -50) and point 6 is (-100, 0).
     */
    fun updateLabelPoints(magnitude: Int) {
        var w: Double = arcInset.toDouble() // arc degree
        val dw = (arcAngle - arcInset).toDouble() / (labelCount - 1)
        for (i in 0 until labelCount) {
            val p = points[i]
            val theta: Double = w * Math.PI / 180.0
            p!!.set((magnitude * cos(theta)).toInt(),
                    (-magnitude * sin(theta)).toInt())
            w += dw
        }
    }

    /**
     * Returns before clearing when the input view or the container is hidden; containerView must
     * be non-null here.
     */
    fun drawPad(canvas: Canvas) {
        val zhuyinIME = ZhuYinIME.getInstance()
        if (!zhuyinIME.isInputViewShown
                || !containerView!!.showing) {
            return
        }

        // Setting a transparent background for in-animation drawings.
        paint.strokeWidth = 5f
        // Clears every pixel so no earlier frame shows through, which matters as the radius
        // changes during animation.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Points are recomputed on every call because they may have been left at another
        // magnitude, such as the 10 set by getInstance or a previous animation frame; radius 300
        // at animationScale 0.5 draws at 150.
        if (animating) {
            val r = (radius * animationScale).toInt()
            updateLabelPoints(r)
            drawLabels(canvas, paint, r)
        } else {
            updateLabelPoints(radius)
            drawLabels(canvas, paint, radius)
        }

        // Draw active label
        if (selectedIndex > 0) {
            paint.textAlign = Paint.Align.CENTER
            paint.getFontMetrics(fontMetrics)

            // Labels and points run in opposite orders: label k-1 sits at point labelCount - k, so
            // with seven labels and selectedIndex 1, labels[0] is drawn at points[6], the arcAngle
            // end.
            val selectedLabel = labels[selectedIndex - 1]

            // Position of the selected label
            val dx = centerX + points[labelCount - selectedIndex]!!.x
            val dy = centerY + points[labelCount - selectedIndex]!!.y

            // Draw white line
            paint.color = 0xFFFBFBD5.toInt()
            canvas.drawLine(centerX.toFloat(), centerY.toFloat(), dx.toFloat(), dy.toFloat(), paint)

            // Draw highlighted box
            paint.setShadowLayer(15f, 6f, 6f, 0x78101010)
            // The box is sized from one fixed character at 7/6 of textSize, plus 4 pixels and a
            // 10-pixel margin, so every highlighted box has the same size, larger than the normal
            // boxes, whatever the label's length.
            paint.textSize = 7f * textSize / 6f
            val probe = "數"
            paint.getTextBounds(probe, 0, probe.length, textBounds)
            // Moving to the origin first drops the baseline-relative offset, so centerX and
            // centerY become half the size and the next offsetTo centers the box on (dx, dy).
            textBounds.offsetTo(0, 0)
            textBounds.right += 4
            textBounds.bottom += 4
            textBounds.offsetTo(dx - textBounds.centerX(), dy - textBounds.centerY())

            paint.color = 0xFFFBFBD5.toInt()
            labelRect.set(textBounds.left - 10f, textBounds.top - 10f,
                    textBounds.right + 10f, textBounds.bottom + 10f)
            canvas.drawRoundRect(labelRect, 6f, 6f, paint)

            // Draw text
            paint.setShadowLayer(0f, 0f, 0f, 0)
            paint.color = 0xFF404040.toInt()
            paint.getFontMetrics(fontMetrics)
            // The smiley label is drawn as a drawable inset 3 pixels inside the box; the inset is
            // undone afterwards so labelRect keeps the box bounds.
            if (selectedLabel == "☺") {
                labelRect.inset(3f, 3f)
                smileyDrawable.setBounds(
                        labelRect.left.toInt(), labelRect.top.toInt(),
                        labelRect.right.toInt(), labelRect.bottom.toInt())
                smileyDrawable.draw(canvas)
                labelRect.inset(-3f, -3f)
            } else {
                // A baseline at dy minus the mean of ascent and descent centers the glyphs on dy:
                // for ascent -30 and descent 8 the baseline is dy + 11.
                canvas.drawText(selectedLabel, dx.toFloat(),
                        -(fontMetrics.ascent + fontMetrics.descent) / 2f + dy,
                        paint)
            }
        }
    }

    /**
     * Paints a wedge over arcInset to arcAngle, then a spoke, a box and a label at each point
     * except the selected one, which drawPad paints afterwards; points must already match the
     * magnitude passed in.
     */
    fun drawLabels(canvas: Canvas, paint: Paint, magnitude: Int) {
        // Draw arcs, filling background
        paint.color = if (darkTheme) 0x80777777.toInt() else 0x70D0D0D0
        labelRect.set(
                (centerX - magnitude).toFloat(), (centerY - magnitude).toFloat(),
                (centerX + magnitude).toFloat(), (centerY + magnitude).toFloat())
        // Android measures arc angles clockwise from the positive x axis, so starting at -arcAngle
        // and sweeping arcAngle - arcInset covers the same range as the points: 137 and 1 give
        // start -137 and sweep 136. useCenter true fills it as a pie slice.
        canvas.drawArc(labelRect, (-arcAngle).toFloat(),
                (arcAngle - arcInset).toFloat(), true, paint)

        // Draw each labels
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        paint.getFontMetrics(fontMetrics)
        for (i in 0 until labelCount) {
            // Point i holds labels[labelCount - i - 1], so the selected label sits at i =
            // labelCount - selectedIndex.
            if (selectedIndex > 0 &&
                    selectedIndex == labelCount - i) {
                continue  // we just draw white box later
            }
            val dx = centerX + points[i]!!.x
            val dy = centerY + points[i]!!.y

            paint.color = if (darkTheme) 0xFF7F7F7F.toInt() else 0xFFB8B8B8.toInt()
            canvas.drawLine(centerX.toFloat(), centerY.toFloat(), dx.toFloat(), dy.toFloat(), paint)

            // Draw white box
            val label = labels[labelCount - i - 1]
            paint.textSize = textSize
            // Every box is sized from one fixed character, so all boxes match whatever the label's
            // length.
            paint.getTextBounds("數", 0, 1, textBounds)
            textBounds.offsetTo(0, 0)
            textBounds.offsetTo(dx - textBounds.centerX(), dy - textBounds.centerY())
            paint.color = if (darkTheme) -0xA0A0A1 else -0x101011
            labelRect.set(textBounds.left - 10f, textBounds.top - 10f,
                    textBounds.right + 10f, textBounds.bottom + 10f)

            // Rotate the box while animating
            val rotationAngle = -90f * (1 - animationScale)
            canvas.rotate(rotationAngle, labelRect.centerX(), labelRect.centerY())
            canvas.drawRoundRect(labelRect, 6f, 6f, paint)

            // Draw label text or icon
            paint.color = if (darkTheme) 0xFFCFCFCF.toInt() else 0xFF404040.toInt()
            if (label == "☺") {
                labelRect.inset(3f, 3f)
                smileyDrawable.setBounds(
                        labelRect.left.toInt(), labelRect.top.toInt(),
                        labelRect.right.toInt(), labelRect.bottom.toInt())
                smileyDrawable.draw(canvas)
                labelRect.inset(-3f, -3f)
            } else {
                canvas.drawText(label, dx.toFloat(),
                        -(fontMetrics.ascent + fontMetrics.descent) / 2f + dy,
                        paint)
            }
            canvas.rotate(-rotationAngle, labelRect.centerX(), labelRect.centerY())
        }
    }

    /**
     * layoutLabels reads this when computing arcInset.
     */
    open fun getKeyboardHeight(): Int {
        return if (keyboardHeightOverride == -1) height else keyboardHeightOverride
    }

    open fun getKeyboardWidth(): Int {
        return if (keyboardWidthOverride == -1) width else keyboardWidthOverride
    }

    /**
     * -1 and 0 pass through; a positive index maps the label at that 1-based position to a fixed
     * negative code, or to -9999 when the index is past the end or the label is unknown. With
     * labels 半, 全, 數 and selectedIndex 3 the result is -995.
     */
    open fun getSympadSwipingState(): Int {
        if (selectedIndex == 0) {
            return 0
        } else if (selectedIndex == -1) {
            return -1
        }

        val nth = selectedIndex - 1
        if (nth >= labels.size) {
            return -9999
        }

        return if (labels[nth] == "半") {
            -997
        } else if (labels[nth] == "全") {
            -996
        } else if (labels[nth] == "數") {
            -995
        } else if (labels[nth] == ":-)") {
            -994
        } else if (labels[nth] == "☺") {
            -989
        } else if (labels[nth] == "①") {
            -993
        } else if (labels[nth] == "あ") {
            -992
        } else {
            -9999
        }
    }

    open fun setAnimating(value: Boolean) {
        animating = value
    }

    open fun setAnimatingScale(scale: Float) {
        animationScale = scale
    }

    open fun setContainerView(view: SymPadViewContainer?) {
        containerView = view
    }

    open fun setKeyboardHeight(height: Int) {
        keyboardHeightOverride = height
    }

    open fun setKeyboardWidth(width: Int) {
        keyboardWidthOverride = width
    }

    // Callback to active label changed.
    open fun setSympadSwipingState(state: Int) {
        // Stores the selection and redraws through the container at once unless an animation is
        // running.
        selectedIndex = state
        if (!animating && containerView != null) {
            containerView!!.drawFrame()
        }
    }

    companion object {

        /**
         * The shared view, created lazily by getInstance.
         */
        @JvmField
        var instance: SymPadView? = null

        /**
         * Only the first call creates the view, and later calls ignore their context. The new view
         * runs layoutLabels, then updateLabelPoints(10), which leaves points at magnitude 10 until
         * drawPad recomputes them, and turns on anti-aliasing for all later drawing.
         */
        @JvmStatic
        fun getInstance(context: Context): SymPadView {
            if (instance == null) {
                instance = SymPadView(context)
                instance!!.layoutLabels()
                instance!!.updateLabelPoints(10)
                instance!!.paint.isAntiAlias = true
            }
            return instance!!
        }
    }
}
