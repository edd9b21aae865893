/*
 * Holds the constant zero and fetches its class loader during class initialization.
 */
package unnamed;

public abstract class LoaderHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        LoaderHolder.class.getClassLoader();
    }
}
