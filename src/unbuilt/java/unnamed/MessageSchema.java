/*
 * Per-type schema operations on untyped protobuf-style messages: a default instance, merging from
 * a reader, a stream or a byte range, copying one message into another, initialization and size
 * checks, equality, hashing and making a message immutable.
 */
package unnamed;

import ads_mobile_sdk.ExtensionLookup;
import ads_mobile_sdk.ParseBuffer;
import ads_mobile_sdk.ProtoMessage;

import java.io.IOException;

public interface MessageSchema {
    ProtoMessage getDefaultInstance();
    
    void mergeFrom(Object proto, MessageReader reader) throws IOException;
    
    void mergeFromStream(Object proto, MessageStream stream, ExtensionLookup registry) throws IOException;
    
    void mergeInto(Object source, Object target);
    
    void parseFrom(Object proto, byte[] data, int offset, int length, ParseBuffer buffer);
    
    boolean isInitialized(Object proto);

    int getSerializedSize(Object proto);
    
    boolean equalsMessage(Object obj, Object obj2);

    void makeImmutable(Object obj);
    
    int hashCodeOf(Object proto);

}
