/*
 * Single-method contract that reports whether something is supported.
 */
package unnamed;

public interface SupportChecker {
    boolean isSupported();
}
