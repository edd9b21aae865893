/*
 * Contract for a node in a singly linked chain that can read and replace its successor.
 */
package unnamed;

public interface ChainedNode {
  ChainedNode getNext();

  void setNext(ChainedNode next);
}
