package unnamed;

/**
 * Small string builders.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /** The prefix followed by the number, e.g. (5, "user_phrase_") gives "user_phrase_5". */
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }

    /** The number between prefix and suffix, e.g. (30, "振動時間：", "毫秒"). */
    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    public static String prefixText(String prefix, String text) {
        return prefix + text;
    }

    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
