package unnamed;

/**
 * Primitive int test, where accept returns true for each value the implementation admits.
 */
public interface IntPredicate2 {
    boolean accept(int i);
}
