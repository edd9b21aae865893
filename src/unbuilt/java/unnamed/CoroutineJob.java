/*
 * Disposable2 exposing a CoroutineJob2 parent and cancelWith, which takes a Throwable cause and
 * returns a boolean.
 */
package unnamed;

public interface CoroutineJob extends Disposable2 {
  CoroutineJob2 getParent();

  boolean cancelWith(Throwable cause);
}
