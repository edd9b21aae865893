/*
 * A raw List that also exposes its underlying elements, raw access by index and a ByteString add.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.util.List;

public interface ByteStringList extends List {
    List getUnderlyingElements();

    Object getRaw(int i);

    void add(ByteString byteString);
}
