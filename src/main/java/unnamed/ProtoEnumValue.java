/*
 * Contract for values that report a single integer number.
 */
package unnamed;

public interface ProtoEnumValue {
    public int getNumber();
}
