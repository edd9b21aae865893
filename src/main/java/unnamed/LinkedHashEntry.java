/*
 * Cache entry that carries its hash, its key and a value reference. It links to a next entry
 * through getNext and sits in two doubly linked orderings, one by access and one by write. Each
 * ordering has its own timestamp that can be read and updated.
 */
package unnamed;

public interface LinkedHashEntry {
  long getAccessTime();

  void setAccessTime(long time);

  int getHash();

  Object getKey();

  LinkedHashEntry getNext();

  LinkedHashEntry getNextInAccessOrder();

  LinkedHashEntry getNextInWriteOrder();

  LinkedHashEntry getPreviousInAccessOrder();

  LinkedHashEntry getPreviousInWriteOrder();

  CacheValueReference getValue();

  long getWriteTime();

  void setWriteTime(long time);

  void setNextInAccessOrder(LinkedHashEntry next);

  void setNextInWriteOrder(LinkedHashEntry next);

  void setPreviousInAccessOrder(LinkedHashEntry previous);

  void setPreviousInWriteOrder(LinkedHashEntry previous);

  void setValue(CacheValueReference value);
}
