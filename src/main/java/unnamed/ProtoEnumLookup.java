/*
 * Resolves a numeric code to its ProtoEnumValue through one lookup method.
 */
package unnamed;

public interface ProtoEnumLookup {
   ProtoEnumValue findValueByNumber(int number);
}
