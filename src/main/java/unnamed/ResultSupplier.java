/*
 * Single-method supplier whose call takes no arguments and returns a CallbackFuture.
 */
package unnamed;

public interface ResultSupplier {
  CallbackFuture call();
}
