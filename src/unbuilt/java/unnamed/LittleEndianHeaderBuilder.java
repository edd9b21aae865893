/*
 * Interface holding one static helper that writes a two-byte value and then a four-byte value into
 * a ByteBuffer and returns its backing array.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface LittleEndianHeaderBuilder {
    // Builds a little-endian buffer holding a computed short followed by a fixed int.
    static byte[] buildHeader() {
        short headerID = (short) (IntMixer.mix(~1529195746 & 0x70a0790 | 0x330b0e, 0x5b25ace2 & 0x27280493 | 0x30f56b4f, 1125361885,
                184839124) ^ 1037127828 % 1034949299);
        int[] keys = {350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856,
                1275373743};
        int key0 = keys[0];
        int key1 = keys[1];
        int key2 = keys[2];
        int key3 = keys[3];
        int key4 = keys[4];
        int key5 = keys[5];
        int key6 = keys[6];
        int key7 = keys[7];
        int key8 = keys[8];
        // The capacity comes from IntMixer.mix over the keys array. It must be at least six so
        // that both puts fit, or ByteBuffer throws BufferOverflowException, and any bytes past the
        // sixth stay zero in the returned array.
        ByteBuffer headerBuffer = ByteBuffer.allocate(IntMixer.mix(key1 & ~key0 | key2, key0 & key3 | key4, key5, key6) ^ key7 % key8);
        // The byte order is set before the puts because it decides how they lay out their bytes.
        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
        headerBuffer.putShort(headerID);
        headerBuffer.putInt(1182321202);
        return headerBuffer.array();
    }
}
