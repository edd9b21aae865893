package unnamed;

/** Interface representing the ability to be cancelled. */
public interface Cancelable {

  /** Cancels the operation. */
  boolean cancel();
}
