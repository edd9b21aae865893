/*
 * Contract for a sized structure offering sub-range reads and range replacement on a target.
 */
package unnamed;

public interface ListStructure {
    int size();

    Object subRange(Object target, int from, int to);

    ListStructure replaceRange(Object target, int from, int to, Object value);
}
