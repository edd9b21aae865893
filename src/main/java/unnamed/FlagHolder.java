package unnamed;

/** Provides access to the value of a flag. */
public interface FlagHolder {
  /**
   * Primitive return: the flag is always true or false, never null.
   */
  boolean getValue();
}
