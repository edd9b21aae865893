/*
 * Declares a single-method contract that turns a byte array into an object.
 */
package unnamed;

public interface BytesDecoder {
	public Object decode(byte[] bytes);
}
