/*
 * Declares a chainable binary output contract: every write method returns a BinaryWriter so calls
 * can be strung together, and only writeByte and writeBytesRange declare IOException.
 */
package unnamed;

import java.io.IOException;

public interface BinaryWriter {
    public BinaryWriter writeByte(byte b) throws IOException;
    public BinaryWriter writeInt(int num);
    public BinaryWriter writeLong(long num);
    public BinaryWriter writeBytes(byte[] bytes);

    public BinaryWriter writeString(java.lang.CharSequence string, java.nio.charset.Charset cs);

    public BinaryWriter writeBytesRange(final byte[] coms,int offset,int length) throws IOException;
}
