package unnamed;

/**
 * Refuses an operation that is used in the wrong state.
 */
public final class RuleHolder {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
