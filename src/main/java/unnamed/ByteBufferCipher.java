/*
 * Interface with two operations that each take three byte buffers, and an accessor that returns a
 * buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Operations on byte buffers.
 */
public interface ByteBufferCipher {

    void process(ByteBuffer buffer, boolean encoding, ByteBuffer buffer2);

    void transform(ByteBuffer buffer, ByteBuffer outBuffer, ByteBuffer extraBuffer);

    ByteBuffer getBuffer();
}
