package unnamed;

import java.io.IOException;

import org.apache.http.util.CharArrayBuffer;

/**
 * Input stream read either as bytes or as lines into a CharArrayBuffer.
 */
public interface HttpInputStream {

    SourceBuffer getSourceBuffer();

    int readLine(CharArrayBuffer buffer) throws IOException;
    int read(final byte[] b, final int off, final int len) throws IOException;
    boolean isPending(int timeout);
    int read() throws IOException;
}
