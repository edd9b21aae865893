/*
 * Single-method test that answers true or false for an int.
 */
package unnamed;

public interface IntCondition {
    boolean check(int value);
}
