/*
 * Single-method contract that combines two untyped values into one result.
 */
package unnamed;

public interface BinaryOperation {
    Object combine(Object left, Object right);
}
