package unnamed;

/**
 * resolve takes a key, an int mode and a ContinuationHandle. isEnabled takes no arguments.
 */
public interface Resolver2 {
    Object resolve(String key, int mode, ContinuationHandle handle);
    boolean isEnabled();
}
