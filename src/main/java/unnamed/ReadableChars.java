/*
 * Reads into a caller's char array at a given offset and length, returning an int.
 */
package unnamed;

public interface ReadableChars {
    int readChars(char[] cbuf, int off, int len);
}
