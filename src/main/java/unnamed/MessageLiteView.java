/*
 * Exposes a message's default instance and whether that message is initialized.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public interface MessageLiteView {
  GeneratedMessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
