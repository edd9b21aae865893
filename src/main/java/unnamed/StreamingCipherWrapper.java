package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.SeekableByteChannel;
import java.security.GeneralSecurityException;

/** Wraps streams and channels for decryption. */
public interface StreamingCipherWrapper {
  /**
   * Wraps the given {@code delegate}, returning an {@link InputStream} that decrypts the bytes read
   * from it.
   */
  InputStream decryptStream(InputStream delegate, byte[] keysetMetadata)
      throws IOException, GeneralSecurityException;

  /** Like {@link #decryptStream}, but returns a non-seekable {@link ReadableByteChannel}. */
  ReadableByteChannel decryptReadable(ReadableByteChannel delegate, byte[] keysetMetadata)
      throws IOException, GeneralSecurityException;

  /** Like {@link #decryptStream}, but returns a {@link SeekableByteChannel}. */
  SeekableByteChannel decryptSeekable(SeekableByteChannel delegate, byte[] keysetMetadata)
      throws IOException, GeneralSecurityException;
}
