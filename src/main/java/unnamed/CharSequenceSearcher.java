/*
 * Contract for finding an int position in a CharSequence from an offset.
 */
package unnamed;

public interface CharSequenceSearcher {

  int indexOf(int offsetLeftIndex, CharSequence sequence);
}
