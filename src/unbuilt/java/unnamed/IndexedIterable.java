/*
 * A ChildSequence that can also return the child ChildSequence at a given index.
 */
package unnamed;

public interface IndexedIterable extends ChildSequence {
    ChildSequence getIterableAt(int index);
}
