/*
 * Single-method contract invoked through dispose(), with no arguments and no result.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
