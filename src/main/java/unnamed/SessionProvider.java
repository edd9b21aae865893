/*
 * Supplies a FidoResponseBuilder through its single getSession method.
 */
package unnamed;

public interface SessionProvider {
    FidoResponseBuilder getSession();
}
