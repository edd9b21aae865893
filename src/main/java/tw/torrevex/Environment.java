/*
 * Measures the screen and derives keyboard layout sizes for the input method, held in one shared
 * instance. updateScreenSize reads window bounds minus system bars. updateImeHeight builds on it
 * to measure the IME view and size the candidate container. updateLayout sets row heights and
 * scales from a pixel height before re-measuring. Several getters re-measure lazily, and most
 * methods fetch ZhuYinIME.getInstance() themselves, so their results depend on that service
 * existing.
 */
package tw.torrevex;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import tw.torrevex.core.R;
import tw.torrevex.preference.ZhuYinIMESettings;

public class Environment {
    public static Environment instance = null;

    private Environment() {}

    /**
     * Creates the single instance on the first call and returns the same object afterwards.
     */
    public static Environment getInstance() {
        if (instance == null) {
            instance = new Environment();
        }
        return instance;
    }

    /**
     * Dividing pixels by dots per inch gives physical size per axis, and the diagonal follows by
     * Pythagoras: 1080x2340 px at 400 dpi gives 2.7 and 5.85, and sqrt(7.29 + 34.22) ≈ 6.44.
     * Returns 5.0 when the IME, window manager or display is missing, or when either dpi is zero.
     */
    public static float getScreenDiagonalInches() {
        Context context = ZhuYinIME.getInstance();
        if (context == null) return 5.0f;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return 5.0f;

        double screenWidthCm, screenHeightCm;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = wm.getCurrentWindowMetrics().getBounds();
            float xdpi = context.getResources().getDisplayMetrics().xdpi;
            float ydpi = context.getResources().getDisplayMetrics().ydpi;
            if (xdpi == 0 || ydpi == 0) return 5.0f;
            screenWidthCm = (double) bounds.width() / xdpi;
            screenHeightCm = (double) bounds.height() / ydpi;
        } else {
            Display display = wm.getDefaultDisplay();
            if (display == null) return 5.0f;

            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);

            float xdpi = dm.xdpi;
            float ydpi = dm.ydpi;
            if (xdpi == 0 || ydpi == 0) return 5.0f;

            screenWidthCm = (double) dm.widthPixels / dm.xdpi;
            screenHeightCm = (double) dm.heightPixels / dm.ydpi;
        }
        return (float) (Math.sqrt(Math.pow(screenWidthCm, 2) + Math.pow(screenHeightCm, 2)));
    }

    public static final float[] keyWidthRatios =  {0.1f, 0.096f, 0.07f, 0.06f, 0.05f};
    public static final float[] keyHeightRatios = {0.1376f, 0.12745f, 0.11f, 0.07215f, 0.067f};
    public static final float[] keyGapRatios =  {0.083f, 0.0825f, 0.08f, 0.0675f, 0.06f};
    public static final float[] keyRowRatios =  {0.135f, 0.1275f, 0.11f, 0.087f, 0.084f};

    public int screenHeightPixels;
    public int screenWidth;
    public int screenHeight;
    public int offsetHeight;
    public int rowHeight;
    public int rowHeightLarge;
    public int navigationBarHeight;

    public float primaryScale;
    public float secondaryScale;

    public boolean hasPhoneLayout;

    /**
     * Tablets and TV use a fixed fraction of screenHeight. Otherwise the height is five key rows
     * plus one row ratio from index 2: 0.11 * 5 + 0.11 = 0.66, so a screenHeight of 2000 px gives
     * 1320 px. The screenHeight field is read directly, so it must already be measured.
     */
    public final int getKeyboardHeight() {
        if (ZhuYinIME.getInstance() != null) {
            if (ZhuYinIME.getInstance().detectAndroidTv() || ZhuYinIME.getInstance().getResources().getBoolean(R.bool.isTablet)) {
                return (int) (screenHeight * 0.42600003f);
            }
        }
        return (int) (screenHeight * (keyHeightRatios[2] * 5 + keyRowRatios[2]));
    }

    /**
     * Re-measures first so the comparison reflects the current rotation.
     */
    public final boolean isLandscape(Context context) {
        updateImeHeight(context);
        return screenWidth > screenHeight;
    }

    public static boolean isPhone() {
        return !ZhuYinIME.getInstance().getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * On API 30+ with the IME running, the left and right system-bar insets come off the width.
     * The top inset plus the IME's own navigation bar height come off the height, with the
     * portrait flag taken from the bounds. Otherwise the default display's metrics are used as
     * they are.
     */
    public final void updateScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (ime != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics metrics = wm.getCurrentWindowMetrics();
                Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                Rect bounds = metrics.getBounds();

                screenWidth = bounds.width() - insets.left - insets.right;
                int navBarHeight = ime.getNavigationBarHeight(bounds.height() > bounds.width());
                screenHeight = bounds.height() - insets.top - navBarHeight;
                return;
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public int imeViewHeight;

    public int imeHeightOffset = 0;

    public final void updateImeHeight(Context context) {
        updateScreenSize(context);

        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (ime != null) {
            View view = ime.getContentViewGroup();
            if (view != null) {
                imeViewHeight = view.getHeight();
            }
        }
        // A view height of 0 or 1 means it has not been laid out yet. In direct input mode the
        // offset subtracts the settings height for the current orientation. Otherwise it subtracts
        // offsetHeight from updateLayout: a 1200 px view with an offsetHeight of 900 leaves 300.
        // The container is only touched when the offset changed and is nonzero.
        if (ime != null && imeViewHeight > 1) {
            int offset;
            ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
            if (screenHeight > screenWidth) {
                offset = settings.getPortraitKeyboardHeight();
            } else {
                offset = settings.getLandscapeKeyboardHeight();
            }
            int presetHeightOffset = imeHeightOffset;
            imeHeightOffset = ime.isDirectInputMode()? imeViewHeight - offset : imeViewHeight - offsetHeight;
            // Keep the candidate container tall enough to fill the remaining space
            if(presetHeightOffset != imeHeightOffset && imeHeightOffset != 0) {
                if (ZhuYinIME.getInstance() != null)
                {
                    View candidateContainer = ZhuYinIME.getInstance().candidateContainerView;
                    if (candidateContainer != null)
                        candidateContainer.setMinimumHeight(imeHeightOffset);
                }
            }
        }
    }

    public int topInset = 0;

    /**
     * With 1000 px, a 100 px nav bar and a 50 px top inset, offsetHeight is 900 and the rows are
     * 850/5 = 170 and 850/4 = 212, truncated. Scales are 1.1 at 5 inches or less, which includes
     * the 5.0 fallback. Otherwise they are 1.0 on phones, or 0.89 and 0.79, always times the
     * multiplier.
     */
    public final void updateLayout(int screenHeightPixels, int topInset, float heightScaleMultiplier, int navBarHeight) {
        this.screenHeightPixels = screenHeightPixels;
        this.topInset = topInset;

        offsetHeight = screenHeightPixels - navBarHeight;
        rowHeight = (int) (((float) offsetHeight - topInset) / 5.0f);
        rowHeightLarge = (int) (((float) offsetHeight - topInset) / 4.0f);
        navigationBarHeight = navBarHeight;

        boolean phoneLayout = isPhone();

        primaryScale = (getScreenDiagonalInches() <= 5.0f? 1.1f : phoneLayout? 1.0f : 0.89f) * heightScaleMultiplier;
        secondaryScale = (getScreenDiagonalInches() <= 5.0f? 1.1f : phoneLayout? 1.0f : 0.79f) * heightScaleMultiplier;

        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (ime != null && ime.candidateContainerView != null) {
            updateImeHeight(ime);
        }
    }

    /**
     * A value of 1 or less counts as unmeasured and triggers updateImeHeight first.
     */
    public final int getScreenWidth() {
        if (screenWidth <= 1) {
            updateImeHeight(ZhuYinIME.getInstance());
        }
        return screenWidth;
    }

    public final int getScreenHeight() {
        if (screenHeight <= 1) {
            updateImeHeight(ZhuYinIME.getInstance());
        }
        return screenHeight;
    }

    public final int getNavigationBarHeight() {
        if (navigationBarHeight <= 1) {
            updateImeHeight(ZhuYinIME.getInstance());
        }
        return navigationBarHeight;
    }

    /**
     * Returns the keyboard view's bottom edge in window coordinates, which is its top y plus its
     * height.
     */
    public final int getAnchorBottom() {
        ZhuYinIME ime = ZhuYinIME.getInstance();
        if (ime == null) return screenHeight;
        View skbContainer = ime.keyboardView;
        if (skbContainer == null) return getScreenHeight();
        int[] pos = new int[2];
        skbContainer.getLocationInWindow(pos);
        return pos[1] + skbContainer.getHeight();
    }
}
