package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

import java.util.List;

/** A list that also stores {@link ByteString} elements. */
public interface ByteStringList3 extends List {
  /**
   * Lets ByteString elements be added besides those List itself accepts.
   */
  void addBytes(ByteString element);

  List getUnderlyingElements();

  /** Returns an element as its underlying data type. */
  Object getElementAt(int index);
}
