/*
 * Contract that feeds data into several message digests, given a long and an int, and reports a
 * size.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestSink {
    void updateDigests(MessageDigest[] messageDigestArr, long j, int i) throws IOException;

    long size();
}
