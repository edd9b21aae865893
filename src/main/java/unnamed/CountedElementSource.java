/*
 * Contract for a source that reports a count and hands out one element object.
 */
package unnamed;

public interface CountedElementSource {
    int getCount();

    Object getElement();
}
