/*
 * Per-class lookup: supports reports a match, and findHandler returns a MessageInfo for the class.
 */
package unnamed;

public interface ClassHandlerRegistry {
    boolean supports(Class<?> cls);
    MessageInfo findHandler(Class<?> cls);
}
