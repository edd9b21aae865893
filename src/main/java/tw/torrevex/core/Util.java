package tw.torrevex.core;

import java.util.List;

/**
 * Small helpers shared by the engine and the views.
 */
public final class Util {

    private Util() {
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
