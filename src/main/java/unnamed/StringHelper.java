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
}
