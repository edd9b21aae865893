/*
 * Declares one method that yields a long from an int and a byte array.
 */
package unnamed;

public interface ByteReader {
    long readLong(int index, byte[] array);
}
