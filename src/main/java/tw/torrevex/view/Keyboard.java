/*
 * Builds a keyboard model of positioned keys, either by walking an XML layout resource or by
 * laying out a string of characters as a popup grid. The main constructor sizes the keyboard from
 * the screen, the input view or forcedWidth, and records in the shared Environment whether a phone
 * layout is used. It then streams parser events: Keyboard tags set default sizes, Row tags create
 * Row objects whose values become each Key's defaults, and end tags advance a running x and y
 * position. Key and SwipingKey read their own attributes, pick themed icons by their first key
 * code and take their height from the Environment row height. After construction, initShiftKey,
 * setImeOptions and updateShiftKey adjust the shift and enter keys in place, and isInside and
 * squaredDistanceFrom test points against a key's rectangle and centre.
 */
package tw.torrevex.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Matcher;

import tw.torrevex.Environment;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.android.Tool;
import tw.torrevex.billing.LicenseStateMachine;
import tw.torrevex.core.R;
import tw.torrevex.core.Util;
import tw.torrevex.preference.KeyboardTheme;
import tw.torrevex.preference.ZhuYinIMESettings;

/**
 * Keyboard layout loaded from an XML resource, or built from a sequence of characters for popups.
 */
public class Keyboard {
    /**
     * Width in pixels that, when above zero, replaces the measured width of each non-compact
     * keyboard built afterwards; being static, it is shared by all instances.
     */
    public static int forcedWidth;
    public boolean shifted;
    public int cellWidth;
    public int cellHeight;
    public int[][] gridNeighbors;
    /**
     * Squared distance limit in pixels, set only by parseKeyboardAttributes from one and a half
     * default key widths; it stays zero if no Keyboard tag is parsed.
     */
    public int proximityThreshold;
    public Drawable shiftKeyIcon;
    /**
     * Position in keys of the last parsed key whose first code is -1, or -1 when the layout has
     * none; initShiftKey reads it.
     */
    public int shiftKeyIndex = -1;
    /**
     * Set to 2 by updateShiftKey when locked and to 1 otherwise; it stays 0 until that method runs
     * with a shift key present.
     */
    public int shiftState = 0;
    /**
     * May be narrowed to the input view width or replaced by forcedWidth during construction, so
     * it is not always the physical screen width.
     */
    public int screenWidth;
    public final int screenHeight;
    /**
     * Space kept on each side; zero for compact keyboards.
     */
    public final int margin;
    public final int leftMargin;
    /**
     * screenWidth minus the margin on both sides; key widths and horizontal fractions are measured
     * against it.
     */
    public int usableWidth;
    public int defaultHorizontalGap;
    public int defaultKeyWidth;
    public int defaultVerticalGap;
    public int rowHeight;
    /**
     * Keys in parse order: rows top to bottom, keys left to right, with skipped rows left out.
     */
    public final ArrayList<Key> keys;
    public final int mode;
    /**
     * The last parsed key whose first code is 10; setImeOptions relabels it.
     */
    public Key enterKey;
    /**
     * The last parsed key whose first code is -7; isToggleKeyOn reports its on state.
     */
    public Key toggleKey;
    public Key shiftKey;
    /**
     * Rightmost key edge reached, plus the right margin once layout ends.
     */
    public int totalWidth;
    public int totalHeight;
    /**
     * Both icons come from the theme's lazily tinted drawables: shiftedIcon is the theme's
     * shiftLockedDrawable and shiftLockedIcon is its capsLockedDrawable.
     */
    public final Drawable shiftedIcon;
    public final Drawable shiftLockedIcon;

    /**
     * Lays out keys from the XML resource; mode selects which Row tags are kept, and compact drops
     * the side margin and ignores forcedWidth.
     */
    public Keyboard(Context context, int layoutTemplateResId, int mode, boolean compact) {
        ZhuYinIME ime = ZhuYinIME.getInstance();
        Environment environment = Environment.getInstance();
        // Without a running IME instance the display metrics give the size; otherwise the IME and
        // Environment supply it.
        if (ime == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } else {
            screenWidth = ime.getScreenWidth();
            screenHeight = environment.getScreenHeight();
        }
        // Example: if Tool.dpToPx returns 5, a 1080 pixel screen leaves usableWidth 1080 - 5 - 5 =
        // 1070.
        margin = compact ? 0 : (int) Tool.dpToPx(2.5f);
        this.leftMargin = margin;
        usableWidth = screenWidth - this.leftMargin - this.leftMargin;
        // Prefer the actual width of the input view once it has been laid out
        if (ime != null) {
            View inputView = ime.inputView;
            if (inputView != null) {
                int width = inputView.getWidth();
                // The view width is used only when it lies strictly between 100 and the screen
                // width, so an unmeasured view of width 0 or a wider one leaves the screen value
                // in place.
                if (width > 100 && width < screenWidth) {
                    screenWidth = width;
                    usableWidth = width - this.leftMargin - this.leftMargin;
                }
            }
        }
        // forcedWidth is checked last, so for non-compact keyboards it wins over both the screen
        // width and the input view width.
        if (!compact) {
            int width = forcedWidth;
            if (width > 0) {
                screenWidth = width;
                usableWidth = width - this.leftMargin - this.leftMargin;
            }
        }
        this.defaultHorizontalGap = 0;
        // Fallback key width of a tenth of the usable width, e.g. 1070 / 10 = 107; a Keyboard tag
        // may override it.
        defaultKeyWidth = usableWidth / 10;
        defaultVerticalGap = 0;
        boolean phoneLayout;
        // Only these three phone layout resources count as phone layouts, which switches rows to
        // the larger row height.
        if (layoutTemplateResId != R.xml.kbd_phone && layoutTemplateResId != R.xml.kbd_phone_reversed
                && layoutTemplateResId != R.xml.kbd_phone_symbols) {
            phoneLayout = false;
        } else {
            phoneLayout = true;
        }
        // Written before parsing because the Row and Key constructors read hasPhoneLayout from the
        // shared Environment to pick their heights; setting it later would size them from the
        // previous keyboard's value.
        environment.hasPhoneLayout = phoneLayout;
        this.rowHeight = phoneLayout ? environment.rowHeightLarge : environment.rowHeight;
        keys = new ArrayList<>();
        this.mode = mode;
        XmlResourceParser parser = context.getResources().getXml(layoutTemplateResId);
        Resources resources = context.getResources();
        Key key = null;
        boolean inKey = false;
        // currentX and currentY are the running pen position: x restarts at the left margin for
        // each row and grows by each key's gap and width on its end tag, y grows by each row's gap
        // and height.
        int currentY = 0;
        Row row = null;
        int currentX = this.leftMargin;
        boolean inRow = false;
        try {
            while (true) {
                // START_TAG events build objects and END_TAG events advance positions; text and
                // other events are ignored.
                int event = parser.next();
                if (event == XmlResourceParser.END_DOCUMENT) {
                    break;
                }
                if (event == XmlResourceParser.START_TAG) {
                    String tag = parser.getName();
                    if ("Row".equals(tag)) {
                        currentX = this.leftMargin;
                        row = new Row(resources, this, parser);
                        int rowMode = row.keyboardMode;
                        // A row mode of 0 keeps the row in every mode.
                        if (rowMode != 0 && rowMode != this.mode) {
                            // Skip rows that belong to another keyboard mode
                            int skipEvent;
                            // Consumes events up to the matching Row end tag, or the end of the
                            // document, so the row's keys are never created and currentY does not
                            // move.
                            do {
                                skipEvent = parser.next();
                            } while (skipEvent != XmlResourceParser.END_DOCUMENT && (skipEvent != XmlResourceParser.END_TAG || !parser.getName().equals("Row")));
                            inRow = false;
                            continue;
                        }
                        inRow = true;
                        continue;
                    }
                    if ("Key".equals(tag)) {
                        // The key receives currentX, and its constructor adds its own gap to x, so
                        // the gap lies to the left of the key.
                        Key newKey = new Key(resources, row, currentX, currentY, parser);
                        int[] codes = newKey.codes;
                        if (codes != null) {
                            int code = codes[0];
                            // The first code decides the role: -7 marks the toggle key and 10 the
                            // enter key; a later match replaces an earlier one.
                            if (code != -7) {
                                if (code == 10) {
                                    enterKey = newKey;
                                }
                            } else {
                                toggleKey = newKey;
                            }
                        }
                        keys.add(newKey);
                        // The index is taken right after the add, so it points at this key in
                        // keys.
                        if (codes != null && codes[0] == -1) {
                            this.shiftKey = newKey;
                            shiftKeyIndex = keys.size() - 1;
                        }
                        inKey = true;
                        key = newKey;
                        continue;
                    }
                    // Swiping keys go through the same role checks as plain keys.
                    if ("SwipingKey".equals(tag)) {
                        key = new SwipingKey(resources, row, currentX, currentY, parser);
                        int[] codes = key.codes;
                        if (codes != null) {
                            int code = codes[0];
                            if (code != -7) {
                                if (code == 10) {
                                    enterKey = key;
                                }
                            } else {
                                toggleKey = key;
                            }
                        }
                        keys.add(key);
                        if (codes != null && codes[0] == -1) {
                            this.shiftKey = key;
                            shiftKeyIndex = keys.size() - 1;
                        }
                        inKey = true;
                        continue;
                    }
                    // A Keyboard tag resets the default key width and gaps used by rows parsed
                    // after it.
                    if ("Keyboard".equals(tag)) {
                        parseKeyboardAttributes(resources, parser);
                    }
                    continue;
                }
                if (event == XmlResourceParser.END_TAG) {
                    // Any end tag while inKey is taken as the end of that key, and the pen moves
                    // right by gap plus width. Example: left margin 5, gap 0 and width 107 put the
                    // next key at x 112, and totalWidth records 112.
                    if (inKey) {
                        currentX += key.gap + key.width;
                        if (currentX > this.totalWidth) {
                            this.totalWidth = currentX;
                        }
                        inKey = false;
                        continue;
                    }
                    // A Row end tag starts the next row below this one's height plus its vertical
                    // gap; a skipped row never sets inRow, so it adds nothing.
                    if (inRow) {
                        currentY += row.verticalGap;
                        currentY += row.height;
                        inRow = false;
                    }
                }
            }
        } catch (Exception e) {
            // A parse error is logged and the keys read so far are kept; the finally block closes
            // the parser on every path.
            Log.e("Keyboard", "Parse error:" + e, e);
            e.printStackTrace();
        } finally {
            parser.close();
        }
        // Adds the right margin to match the left margin already counted in currentX.
        this.totalWidth += margin;
        // Subtracts one default vertical gap from the accumulated row heights and gaps.
        this.totalHeight = currentY - defaultVerticalGap;
        KeyboardTheme theme = ZhuYinIMESettings.instance.getKeyboardTheme();
        int color = theme.getTextColor();
        // Each tinted icon is built once with the theme's current text color and stored on the
        // theme, so later keyboards reuse the same drawable.
        if (theme.shiftLockedDrawable == null) {
            theme.shiftLockedDrawable = KeyboardTheme.tintPixDrawable(theme.shiftLockedPix, color);
        }
        shiftedIcon = theme.shiftLockedDrawable;
        color = theme.getTextColor();
        if (theme.capsLockedDrawable == null) {
            theme.capsLockedDrawable = KeyboardTheme.tintPixDrawable(theme.capsLockedPix, color);
        }
        shiftLockedIcon = theme.capsLockedDrawable;
    }

    /**
     * Reads an attribute that may be a dimension or a fraction: type 5 is
     * TypedValue.TYPE_DIMENSION, converted to whole pixels, and type 6 is TYPE_FRACTION, scaled by
     * base and rounded. Example: keyWidth 10% with base 1070 gives 107. Any other type, or an
     * absent value, returns defValue.
     */
    public static int dimensionOrFraction(TypedArray array, int index, int base, int defValue) {
        TypedValue value = array.peekValue(index);
        if (value != null) {
            int type = value.type;
            if (type == 5) {
                return array.getDimensionPixelOffset(index, defValue);
            }
            if (type == 6) {
                return Math.round(array.getFraction(index, base, base, defValue));
            }
        }
        return defValue;
    }

    /**
     * Marks the key at shiftKeyIndex as the shift key and remembers its layout icon; does nothing
     * when the layout had no key with first code -1.
     */
    public final void initShiftKey() {
        int index = this.shiftKeyIndex;
        if (index >= 0) {
            Key key = keys.get(index);
            shiftKey = key;
            if (key != null) {
                key.isShift = true;
                shiftKeyIcon = key.icon;
            }
        }
    }

    /**
     * Relabels the enter key for the editor's action: popup characters and output text are cleared
     * first, then GO, SEND, NEXT and DONE get text labels and SEARCH gets the theme search icon.
     * Does nothing without an enter key.
     */
    public final void setImeOptions(Resources resources, int mode, int options) {
        Key enterKey = this.enterKey;
        if (enterKey != null) {
            KeyboardTheme theme = ZhuYinIMESettings.instance.getKeyboardTheme();
            enterKey.popupCharacters = null;
            enterKey.outputText = null;
            // Editor action together with the "no enter action" flag
            int action = options & (EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_MASK_ACTION);
            // With the no-enter-action flag set, the masked value matches none of these actions
            // and the default branch runs.
            if (action != EditorInfo.IME_ACTION_GO) {
                // Bits outside the mask are dropped, so SEARCH combined with
                // IME_FLAG_NO_FULLSCREEN still reaches this branch.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    enterKey.iconPreview = null;
                    int color = theme.getTextColor();
                    if (theme.searchDrawable == null) {
                        theme.searchDrawable = KeyboardTheme.tintPixDrawable(theme.searchPix, color);
                    }
                    enterKey.icon = theme.searchDrawable;
                    enterKey.text = null;
                    return;
                }
                if (action == EditorInfo.IME_ACTION_SEND) {
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.text = resources.getText(R.string.label_send_key);
                    return;
                }
                if (action == EditorInfo.IME_ACTION_NEXT) {
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.text = resources.getText(R.string.label_next_key);
                    return;
                }
                if (action == EditorInfo.IME_ACTION_DONE) {
                    enterKey.iconPreview = null;
                    enterKey.icon = null;
                    enterKey.text = resources.getText(R.string.label_done_key);
                    return;
                }
                // Any other action, including none, shows the theme enter icon unless mode is 4,
                // in which case the key keeps whatever icon and text it already had.
                if (mode != 4) {
                    enterKey.iconPreview = null;
                    int color = theme.getTextColor();
                    if (theme.enterDrawable == null) {
                        theme.enterDrawable = KeyboardTheme.tintPixDrawable(theme.enterPix, color);
                    }
                    enterKey.icon = theme.enterDrawable;
                    enterKey.text = null;
                    return;
                }
            } else {
                enterKey.iconPreview = null;
                enterKey.icon = null;
                enterKey.text = resources.getText(R.string.label_go_key);
            }
        }
    }

    /**
     * Applies a Keyboard tag's defaults: width and horizontal gap fractions are of usableWidth,
     * the vertical gap fraction is of screenHeight. The proximity threshold is one and a half key
     * widths squared, e.g. width 100 gives 150 * 150 = 22500, in the same squared units that
     * squaredDistanceFrom returns.
     */
    public final void parseKeyboardAttributes(Resources resources, XmlResourceParser parser) {
        TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard);
        int index = R.styleable.Keyboard_keyWidth;
        int usableWidth = this.usableWidth;
        defaultKeyWidth = dimensionOrFraction(array, index, usableWidth, usableWidth / 10);
        defaultHorizontalGap = dimensionOrFraction(array, R.styleable.Keyboard_horizontalGap, usableWidth, 0);
        defaultVerticalGap = dimensionOrFraction(array, R.styleable.Keyboard_verticalGap, screenHeight, 0);
        int threshold = (int) (defaultKeyWidth * 1.5F);
        proximityThreshold = threshold * threshold;
        array.recycle();
    }

    /**
     * Switches the shift key between its two icons: locked turns it on with shiftLockedIcon and
     * state 2, otherwise it goes off with shiftedIcon and state 1. Without a shift key nothing
     * changes, shiftState included.
     */
    public final void updateShiftKey(boolean locked) {
        Key shiftKey = this.shiftKey;
        if (shiftKey != null) {
            if (locked) {
                shiftKey.on = true;
                shiftKey.icon = shiftLockedIcon;
                this.shiftState = 2;
                return;
            }
            shiftKey.on = false;
            shiftKey.icon = shiftedIcon;
            this.shiftState = 1;
        }
    }

    /**
     * False when the layout has no key with first code -7.
     */
    public final boolean isToggleKeyOn() {
        Key toggleKey = this.toggleKey;
        return toggleKey != null && toggleKey.on;
    }

    /**
     * Full layout with mode 0, which keeps only rows without a keyboardMode, and normal margins.
     */
    public Keyboard(Context context, int layoutTemplateResId) {
        this(context, layoutTemplateResId, 0, false);
    }

    /**
     * Builds a popup keyboard: the template is first parsed in compact mode, so margins are 0 and
     * forcedWidth is ignored, then one key per character, or per '|'-separated part, is appended
     * in rows that wrap by column count or width.
     */
    public Keyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns, int horizontalPadding) {
        this(context, layoutTemplateResId, 0, true);
        int currentX = this.leftMargin;
        // totalWidth is recomputed from the keys placed below.
        this.totalWidth = 0;
        Environment environment = Environment.getInstance();
        boolean phoneLayout;
        if (layoutTemplateResId != R.xml.kbd_phone && layoutTemplateResId != R.xml.kbd_phone_reversed
                && layoutTemplateResId != R.xml.kbd_phone_symbols) {
            phoneLayout = false;
        } else {
            phoneLayout = true;
        }
        environment.hasPhoneLayout = phoneLayout;
        int height;
        if (phoneLayout) {
            height = environment.rowHeightLarge;
        } else {
            height = environment.rowHeight;
        }
        rowHeight = height;
        // One shared Row carries the default sizes, so every popup key starts defaultKeyWidth wide
        // with defaultHorizontalGap as its gap.
        Row row = new Row(this);
        row.height = height;
        row.keyWidth = defaultKeyWidth;
        row.horizontalGap = defaultHorizontalGap;
        row.verticalGap = defaultVerticalGap;
        row.edgeFlags = 0;
        // -1 asks for the default of 8 columns.
        if (columns == -1) {
            columns = 8;
        }
        String content = characters.toString();
        Key key = null;
        int currentY;
        int lastRowY;
        // With '|' present, each part becomes one key whose width is multiplied by its length, and
        // column counts characters rather than keys.
        if (content.contains("|")) {
            String[] parts = content.split("\\|");
            currentY = 0;
            int column = 0;
            lastRowY = 0;
            for (String part : parts) {
                int length = part.length();
                // Wraps when the row already holds columns characters or when the part plus two
                // spare key widths would pass usableWidth. Example: key width 100, usableWidth
                // 1000, padding 0, currentX 700 and a two-letter part give (2 + 2) * 100 + 700 =
                // 1100 > 1000, so a new row starts.
                if (column >= columns || (length + 2) * defaultKeyWidth + currentX + horizontalPadding > this.usableWidth) {
                    currentX = this.leftMargin;
                    currentY += defaultVerticalGap + rowHeight;
                    // The last key of the finished row gets flag 2, the right edge bit in
                    // isInside.
                    if (key != null) {
                        key.edgeFlags |= 2;
                    }
                    column = 0;
                    lastRowY = currentY;
                }
                key = new Key(row);
                key.x = currentX;
                key.y = currentY;
                key.text = part;
                // The key code is the part's first character; outputText is set only for
                // multi-character parts, holding the whole part.
                key.codes = new int[]{part.charAt(0)};
                if (length > 1) {
                    key.outputText = part;
                }
                column += length;
                // Widens the key by its character count before advancing, e.g. width 100 and part
                // "abc" give 300.
                currentX += (key.width *= length) + key.gap;
                this.keys.add(key);
                if (currentX > this.totalWidth) {
                    this.totalWidth = currentX;
                }
            }
        } else {
            int column = 0;
            currentY = 0;
            lastRowY = 0;
            for (int i = 0; i < characters.length(); i++) {
                char c = characters.charAt(i);
                // Single characters wrap on the column count or when one more key would pass
                // usableWidth.
                if (column >= columns || defaultKeyWidth + currentX + horizontalPadding > this.usableWidth) {
                    currentX = this.leftMargin;
                    currentY += defaultVerticalGap + rowHeight;
                    if (key != null) {
                        key.edgeFlags |= 2;
                    }
                    column = 0;
                    lastRowY = currentY;
                }
                key = new Key(row);
                key.x = currentX;
                key.y = currentY;
                key.text = String.valueOf(c);
                key.codes = new int[]{c};
                column++;
                currentX += key.width + key.gap;
                this.keys.add(key);
                if (currentX > this.totalWidth) {
                    this.totalWidth = currentX;
                }
            }
        }
        // The margin is 0 here because the keyboard is compact.
        this.totalWidth += margin;
        // Unlike the XML path, the height is the last row's y plus one row height.
        totalHeight = currentY + rowHeight;
        // The final key closes the last row on the right.
        if (key != null) {
            key.edgeFlags |= 2;
        }
        // Edge flags follow isInside's bits: 1 for keys at x 0, which is the first column since
        // the compact left margin is 0, 4 for the top row and 8 for the row at lastRowY. With a
        // single row lastRowY stays 0, so every key there gets both 4 and 8.
        for (Key k : this.keys) {
            if (k.x == 0) {
                k.edgeFlags |= 1;
            }
            int y = k.y;
            if (y == 0) {
                k.edgeFlags |= 4;
            }
            if (y == lastRowY) {
                k.edgeFlags |= 8;
            }
        }
    }

    /**
     * Per-row defaults that Key reads when it is built: key width, gaps, edge flags, height and
     * the keyboard mode used to filter rows.
     */
    public static class Row {
        public final Keyboard parent;
        public int keyWidth;
        public int horizontalGap;
        public int verticalGap;
        public int edgeFlags;
        public int keyboardMode;
        public int heightAdjustment;
        public int height;

        /**
         * Reads the row's overrides, falling back to the parent's current defaults, so a Keyboard
         * tag must come before the rows it should affect.
         */
        public Row(Resources resources, Keyboard parent, XmlResourceParser parser) {
            this.parent = parent;
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard);
            keyWidth = Keyboard.dimensionOrFraction(array, R.styleable.Keyboard_keyWidth, parent.usableWidth, parent.defaultKeyWidth);
            horizontalGap = Keyboard.dimensionOrFraction(array, R.styleable.Keyboard_horizontalGap, parent.usableWidth, parent.defaultHorizontalGap);
            verticalGap = Keyboard.dimensionOrFraction(array, R.styleable.Keyboard_verticalGap, parent.screenHeight, parent.defaultVerticalGap);
            array.recycle();
            TypedArray rowArray = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard_Row);
            edgeFlags = rowArray.getInt(R.styleable.Keyboard_Row_rowEdgeFlags, 0);
            // keyboardMode is a resource id; 0 keeps the row in every mode.
            keyboardMode = rowArray.getResourceId(R.styleable.Keyboard_Row_keyboardMode, 0);
            int rowSpan = rowArray.getInt(R.styleable.Keyboard_Row_rowSpan, 1);
            // With base 0 a fraction yields 0, so only dimension values adjust the height.
            heightAdjustment = Keyboard.dimensionOrFraction(rowArray, R.styleable.Keyboard_Row_heightAdjustment, 0, 0);
            Environment environment = Environment.getInstance();
            // Example: row height 150, rowSpan 2 and heightAdjustment -10 give 290; the phone flag
            // comes from the Environment value set by the Keyboard constructor.
            height = (environment.hasPhoneLayout ? environment.rowHeightLarge : environment.rowHeight) * rowSpan + heightAdjustment;
        }

        /**
         * Bare row; the popup constructor fills in its sizes afterwards.
         */
        public Row(Keyboard parent) {
            this.parent = parent;
        }
    }

    /**
     * A key's rectangle, codes, labels and icons; x and y are the top-left corner after the
     * leading gap, in keyboard pixels.
     */
    public static class Key {
        /**
         * Drawable state sets for the combinations of pressed, checkable and checked, covering
         * keys that can be on or off and keys that cannot.
         */
        public static final int[] KEY_STATE_NORMAL_ON = {android.R.attr.state_checkable, android.R.attr.state_checked};
        public static final int[] KEY_STATE_PRESSED_ON = {android.R.attr.state_pressed, android.R.attr.state_checkable,
                android.R.attr.state_checked};
        public static final int[] KEY_STATE_NORMAL_OFF = {android.R.attr.state_checkable};
        public static final int[] KEY_STATE_PRESSED_OFF = {android.R.attr.state_pressed, android.R.attr.state_checkable};
        public static final int[] KEY_STATE_NORMAL = new int[0];
        public static final int[] KEY_STATE_PRESSED = {android.R.attr.state_pressed};
        public boolean pressed;
        public boolean on;
        public boolean isShift;
        public boolean selected;
        public boolean useDefaultTextColor;
        public int x;
        public int y;
        public int width;
        public int gap;
        /**
         * codes[0] decides the key's role and icon; codes stays null when the XML gives no usable
         * codes and the label is empty.
         */
        public int[] codes;
        public Drawable iconPreview;
        public CharSequence popupCharacters;
        public int popupResId;
        public int linkedKeyboardId;
        public boolean repeatable;
        public boolean sticky;
        public boolean functionKey;
        public boolean highlighted;
        /**
         * Bit flags read by isInside: 1 left, 2 right, 4 top, 8 bottom.
         */
        public int edgeFlags;
        public Drawable icon;
        public CharSequence text;
        public CharSequence outputText;
        public int height;
        public int rotation;
        public final Keyboard keyboard;

        /**
         * Reads one Key tag: width and gap fall back to the row's values, then codes, popup and
         * flag attributes, label, icon and output text are read.
         */
        public Key(Resources resources, Row row, int x, int y, XmlResourceParser parser) {
            this(row);
            this.x = x;
            this.y = y;
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard);
            this.width = Keyboard.dimensionOrFraction(array, R.styleable.Keyboard_keyWidth, this.keyboard.usableWidth, row.keyWidth);
            gap = Keyboard.dimensionOrFraction(array, R.styleable.Keyboard_horizontalGap, this.keyboard.usableWidth, row.horizontalGap);
            array.recycle();
            TypedArray keyArray = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard_Key);
            // x moves past the leading gap, so the gap lies to the left of the key.
            this.x += gap;
            TypedValue codesValue = new TypedValue();
            keyArray.getValue(R.styleable.Keyboard_Key_codes, codesValue);
            int type = codesValue.type;
            // Types 16 and 17 are TypedValue's decimal and hex integers, giving a single code;
            // type 3 is a string of comma-separated codes; any other type leaves codes null.
            if (type != 16 && type != 17) {
                if (type == 3) {
                    String codesText = codesValue.string.toString();
                    int count;
                    // Counts commas after the first character to size the array. Example: "1,2,3"
                    // finds commas at 1 and 3, giving 3 slots.
                    if (codesText.length() > 0) {
                        count = 1;
                        int index = 0;
                        while (true) {
                            index = codesText.indexOf(",", index + 1);
                            if (index <= 0) {
                                break;
                            }
                            count++;
                        }
                    } else {
                        count = 0;
                    }
                    int[] parsedCodes = new int[count];
                    StringTokenizer tokenizer = new StringTokenizer(codesText, ",");
                    int i = 0;
                    while (tokenizer.hasMoreTokens()) {
                        int next = i + 1;
                        // next is computed before parsing, so a bad token leaves 0 in its slot and
                        // the remaining tokens keep their positions.
                        try {
                            parsedCodes[i] = Integer.parseInt(tokenizer.nextToken());
                        } catch (NumberFormatException e) {
                            Log.e("Keyboard", "Error parsing keycodes ".concat(codesText));
                        }
                        i = next;
                    }
                    this.codes = parsedCodes;
                }
            } else {
                this.codes = new int[]{codesValue.data};
            }
            // The preview icon gets bounds equal to its intrinsic size.
            iconPreview = keyArray.getDrawable(R.styleable.Keyboard_Key_iconPreview);
            if (iconPreview != null) {
                iconPreview.setBounds(0, 0, iconPreview.getIntrinsicWidth(), iconPreview.getIntrinsicHeight());
            }
            int rowSpan = keyArray.getInt(R.styleable.Keyboard_Key_rowSpan, 1);
            int colSpan = keyArray.getInt(R.styleable.Keyboard_Key_colSpan, 1);
            this.popupCharacters = keyArray.getText(R.styleable.Keyboard_Key_popupCharacters);
            popupResId = keyArray.getResourceId(R.styleable.Keyboard_Key_popupKeyboard, 0);
            linkedKeyboardId = keyArray.getResourceId(R.styleable.Keyboard_Key_linkedKeyboard, 0);
            repeatable = keyArray.getBoolean(R.styleable.Keyboard_Key_isRepeatable, false);
            keyArray.getBoolean(R.styleable.Keyboard_Key_isModifier, false);
            this.sticky = keyArray.getBoolean(R.styleable.Keyboard_Key_isSticky, false);
            this.functionKey = keyArray.getBoolean(R.styleable.Keyboard_Key_isFunctionKey, false);
            highlighted = keyArray.getBoolean(R.styleable.Keyboard_Key_isHighlighted, false);
            // The key's own edge flags are combined with the row's.
            edgeFlags = keyArray.getInt(R.styleable.Keyboard_Key_keyEdgeFlags, 0) | row.edgeFlags;
            keyArray.getResourceId(R.styleable.Keyboard_Key_keyIcon, 0);
            if (this.icon == null) {
                this.icon = keyArray.getDrawable(R.styleable.Keyboard_Key_keyIcon);
            }
            KeyboardTheme theme = ZhuYinIMESettings.instance.getKeyboardTheme();
            // text starts as the raw label and is replaced by the decoded form below.
            CharSequence label = keyArray.getText(R.styleable.Keyboard_Key_keyLabel);
            text = label;
            if (label != null) {
                String labelText = label.toString();
                String decoded;
                if (!labelText.contains("0x")) {
                    decoded = labelText;
                } else {
                    // Replace hexadecimal code points with their characters
                    Matcher matcher = Util.HEX_PATTERN.matcher(labelText);
                    StringBuffer buffer = new StringBuffer();
                    while (matcher.find()) {
                        // Group 1 of each match is parsed as base 16, e.g. "41" gives 65, the
                        // letter A; quoteReplacement keeps a resulting '$' or '\' literal in the
                        // output.
                        int codePoint = Integer.parseInt(matcher.group(1), 16);
                        matcher.appendReplacement(buffer, Matcher.quoteReplacement(new String(Character.toChars(codePoint))));
                    }
                    matcher.appendTail(buffer);
                    decoded = buffer.toString();
                }
                text = decoded;
                // A label such as "numpad3" uses the digits after the six-letter prefix as an
                // index into the theme's numpad icons, lazily tinted, and clears text.
                if (labelText.startsWith("numpad")) {
                    int index = Integer.parseInt(labelText.substring(6));
                    int color = theme.getTextColor();
                    Drawable[] numpadIcons = theme.numpadDrawables;
                    if (numpadIcons[index] == null) {
                        numpadIcons[index] = KeyboardTheme.tintPixDrawable(theme.numpadPixes[index], color);
                    }
                    this.icon = numpadIcons[index];
                    text = null;
                }
            }
            int[] codes = this.codes;
            if (codes != null) {
                // The first code picks a theme icon that replaces any keyIcon from the XML; codes
                // without a case here keep the XML icon.
                int code = codes[0];
                if (code == -2) {
                    // Code -2 shows the preferences icon when the license state is FREE and the
                    // theme's sympad icon otherwise.
                    if (LicenseStateMachine.getInstance().getState() == LicenseStateMachine.State.FREE) {
                        this.icon = resources.getDrawable(R.drawable.ic_menu_preferences, null);
                    } else {
                        int color = theme.getTextColor();
                        if (theme.sympadFanIconDrawable == null) {
                            theme.sympadFanIconDrawable = KeyboardTheme.tintPixDrawable(theme.sympadFanIconPix, color);
                        }
                        this.icon = theme.sympadFanIconDrawable;
                    }
                } else if (code == -5) {
                    int color = theme.getTextColor();
                    if (theme.deleteDrawable == null) {
                        theme.deleteDrawable = KeyboardTheme.tintPixDrawable(theme.deletePix, color);
                    }
                    this.icon = theme.deleteDrawable;
                } else if (code != 32 && code != 12298) {
                    if (code == -1) {
                        int color = theme.getTextColor();
                        if (theme.shiftDrawable == null) {
                            theme.shiftDrawable = KeyboardTheme.tintPixDrawable(theme.shiftPix, color);
                        }
                        this.icon = theme.shiftDrawable;
                    } else if (code == -7) {
                        int color = theme.getTextColor();
                        if (theme.pinDrawable == null) {
                            theme.pinDrawable = KeyboardTheme.tintPixDrawable(theme.pinPix, color);
                        }
                        this.icon = theme.pinDrawable;
                    } else if (code == -1000) {
                        int color = theme.getTextColor();
                        if (theme.sendDrawable == null) {
                            theme.sendDrawable = KeyboardTheme.tintPixDrawable(theme.sendPix, color);
                        }
                        this.icon = theme.sendDrawable;
                    } else if (code == 92) {
                        int color = theme.getTextColor();
                        SparseArray icons = theme.drawableCache;
                        Drawable drawable = (Drawable) icons.get(color);
                        if (drawable == null) {
                            drawable = KeyboardTheme.tintPixDrawable(theme.pageUpPix, color);
                            icons.put(color, drawable);
                        }
                        this.icon = drawable;
                    } else if (code == 93) {
                        int color = theme.getTextColor();
                        SparseArray icons = theme.colorCache;
                        Drawable drawable = (Drawable) icons.get(color);
                        if (drawable == null) {
                            drawable = KeyboardTheme.tintPixDrawable(theme.pageDownPix, color);
                            icons.put(color, drawable);
                        }
                        this.icon = drawable;
                    }
                } else {
                    int color = theme.getTextColor();
                    if (theme.spaceDrawable == null) {
                        theme.spaceDrawable = KeyboardTheme.tintPixDrawable(theme.spacePix, color);
                    }
                    this.icon = theme.spaceDrawable;
                }
            }
            Drawable keyIcon = this.icon;
            // The icon gets bounds equal to its intrinsic size.
            if (keyIcon != null) {
                keyIcon.setBounds(0, 0, keyIcon.getIntrinsicWidth(), this.icon.getIntrinsicHeight());
            }
            // Output text gets the same hexadecimal replacement as the label, and only when it
            // contains "0x".
            CharSequence output = keyArray.getText(R.styleable.Keyboard_Key_keyOutputText);
            outputText = output;
            if (output != null) {
                String outputString = output.toString();
                if (outputString.contains("0x")) {
                    Matcher matcher = Util.HEX_PATTERN.matcher(outputString);
                    StringBuffer buffer = new StringBuffer();
                    while (matcher.find()) {
                        int codePoint = Integer.parseInt(matcher.group(1), 16);
                        matcher.appendReplacement(buffer, Matcher.quoteReplacement(new String(Character.toChars(codePoint))));
                    }
                    matcher.appendTail(buffer);
                    outputString = buffer.toString();
                }
                outputText = outputString;
            }
            // Keys without codes fall back to the first character of their decoded label.
            if (this.codes == null && !TextUtils.isEmpty(text)) {
                this.codes = new int[]{text.charAt(0)};
            }
            CharSequence popup = this.popupCharacters;
            // An empty popupCharacters value cancels any popup keyboard resource.
            if (popup != null && popup.length() == 0) {
                popupResId = 0;
            }
            Environment environment = Environment.getInstance();
            // Height does not use row.height; it is recomputed from the Environment row height
            // times this key's rowSpan plus the row's adjustment.
            height = (environment.hasPhoneLayout ? environment.rowHeightLarge : environment.rowHeight) * rowSpan + row.heightAdjustment;
            // colSpan multiplies the width after the gap was applied, e.g. 107 with colSpan 2
            // gives 214, and the parser then advances by this full width.
            this.width *= colSpan;
            rotation = keyArray.getInt(R.styleable.Keyboard_Key_rotation, 0);
            keyArray.recycle();
        }

        /**
         * A point is inside when px is in [x, x + width) and py in [y, y + height), except that an
         * edge flag lets the matching side extend outward. Example: a left-edge key at x 10 with
         * width 50 accepts px 0, since 0 <= 60 and 0 < 60.
         */
        public final boolean isInside(int px, int py) {
            int flags = this.edgeFlags;
            boolean leftEdge = (flags & 1) > 0;
            boolean rightEdge = (flags & 2) > 0;
            boolean topEdge = (flags & 4) > 0;
            boolean bottomEdge = (flags & 8) > 0;
            int x = this.x;
            if ((px >= x || leftEdge && px <= width + x) && (px < width + x || rightEdge && px >= x)) {
                int y = this.y;
                int height = this.height;
                if ((py >= y || topEdge && py <= y + height) && (py < height + y || bottomEdge && py >= y)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Squared distance from the key's centre, with no square root taken. Example: a key at 0,0
         * sized 40 by 60 and the point 10,10 give dx 10 and dy 20, so 100 + 400 = 500.
         */
        public final int squaredDistanceFrom(int px, int py) {
            int x = this.x;
            int dx = width / 2 + x - px;
            int y = this.y;
            int dy = height / 2 + y - py;
            return dy * dy + dx * dx;
        }

        /**
         * Copies the row's defaults; the XML constructor then overrides them from attributes.
         */
        public Key(Row row) {
            keyboard = row.parent;
            height = row.height;
            width = row.keyWidth;
            gap = row.horizontalGap;
            edgeFlags = row.edgeFlags;
        }
    }

    /**
     * A key that also reads SwipeKey attributes: defaultKey defaults to 1 and defaultKeyIcon, when
     * present, gets intrinsic bounds.
     */
    public static class SwipingKey extends Key {
        public int defaultKey;
        public Drawable defaultKeyIcon;

        /**
         * Runs the full Key parsing first, then reads the extra attributes from the same parser
         * position.
         */
        public SwipingKey(Resources resources, Row row, int x, int y, XmlResourceParser parser) {
            super(resources, row, x, y, parser);
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.Keyboard_SwipeKey);
            defaultKey = array.getInt(R.styleable.Keyboard_SwipeKey_defaultKey, 1);
            defaultKeyIcon = array.getDrawable(R.styleable.Keyboard_SwipeKey_defaultKeyIcon);
            if (defaultKeyIcon != null) {
                defaultKeyIcon.setBounds(0, 0, defaultKeyIcon.getIntrinsicWidth(), defaultKeyIcon.getIntrinsicHeight());
            }
            array.recycle();
        }

        /**
         * Builds from row defaults only, like Key(Row).
         */
        public SwipingKey(Row row) {
            super(row);
        }
    }
}
