/*
 * Panel for adjusting the keyboard height, with two draggable splitters, a font-size seek bar and
 * a fullscreen check box, inflated from a layout into this LinearLayout. The constructor derives a
 * limit for each splitter from the screen size and the Environment ratios. It then wires touch
 * listeners to the splitters and click listeners to the OK and Cancel buttons, each listener being
 * given this view. The position setters store a value and mirror it into the splitter's
 * RelativeLayout top margin, so the field and the on-screen offset stay equal.
 */
package tw.torrevex.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import tw.torrevex.Environment;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.android.Tool;
import tw.torrevex.core.R;

import unnamed.ClickDispatcher2;
import unnamed.KeyboardHeightClickListener;
import unnamed.SplitterBottomTouchListener;
import unnamed.TouchDispatcher;

public class KeyboardHeightSettingView extends LinearLayout {

    public final View splitter;
    public final View splitterBottom;
    public PopupView parentPopup;
    public final SeekBar fontSizeSeekBar;
    public final CheckBox fullscreenCheckBox;
    public final int splitterLimit;
    public final int splitterBottomLimit;
    public final int minGap;
    public int splitterPosition;
    public int splitterBottomPosition;
    public int currentHeight;

    public int lastTouchY = -1;

    public KeyboardHeightSettingView(Context context) {
        super(context);
        inflate(context, R.layout.keyboard_height_setting, this);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        this.splitter = findViewById(R.id.splitter);
        this.splitterBottom = findViewById(R.id.splitter_bottom);
        this.fontSizeSeekBar = (SeekBar) findViewById(R.id.font_size_seekbar);
        int bright_blue = context.getColor(R.color.bright_blue);
        fontSizeSeekBar.getProgressDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(bright_blue, BlendModeCompat.SRC_ATOP));
        Environment environment = Environment.getInstance();
        int screenHeight = environment.screenHeight;
        int screenWidth = environment.screenWidth;
        float[] keyRowRatios = Environment.keyRowRatios;
        float[] keyGapRatios = Environment.keyGapRatios;
        // Limits for the two splitters, scaled by the screen height (portrait vs. landscape ratios)
        this.splitterLimit = (int) ((screenHeight > screenWidth ? keyGapRatios[0] + 0.59999996F : keyRowRatios[0] + 0.688F) * screenHeight);
        // Same scheme for the lower splitter, using ratio index 4 and offsets of about 0.2 or
        // 0.335. For example, in landscape with screenHeight 1080 and keyRowRatios[0] at 0.112,
        // the upper limit on the previous statement is (0.112 + 0.688) * 1080, about 864,
        // truncated toward zero by the cast.
        this.splitterBottomLimit = (int) ((screenHeight > screenWidth ? keyGapRatios[4] + 0.19999999F : keyRowRatios[4] + 0.335F) * screenHeight);
        this.minGap = (int) Tool.dpToPx(80.0F);
        this.fullscreenCheckBox = (CheckBox) findViewById(R.id.fullscreen_checkBox);
        getContext();
        // The check box always starts unchecked; no saved fullscreen setting is read here.
        this.fullscreenCheckBox.setChecked(false);
        this.splitter.setOnTouchListener(new TouchDispatcher(this, 1));
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (ime == null) {
            // Without a running IME the view is left partly wired: the lower splitter, OK and
            // Cancel get no listeners.
            return;
        }
        boolean landscapeMode = environment.isLandscape(getContext());
        int keyboardHeight = ime.getKeyboardHeight(landscapeMode);
        // The lower splitter's listener gets the keyboard height for the current orientation, as
        // read when the panel is built.
        this.splitterBottom.setOnTouchListener(new SplitterBottomTouchListener(this, environment, keyboardHeight));
        this.findViewById(R.id.ok_button).setOnClickListener(new KeyboardHeightClickListener(this, ime, !landscapeMode, environment, context));
        this.findViewById(R.id.cancel_button).setOnClickListener(new ClickDispatcher2(this, 1));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    public void setFontSizeWeight(int n) {
        this.fontSizeSeekBar.setProgress(n);
    }

    public void setParentPopup(PopupView popup) {
        this.parentPopup = popup;
    }

    /**
     * setLayoutParams is called again so the new top margin triggers a relayout; changing the
     * margin on the params object alone would not move the splitter.
     */
    public void setSplitterPosition(int n) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.splitter.getLayoutParams();
        this.splitterPosition = n;
        layoutParams.topMargin = n;
        splitter.setLayoutParams(layoutParams);
    }

    public void setSplitterBottomPosition(int n) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.splitterBottom.getLayoutParams();
        this.splitterBottomPosition = n;
        layoutParams.topMargin = n;
        splitterBottom.setLayoutParams(layoutParams);
    }
}
