/*
 * Closeable writer of doubles, byte arrays, strings and longs, each paired with an int; writeInt32
 * takes only an int.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter extends Closeable {
    void writeDouble(int i, double d);
    void writeBytes(int i, byte[] bArr);

    void writeString(int i, String str);

    void writeInt64(int i, long j);

    void writeInt32(int i);
}
