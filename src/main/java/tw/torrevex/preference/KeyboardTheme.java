/*
 * Holds the keyboard's look: it turns the resource names stored in a ThemeDao into colors,
 * drawables and icon wrappers, and falls back to built-in defaults wherever a name is empty or not
 * found. Names become resource ids through reflection over the generated R.drawable and R.color
 * classes. loadTheme clears the icon fields and refills them in a fixed order. For the
 * saturated_button image it then calls setUserDefinedColors2, which builds colors from HSB
 * settings and recolors icons loaded earlier in the same pass. The getters and applyBackground
 * pick between theme colors and user colors by comparing themeName with one fixed literal.
 */
package tw.torrevex.preference;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import java.util.Arrays;

import tw.torrevex.android.Tool;
import tw.torrevex.core.R;
import tw.torrevex.core.Util;
import tw.torrevex.dao.ThemeDao;
import tw.torrevex.view.CanBeDisabledDrawable;

/**
 * Most icons come as a pair: a Pix holds the loaded drawable and whether it may be tinted, and a
 * Drawable field of the same stem is nulled by both loadTheme and resetDrawables. The Pix survives
 * resetDrawables, so only the derived drawables are dropped when colors change.
 */
public class KeyboardTheme {
    // Resource classes used to look up drawables and colors by their names
    public final Class drawableClass;
    public final Class colorClass;
    /**
     * Compared against one fixed literal in getTextColor, getCandidateTextColor,
     * getKeyboardBackgroundColor and applyBackground; when it matches, the user* color fields win
     * over the theme's own colors.
     */
    public String themeName = "";
    public Pix leftScrollPix;
    public Drawable leftScrollDrawable;
    public Pix rightScrollPix;
    public Drawable rightScrollDrawable;
    public Pix upScrollPix;
    public Drawable upScrollDrawable;
    public Pix downScrollPix;
    public Drawable downScrollDrawable;
    public Pix preferenceIconPix;
    public Drawable preferenceIconDrawable;
    public CanBeDisabledDrawable micIcon;
    public CanBeDisabledDrawable micIconAlt;
    public String fanJianKey;
    public Drawable fanJianDisabledDrawable;
    public Drawable fanDrawable;
    public Drawable jianDrawable;
    public Drawable englishDrawable;
    public CanBeDisabledDrawable leftArrowIcon;
    public CanBeDisabledDrawable rightArrowIcon;
    public CanBeDisabledDrawable arrowPaneIcon;
    public Pix candidateClosePix;
    public Drawable candidateCloseDrawable;
    public Pix keyboardClosePix;
    public Drawable keyboardCloseDrawable;
    public Pix sympadFanIconPix;
    public Drawable sympadFanIconDrawable;
    /**
     * Resource id behind textColor; each loadTheme resets it to the white color id before trying
     * the theme's name.
     */
    public int textColorResId = R.color.white;
    public int textColor;
    /**
     * Holds a color resource id found by reflection rather than a resolved color: 0 when the theme
     * gives nothing or "0", and -1 when the name is not a color field.
     */
    public int candidateBorderColor;
    /**
     * Also a color resource id and not a resolved color; 0 means no shadow, both for an empty name
     * and for a name that fails to resolve.
     */
    public int textShadowColor;
    public int swipeKeyTextColor;
    /**
     * Drawable or color resource id for the candidate bar; applyBackground treats 0 as no
     * background, and setUserDefinedColors2 and resetDrawables both set it to 0.
     */
    public int candidateContainerBackgroundId;
    public int keyboardBackgroundColor;
    public Drawable selectedCandidateBackground;
    public int selectedCandidateTextColor;
    public int unselectedCandidateBackgroundColor;
    public int unselectedCandidateTextColor;
    public int emojiDescriptionTextColor;
    public int superscriptHintTextColor;
    /**
     * Assigned only in setUserDefinedColors2, from the user's HSB button values.
     */
    public int keyColor;
    /**
     * The user* colors and their complements are assigned only by setUserDefinedColors2, and they
     * are read only when themeName matches the fixed literal.
     */
    public int userTextColor;
    public int userCandidateTextColor;
    public int userKeyboardBackgroundColor;
    public int userTextColorComplement;
    public int userCandidateTextColorComplement;
    /**
     * Derived from userCandidateTextColor by moving saturation and value 0.35 away from their
     * middle.
     */
    public int candidateTextOutlineColor;
    public int addableCandidateTextColor;
    public int forecastingCandidateTextColor;
    /**
     * Drawable resource id of the divider between candidates; 0 means no divider.
     */
    public int candidateDividerResId;
    public Pix backPix;
    public Pix pinPix;
    public Pix sendPix;
    public Pix shiftPix;
    public Pix shiftLockedPix;
    public Pix capsLockedPix;
    public Pix enterPix;
    public Pix searchPix;
    public Pix deletePix;
    public Pix spacePix;
    /**
     * Indexed by digit 0 to 9, filled through setNumpadPix.
     */
    public final Pix[] numpadPixes = new Pix[10];
    public final Drawable[] numpadDrawables = new Drawable[10];
    public int emojiTabBackgroundColor;
    public int emojiButtonBarBackgroundColor;
    public Pix pageUpPix;
    public Pix pageDownPix;

    public Drawable shiftDrawable;
    public Drawable shiftLockedDrawable;
    public Drawable capsLockedDrawable;
    public Drawable enterDrawable;
    public Drawable searchDrawable;
    public Drawable deleteDrawable;
    public Drawable spaceDrawable;
    public Drawable pinDrawable;
    public Drawable sendDrawable;
    public Drawable backDrawable;
    /**
     * Background for function keys; it equals buttonDrawable when the theme has no "_func" variant
     * of its button image.
     */
    public Drawable buttonFuncDrawable;
    public Drawable buttonDrawable;
    public Context context;
    /**
     * Both caches start empty and are cleared by loadTheme and resetDrawables, so entries never
     * outlive a theme or color change.
     */
    public final SparseArray drawableCache;
    public final SparseArray colorCache;

    public KeyboardTheme(Context ctx) {
        drawableCache = new SparseArray();
        colorCache = new SparseArray();
        context = ctx;
        // These class references are what loadPix, loadTheme and setFanJianDrawables use with
        // getDeclaredField to turn a theme's resource name into an int id.
        drawableClass = R.drawable.class;
        colorClass = R.color.class;
    }

    /**
     * Rotates the hue by half a turn and shifts saturation by 0.5, wrapping both. For example hue
     * 200, saturation 0.7 becomes hue 380 wrapped to 20, and saturation 1.2 wrapped to 0.2. Value
     * is left as it is.
     */
    public static int getComplementaryColor(int colorToInvert) {
        float[] hsv = new float[3];
        Color.colorToHSV(colorToInvert, hsv);
        hsv[0] = (hsv[0] + 180);
        if (hsv[0] > 360)
            hsv[0] = hsv[0]-360;
        hsv[1] = (hsv[1] + .5f);
        if (hsv[1] > 1)
            hsv[1] = hsv[1]-1;
        return Color.HSVToColor(hsv);
    }

    /**
     * Returns a Pix for the named drawable, or for icsId when the name is empty or cannot be
     * resolved; an icsId of -1 means no fallback, so null comes back. Every reflection or loading
     * error is swallowed and leads to the fallback.
     */
    public final Pix loadPix(int icsId, String drawableName) {
        if(!TextUtils.isEmpty(drawableName)) {
            try {
                // A leading "@" marks a drawable that must not be tinted
                boolean shouldTint = true;
                // For example "@ic_foo" looks up "ic_foo" and returns a Pix with tinting off,
                // while "ic_foo" alone is tintable. The fallback icsId drawable is always
                // tintable.
                if (drawableName.startsWith("@")) {
                    shouldTint = false;
                    drawableName = drawableName.substring(1);
                }
                // The name must match a static int field of R.drawable exactly; any other name
                // throws here and the catch moves on to the fallback.
                int resId = drawableClass.getDeclaredField(drawableName)
                        .getInt(null);
                return new Pix(context.getDrawable(resId), shouldTint);
            } catch (Exception e) {
            }
        }
        if (icsId != -1) {
            return new Pix(context.getDrawable(icsId), true);
        }
        return null;
    }

    /**
     * Gives back the Pix's drawable unchanged when tinting is off, otherwise the result of
     * Tool.tintDrawable with the given color. pix must not be null.
     */
    public static Drawable tintPixDrawable(Pix pix, int color) {
        Drawable ret = pix.drawable;
        if (pix.tintable) {
            ret = Tool.tintDrawable(ret, color);
        }
        return ret;
    }

    /**
     * Drops the drawables and candidate backgrounds derived from colors, and the two caches, but
     * keeps every Pix, the icon wrappers and the button drawables. setUserDefinedColors2 calls
     * this last so derived drawables get rebuilt with the new colors.
     */
    public final void resetDrawables() {
        candidateContainerBackgroundId = 0;
        selectedCandidateBackground = null;
        leftScrollDrawable = null;
        rightScrollDrawable = null;
        upScrollDrawable = null;
        downScrollDrawable = null;
        preferenceIconDrawable = null;
        candidateCloseDrawable = null;
        keyboardCloseDrawable = null;
        sympadFanIconDrawable = null;
        drawableCache.clear();
        colorCache.clear();
        shiftDrawable = shiftLockedDrawable = capsLockedDrawable = enterDrawable = searchDrawable = deleteDrawable = spaceDrawable = pinDrawable = sendDrawable = backDrawable = null;
        Arrays.fill(numpadDrawables, null);
    }

    /**
     * Sets the candidate bar's background. Under the user-color theme it is a solid ColorDrawable
     * of userKeyboardBackgroundColor. Otherwise the theme's resource id is used, or no background
     * when that id is 0.
     */
    public final void applyBackground(View candidateBar) {
        Drawable drawable;
        if ("\u81ea\u9078\u7d14\u5f69".equals(themeName)) {
            if ("\u81ea\u9078\u7d14\u5f69".equals(themeName))
                drawable = new ColorDrawable(userKeyboardBackgroundColor);
            else
                drawable = null;
            candidateBar.setBackground(drawable);
        } else {
            if (candidateContainerBackgroundId != 0)
                candidateBar.setBackgroundResource(candidateContainerBackgroundId);
            else
                candidateBar.setBackground(null);
        }
    }

    /**
     * Rebuilds all theme state from themeDao. Later blocks read colors set by earlier ones: the
     * mic, arrow and fan/jian icons use unselectedCandidateTextColor, the alternate mic uses
     * textColor, and the emoji backgrounds default to keyboardBackgroundColor. The button-image
     * block must run last, because setUserDefinedColors2 recolors the mic and arrow icons and
     * needs fanJianKey.
     */
    public final void loadTheme(ThemeDao themeDao) {
        leftScrollPix = null;
        leftScrollDrawable = null;
        rightScrollPix = null;
        rightScrollDrawable = null;
        upScrollPix = null;
        upScrollDrawable = null;
        downScrollPix = null;
        downScrollDrawable = null;
        preferenceIconPix = null;
        preferenceIconDrawable = null;
        micIcon = null;
        micIconAlt = null;
        fanJianKey = null;
        fanJianDisabledDrawable = null;
        fanDrawable = null;
        jianDrawable = null;
        englishDrawable = null;
        leftArrowIcon = null;
        rightArrowIcon = null;
        arrowPaneIcon = null;
        candidateClosePix = null;
        candidateCloseDrawable = null;
        keyboardClosePix = null;
        keyboardCloseDrawable = null;
        sympadFanIconPix = null;
        sympadFanIconDrawable = null;
        pageUpPix =null;
        drawableCache.clear();
        pageDownPix=null;
        colorCache.clear();
        enterPix=null;
        searchPix = null;
        deletePix = null;
        spacePix = null;
        shiftPix = null;
        shiftLockedPix = null;
        capsLockedPix = null;
        pinPix = null;
        sendPix = null;
        backPix = null;
        shiftDrawable = shiftLockedDrawable = capsLockedDrawable = enterDrawable = searchDrawable = deleteDrawable = spaceDrawable = pinDrawable = sendDrawable = backDrawable = null;
        Arrays.fill(numpadPixes, null);
        Arrays.fill(numpadDrawables, null);
        // Stored before any lookup, so the getters switch to user colors as soon as a theme with
        // the fixed name is loaded.
        themeName = themeDao.getTheme_name();
        {
            String strInfo;
            strInfo = themeDao.getText_color();
            // Defaults are assigned first, so an empty or unknown color name keeps white.
            textColorResId = R.color.white;
            textColor = context.getColor(R.color.white);
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    textColorResId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    textColor = context.getColor(textColorResId);
                } catch (Exception e) {
                }
            }
        }
        {
            String strInfo;
            strInfo = themeDao.getText_shadow_color();
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    // Only the id is resolved here; the color itself is not fetched.
                    textShadowColor = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                } catch (Exception e) {
                    textShadowColor = 0;
                }
            } else {
                textShadowColor = 0;
            }
        }
        {
            String strInfo;
            strInfo = themeDao.getDefault_key_text_color_for_swiping_keys();
            swipeKeyTextColor = context.getColor(R.color.default_key_text_color);
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    swipeKeyTextColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        {
            String strInfo;
            int value = 0;
            strInfo = themeDao.getCandidate_container_background();
            // The name is tried as a drawable first and then as a color; if neither exists, the
            // default candidate bar background is used.
            if (TextUtils.isEmpty(strInfo)) {
                value = R.drawable.candidate_bar_background;
            } else {
                try {
                    value = drawableClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                } catch (Exception e) {
                    try {
                        value = colorClass
                                .getDeclaredField(strInfo)
                                .getInt(null);
                    } catch (Exception e1) {
                        value = R.drawable.candidate_bar_background;
                    }
                }
            }
            candidateContainerBackgroundId = value;
        }
        // Assigned before its block so an empty or unresolvable name leaves the default color in
        // place.
        keyboardBackgroundColor = context.getColor(R.color.default_keyboard_background_color);
        {
            String strInfo = themeDao.getKeyboard_background();
            int resId;
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    resId = colorClass.getDeclaredField(strInfo).getInt(null);
                    keyboardBackgroundColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        {
            String strInfo;
            int value = 0;
            strInfo = themeDao.getSelected_candidate_background();
            // A drawable name is used as it is. A color name is wrapped in a ColorDrawable.
            // Anything else falls back to highlight_pressed, so this field is never left null by
            // this block.
            if (TextUtils.isEmpty(strInfo)) {
                value = R.drawable.highlight_pressed;
                selectedCandidateBackground = context.getDrawable(value);
            } else {
                try {
                    value = drawableClass.getDeclaredField(strInfo)
                            .getInt(null);
                    selectedCandidateBackground = context.getDrawable(value);
                } catch (Exception e) {
                    try {
                        value = colorClass
                                .getDeclaredField(strInfo)
                                .getInt(null);
                        selectedCandidateBackground = new ColorDrawable(context.getColor(value));
                    } catch (Exception e1) {
                        value = R.drawable.highlight_pressed;
                        selectedCandidateBackground = context.getDrawable(value);
                    }
                }
            }
        }
        // This block and the similar ones below each assign the default color first and replace it
        // only when the name resolves to a color field and getColor succeeds.
        selectedCandidateTextColor = context.getColor(R.color.white);
        {
            String strInfo = themeDao.getSelected_candidate_text_color();
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    selectedCandidateTextColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        unselectedCandidateBackgroundColor = context.getColor(R.color.candidate_background);
        {
            String strInfo = themeDao.getUnselected_candidate_background();
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    unselectedCandidateBackgroundColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        unselectedCandidateTextColor = context.getColor(R.color.candidate_other);
        {
            String strInfo = themeDao.getUnselected_candidate_text_color();
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    unselectedCandidateTextColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        addableCandidateTextColor = context.getColor(R.color.orange);
        {
            String strInfo = themeDao.getAddable_candidate_text_color();
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    addableCandidateTextColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        forecastingCandidateTextColor = context.getColor(R.color.candidate_forecasting);
        {
            String strInfo = themeDao.getForecasting_candidate_text_color();
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    forecastingCandidateTextColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        superscriptHintTextColor = context.getColor(R.color.superscript_hint);
        {
            String strInfo = themeDao.getSuperscript_hint_text_color();
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    superscriptHintTextColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        {
            String strInfo;
            strInfo = themeDao.getCandidate_divider();
            // The literal "0" is treated the same as an empty name: no divider.
            if ("0".equals(strInfo) || TextUtils.isEmpty(strInfo)) {
                candidateDividerResId = 0;
            } else {
                try {
                    int id = drawableClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    candidateDividerResId = id;
                } catch (Exception ex) {
                    candidateDividerResId = 0;
                }
            }
        }
        {
            // Each scroll, preference and close icon goes through loadPix with its built-in
            // fallback, so the Pix is set even when the theme's name is wrong.
            String strInfo = themeDao.getLeft_scroll();
            leftScrollPix = loadPix(R.drawable.ic_suggest_strip_scroll_left_arrow, strInfo);
        }
        {
            String strInfo = themeDao.getRight_scroll();
            rightScrollPix = loadPix(R.drawable.ic_suggest_strip_scroll_right_arrow, strInfo);
        }

        {
            String strInfo = themeDao.getUp_scroll();
            upScrollPix = loadPix(R.drawable.ic_suggest_strip_scroll_up_arrow, strInfo);
        }

        {
            String strInfo = themeDao.getDown_scroll();
            downScrollPix = loadPix(R.drawable.ic_suggest_strip_scroll_down_arrow, strInfo);
        }

        {
            String strInfo = themeDao.getPreference_icon();
            preferenceIconPix = loadPix(R.drawable.ic_menu_preferences_black, strInfo);
        }
        {
            String strInfo = themeDao.getMic_icon();
            // Both mic wrappers share one source image. The second is a new mutated instance from
            // the constant state, so its tint with textColor does not change the first one's tint
            // with the candidate text color.
            int color = unselectedCandidateTextColor;
            if (TextUtils.isEmpty(strInfo)) {
                Drawable icon = context.getDrawable(R.drawable.ic_mic);
                micIcon = new CanBeDisabledDrawable(icon, color);
                micIconAlt = new CanBeDisabledDrawable(icon.getConstantState().newDrawable().mutate(), textColor);
            } else {
                try {
                    int resId = drawableClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    Drawable icon = context.getDrawable(resId);
                    micIcon = new CanBeDisabledDrawable(icon, color);
                    micIconAlt = new CanBeDisabledDrawable(icon.getConstantState().newDrawable().mutate(), textColor);
                } catch (Exception e) {
                    Drawable icon = context.getDrawable(R.drawable.ic_mic);
                    micIcon = new CanBeDisabledDrawable(icon, color);
                    micIconAlt = new CanBeDisabledDrawable(icon.getConstantState().newDrawable().mutate(), textColor);
                }
            }
        }
        {
            // Sets fanJianKey, which the later setUserDefinedColors2 call reuses to re-tint these
            // icons.
            String strInfo = themeDao.getFan_jian();
            setFanJianDrawables(unselectedCandidateTextColor, strInfo);
        }
        {
            String strInfo = themeDao.getLeft_arrow();
            // Each arrow wrapper falls back to its built-in icon when the name is empty or
            // unknown, which guarantees the wrappers are non-null before setUserDefinedColors2
            // recolors them.
            int color = unselectedCandidateTextColor;
            if (TextUtils.isEmpty(strInfo)) {
                leftArrowIcon = new CanBeDisabledDrawable(context.getDrawable(R.drawable.ic_arrow_left), color);
            } else {
                try {
                    int resId = drawableClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    leftArrowIcon = new CanBeDisabledDrawable(context.getDrawable(resId), color);
                } catch (Exception e) {
                    leftArrowIcon = new CanBeDisabledDrawable(context.getDrawable(R.drawable.ic_arrow_left), color);
                }
            }
        }
        {
            String strInfo = themeDao.getRight_arrow();
            int color = unselectedCandidateTextColor;
            if (TextUtils.isEmpty(strInfo)) {
                rightArrowIcon = new CanBeDisabledDrawable(context.getDrawable(R.drawable.ic_arrow_right), color);
            } else {
                try {
                    int resId = drawableClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    rightArrowIcon = new CanBeDisabledDrawable(context.getDrawable(resId), color);
                } catch (Exception e) {
                    rightArrowIcon = new CanBeDisabledDrawable(context.getDrawable(R.drawable.ic_arrow_right), color);
                }
            }
        }
        {
            String strInfo = themeDao.getArrow_pane();
            int color = unselectedCandidateTextColor;
            if (TextUtils.isEmpty(strInfo)) {
                arrowPaneIcon = new CanBeDisabledDrawable(context.getDrawable(R.drawable.ic_arrow_pane), color);
            } else {
                try {
                    int resId = drawableClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    arrowPaneIcon = new CanBeDisabledDrawable(context.getDrawable(resId), color);
                } catch (Exception e) {
                    arrowPaneIcon = new CanBeDisabledDrawable(context.getDrawable(R.drawable.ic_arrow_pane), color);
                }
            }
        }
        {
            String strInfo = themeDao.getCandidate_close();
            candidateClosePix = loadPix(R.drawable.ic_suggest_strip_scroll_right_close, strInfo);
        }
        {
            String strInfo = themeDao.getKeyboard_close();
            keyboardClosePix = loadPix(R.drawable.ic_dismiss_keyboard, strInfo);
        }
        {
            String strInfo = themeDao.getSympad_fan_icon();
            sympadFanIconPix = loadPix(R.drawable.ic_fan, strInfo);
        }
        {
            // Digits 0 to 9 fill the ten slots of numpadPixes.
            setNumpadPix(0, themeDao.getNumpad_0());
            setNumpadPix(1, themeDao.getNumpad_1());
            setNumpadPix(2, themeDao.getNumpad_2());
            setNumpadPix(3, themeDao.getNumpad_3());
            setNumpadPix(4, themeDao.getNumpad_4());
            setNumpadPix(5, themeDao.getNumpad_5());
            setNumpadPix(6, themeDao.getNumpad_6());
            setNumpadPix(7, themeDao.getNumpad_7());
            setNumpadPix(8, themeDao.getNumpad_8());
            setNumpadPix(9, themeDao.getNumpad_9());
        }
        {
            String strInfo = themeDao.getCandidate_border();
            // Border: 0 for "0" or empty; otherwise the color resource id, or -1 when the name is
            // not a color field.
            if ("0".equals(strInfo)) {
                candidateBorderColor = 0;
            } else if (TextUtils.isEmpty(strInfo)) {
                candidateBorderColor = 0;
            } else {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    candidateBorderColor = resId;
                } catch (Exception e) {
                    candidateBorderColor = -1;
                }
            }
        }

        {
            String strInfo = themeDao.getPage_up();
            pageUpPix = loadPix(R.drawable.page_up, strInfo);
        }

        {
            String strInfo = themeDao.getPage_down();
            pageDownPix = loadPix(R.drawable.page_down, strInfo);
        }
        {
            String strInfo = themeDao.getEnter();
            enterPix = loadPix(R.drawable.ic_enter, strInfo);
        }
        {
            String strInfo = themeDao.getSearch();
            searchPix = loadPix(R.drawable.ic_search, strInfo);
        }
        {
            String strInfo = themeDao.getDelete();
            deletePix = loadPix(R.drawable.ic_delete, strInfo);
        }
        {
            String strInfo = themeDao.getSpace();
            spacePix = loadPix(R.drawable.ic_space, strInfo);
        }
        {
            String strInfo = themeDao.getShift();
            shiftPix = loadPix(R.drawable.ic_shift, strInfo);
        }
        {
            String strInfo = themeDao.getShift_locked();
            shiftLockedPix = loadPix(R.drawable.ic_shift_locked, strInfo);
        }
        {
            String strInfo = themeDao.getCaps_locked();
            capsLockedPix = loadPix(R.drawable.ic_caps_locked, strInfo);
        }
        {
            String strInfo = themeDao.getPin();
            pinPix = loadPix(R.drawable.ic_pin, strInfo);
        }
        {
            String strInfo = themeDao.getSend();
            sendPix = loadPix(R.drawable.ic_send, strInfo);
        }
        {
            String strInfo = themeDao.getBack();
            backPix = loadPix(R.drawable.ic_back, strInfo);
        }
        {
            String strInfo;
            strInfo = themeDao.getEmoji_keyboard_tab_background();
            // The emoji tab and button bar backgrounds default to the keyboard background color,
            // and the description text defaults to the unselected candidate text color.
            emojiTabBackgroundColor  = keyboardBackgroundColor;
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    emojiTabBackgroundColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        {
            String strInfo;
            strInfo = themeDao.getEmoji_keyboard_button_bar_background();
            emojiButtonBarBackgroundColor = keyboardBackgroundColor;
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    emojiButtonBarBackgroundColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        {
            String strInfo;
            strInfo = themeDao.getEmoji_keyboard_description_text_color();
            emojiDescriptionTextColor = unselectedCandidateTextColor;
            if (!TextUtils.isEmpty(strInfo)) {
                try {
                    int resId = colorClass
                            .getDeclaredField(strInfo)
                            .getInt(null);
                    emojiDescriptionTextColor = context.getColor(resId);
                } catch (Exception e) {
                }
            }
        }
        {
            String strInfo = themeDao.getButton_image();
            int value;
            // This image name selects user-defined colors: the twelve hue, saturation and
            // brightness values come from the ZhuYinIMESettings singleton, which must already
            // exist.
            if ("saturated_button".equals(strInfo)) {
                ZhuYinIMESettings zo = ZhuYinIMESettings.instance;
                setUserDefinedColors2(strInfo, zo.userButtonColorH, zo.userButtonColorS, zo.userButtonColorB, zo.userButtonTextColorH, zo.userButtonTextColorS, zo.userButtonTextColorB, zo.userKeyboardBackgroundColorH, zo.userKeyboardBackgroundColorS, zo.userKeyboardBackgroundColorB, zo.userCandidateTextColorH, zo.userCandidateTextColorS, zo.userCandidateTextColorB);
            } else {
                if (!TextUtils.isEmpty(strInfo)) {
                    try {
                        value = drawableClass
                                .getDeclaredField(strInfo)
                                .getInt(null);
                        buttonDrawable = context.getDrawable(value);
                        try {
                            // A companion drawable named with "_func" added, for example "btn" and
                            // "btn_func", is used for function keys; without it function keys
                            // reuse buttonDrawable.
                            value = drawableClass
                                    .getDeclaredField(strInfo + "_func")
                                    .getInt(null);
                            buttonFuncDrawable = context.getDrawable(value);
                        } catch (Exception e) {
                            buttonFuncDrawable = buttonDrawable;
                        }
                    } catch (Exception e) {
                        // An unknown image name gives both key backgrounds the holo button, the
                        // same as an empty name.
                        value = R.drawable.ic_button_holo;
                        buttonDrawable = context.getDrawable(value);
                        value = R.drawable.ic_button_holo;
                        buttonFuncDrawable = context.getDrawable(value);
                    }
                } else {
                    value = R.drawable.ic_button_holo;
                    buttonDrawable = context.getDrawable(value);
                    value = R.drawable.ic_button_holo;
                    buttonFuncDrawable = context.getDrawable(value);
                }
            }
        }
    }

    /**
     * Returns userTextColor under the user-color theme, otherwise textColor from loadTheme.
     */
    public final int getTextColor() {
        if ("\u81ea\u9078\u7d14\u5f69".equals(themeName))
            return userTextColor;
        else
            return textColor;
    }

    /**
     * Looks up four drawables named iconName plus "_disabled", "_fan", "_jian" and "_english", for
     * example "fj" gives "fj_disabled" and so on. The disabled one is tinted with a dimmed color
     * and the other three with color. An empty name changes nothing.
     */
    public final void setFanJianDrawables(int color, String iconName) {
        if (!TextUtils.isEmpty(iconName)) {
            try {
                // Stored before the lookups, so the key stays set even if a suffix is missing. On
                // an exception the drawables assigned before it keep their new values and the rest
                // keep their old ones.
                fanJianKey = iconName;
                int disabledColor = PreferenceUtil.getDisabledColor(color);

                fanJianDisabledDrawable = Tool.tintDrawable(
                        context.getDrawable(drawableClass.getDeclaredField(iconName + "_disabled").getInt(null)),
                        disabledColor);
                fanDrawable = Tool.tintDrawable(
                        context.getDrawable(drawableClass.getDeclaredField(iconName + "_fan").getInt(null)),
                        color);
                jianDrawable = Tool.tintDrawable(
                        context.getDrawable(drawableClass.getDeclaredField(iconName + "_jian").getInt(null)),
                        color);
                englishDrawable = Tool.tintDrawable(
                        context.getDrawable(drawableClass.getDeclaredField(iconName + "_english").getInt(null)),
                        color);
            } catch (Exception e) {
                Log.e("KeyboardTheme", "Failed to set fan jian drawable", e);
            }
        }
    }

    /**
     * Returns userCandidateTextColor under the user-color theme, otherwise the theme's unselected
     * candidate text color.
     */
    public final int getCandidateTextColor() {
        if ("\u81ea\u9078\u7d14\u5f69".equals(themeName))
            return userCandidateTextColor;
        else
            return unselectedCandidateTextColor;
    }

    /**
     * i must be 0 to 9, since it indexes the ten-slot array; any value other than 0 to 8 picks the
     * digit-9 fallback icon.
     */
    public final void setNumpadPix(int i, String strInfo) {
        int id;
        if (i == 0) {
            id = R.drawable.ic_numpad0;
        } else if (i == 1) {
            id = R.drawable.ic_numpad1;
        } else if (i == 2) {
            id = R.drawable.ic_numpad2;
        } else if (i == 3) {
            id = R.drawable.ic_numpad3;
        } else if (i == 4) {
            id = R.drawable.ic_numpad4;
        } else if (i == 5) {
            id = R.drawable.ic_numpad5;
        } else if (i == 6) {
            id = R.drawable.ic_numpad6;
        } else if (i == 7) {
            id = R.drawable.ic_numpad7;
        } else if (i == 8) {
            id = R.drawable.ic_numpad8;
        } else {
            id = R.drawable.ic_numpad9;
        }
        numpadPixes[i] = loadPix(id, strInfo);
    }

    /**
     * Builds key, text, background and candidate colors from the hue, saturation and brightness
     * components in ZhuYinIMESettings (both callers pass the user-defined HSB values). It recolors the icons already loaded by loadTheme, so micIcon, micIconAlt
     * and the three arrow icons must be non-null. Any exception is logged and ends the method
     * early, leaving the fields assigned so far updated.
     */
    public final void setUserDefinedColors2(String resourceName, float theme_r, float theme_g, float theme_b, float text_r, float text_g, float text_b, float candidates_r, float candidates_g, float candidates_b, float words_r, float words_g, float words_b) {
        try {
            keyColor = Util.hsvToColor(theme_r, theme_g, theme_b);
            // The function-key color is the key color with its brightness scaled to 95%.
            int keyColorTop = Util.hsvToColor(theme_r, theme_g, theme_b * 0.95f);


            int value = drawableClass
                    .getDeclaredField(resourceName)
                    .getInt(null);
            // Both key backgrounds come from the same resource. mutate gives each its own state,
            // so the two SRC_ATOP filters, key color and darker function-key color, do not
            // overwrite each other or other users of that drawable.
            buttonDrawable = context.getDrawable(value);
            buttonDrawable = buttonDrawable.mutate();
            buttonDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(keyColor, BlendModeCompat.SRC_ATOP));

            buttonFuncDrawable = context.getDrawable(value);
            buttonFuncDrawable = buttonFuncDrawable.mutate();
            buttonFuncDrawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(keyColorTop, BlendModeCompat.SRC_ATOP));

            userTextColor = Util.hsvToColor(text_r, text_g, text_b);

            userKeyboardBackgroundColor = Util.hsvToColor(candidates_r, candidates_g, candidates_b);

            userCandidateTextColor = Util.hsvToColor(words_r, words_g, words_b);
            // The complements come from getComplementaryColor: hue turned half a turn and
            // saturation shifted by 0.5.
            userTextColorComplement = getComplementaryColor(userTextColor);
            userCandidateTextColorComplement = getComplementaryColor(userCandidateTextColor);
            // Shift saturation and value away from the candidate text color for a contrasting outline
            int v = userCandidateTextColor;
            float[] hsv = new float[3];
            Color.colorToHSV(v, hsv);
            // For example saturation 0.3 and value 0.8 become 0.65 and 0.45, so the outline stays
            // visible against the candidate text.
            if (hsv[1] < .5f) {
                hsv[1] += 0.35f;
            } else {
                hsv[1] -= 0.35f;
            }
            if (hsv[2] < .5f) {
                hsv[2] += 0.35f;
            } else {
                hsv[2] -= 0.35f;
            }
            candidateTextOutlineColor = Color.HSVToColor(hsv);
            CanBeDisabledDrawable micIcon = this.micIcon;
            // The disabled color is derived from the new enabled color. The filter then uses the
            // enabled color only if the wrapper's current state array contains state_enabled, so
            // the icon shows correctly right away without waiting for a state change. The same
            // steps follow for micIconAlt and the three arrow icons.
            micIcon.enabledColor = userCandidateTextColor;
            int x = micIcon.enabledColor;
            micIcon.disabledColor = PreferenceUtil.getDisabledColor(x);
            int[] mCurrentState = micIcon.getState();
            int cur = micIcon.disabledColor;
            for (int state : mCurrentState) {
                if (state == android.R.attr.state_enabled) {
                    cur = micIcon.enabledColor;
                    break;
                }
            }
            // SRC_IN keeps the icon's alpha shape and replaces its pixels with the chosen color.
            micIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(cur, BlendModeCompat.SRC_IN));
            micIconAlt.enabledColor = userTextColor;
            x = micIconAlt.enabledColor;
            micIconAlt.disabledColor = PreferenceUtil.getDisabledColor(x);
            cur = micIconAlt.disabledColor;
            mCurrentState = micIconAlt.getState();
            for (int state : mCurrentState) {
                if (state == android.R.attr.state_enabled) {
                    cur = micIconAlt.enabledColor;
                    break;
                }
            }
            micIconAlt.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(cur, BlendModeCompat.SRC_IN));
            // Re-tints the fan/jian set with the user's candidate color using the key saved by
            // loadTheme; a null key leaves those icons as they are.
            setFanJianDrawables(userCandidateTextColor, fanJianKey);
            leftArrowIcon.enabledColor = userCandidateTextColor;
            x = leftArrowIcon.enabledColor;
            leftArrowIcon.disabledColor = PreferenceUtil.getDisabledColor(x);
            cur = leftArrowIcon.disabledColor;
            mCurrentState = leftArrowIcon.getState();
            for (int state : mCurrentState) {
                if (state == android.R.attr.state_enabled) {
                    cur = leftArrowIcon.enabledColor;
                    break;
                }
            }
            leftArrowIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(cur, BlendModeCompat.SRC_IN));
            rightArrowIcon.enabledColor = userCandidateTextColor;
            x = rightArrowIcon.enabledColor;
            rightArrowIcon.disabledColor = PreferenceUtil.getDisabledColor(x);
            cur = rightArrowIcon.disabledColor;
            mCurrentState = rightArrowIcon.getState();
            for (int state : mCurrentState) {
                if (state == android.R.attr.state_enabled) {
                    cur = rightArrowIcon.enabledColor;
                    break;
                }
            }
            rightArrowIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(cur, BlendModeCompat.SRC_IN));

            arrowPaneIcon.enabledColor = userCandidateTextColor;
            x = arrowPaneIcon.enabledColor;
            arrowPaneIcon.disabledColor = PreferenceUtil.getDisabledColor(x);
            cur = arrowPaneIcon.disabledColor;
            mCurrentState = arrowPaneIcon.getState();
            for (int state : mCurrentState) {
                if (state == android.R.attr.state_enabled) {
                    cur = arrowPaneIcon.enabledColor;
                    break;
                }
            }
            arrowPaneIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(cur, BlendModeCompat.SRC_IN));
            // Clears the theme's candidate background, shadow, divider and border so that the
            // solid user colors are shown instead, then drops the derived drawables.
            candidateContainerBackgroundId = 0;
            textShadowColor = 0;
            candidateDividerResId = 0;
            candidateBorderColor = 0;
            resetDrawables();
        } catch (Exception e) {
            Log.e("KeyboardTheme", "Failed on setUserDefinedColors()", e);
        }

        return;
    }

    /**
     * Returns userKeyboardBackgroundColor under the user-color theme, otherwise the color
     * loadTheme resolved from the theme.
     */
    public final int getKeyboardBackgroundColor() {
        if ("\u81ea\u9078\u7d14\u5f69".equals(themeName))
            return userKeyboardBackgroundColor;
        else
            return keyboardBackgroundColor;
    }
}
