package tw.torrevex.core;

import android.graphics.Color;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the engine and the views.
 */
public final class Util {

    /** A code point written in a key label or output text as 0x followed by hex digits. */
    public static final Pattern HEX_PATTERN = Pattern.compile("0x([0-9a-fA-F]{2,6})");
    /** The shifted form of the characters of a US keyboard; filled by initShiftMap. */
    public static Map<Character, Character> shiftMap;

    private Util() {
    }

    public static void initShiftMap() {
        String plain = "`1234567890-=[]\\;',./";
        String shifted = "~!@#$%^&*()_+{}|:\"<>?";
        Map<Character, Character> map = new HashMap<>();
        for (int i = 0; i < plain.length(); i++)
            map.put(plain.charAt(i), shifted.charAt(i));
        shiftMap = map;
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Hue, saturation and brightness from 0 to 1 as an opaque colour. */
    public static int hsvToColor(float h, float s, float v) {
        return Color.HSVToColor(new float[]{h * 360, s, v});
    }

    /** The items' strings joined by separator, e.g. ("", [ㄋㄧˇ, ㄏㄠˇ]) gives ㄋㄧˇㄏㄠˇ. */
    public static String join(String separator, List<?> items) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0)
                builder.append(separator);
            builder.append(items.get(i));
        }
        return builder.toString();
    }
}
