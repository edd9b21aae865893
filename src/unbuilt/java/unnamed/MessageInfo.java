/*
 * Describes a protobuf message's default instance, syntax, and message-set wire format.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ProtoSyntax;

public interface MessageInfo {
    MessageBuilder getDefaultInstance();

    ProtoSyntax getSyntax();

    boolean isMessageSetWireFormat();
}
