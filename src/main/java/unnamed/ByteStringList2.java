/*
 * List contract that also exposes raw elements, appends ByteString values and offers an
 * unmodifiable view of itself.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ByteStringList2 extends List {
  Object getRawElement(int index);

  void addBytes(ByteString element);

  List getUnderlyingElements();

  ByteStringList2 getUnmodifiableView();
}
