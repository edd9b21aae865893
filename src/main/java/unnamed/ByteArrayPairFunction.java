/*
 * Declares a function that takes two byte arrays and returns one byte array.
 */
package unnamed;

public interface ByteArrayPairFunction {
   byte[] apply(byte[] first, byte[] second);
}
