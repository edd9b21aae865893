/*
 * Exposes a protobuf-lite default instance and a boolean initialization check.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public interface MessageLiteView2 {
    GeneratedMessageLite getDefaultInstance();

    boolean isInitialized();
}
