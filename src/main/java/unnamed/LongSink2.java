/*
 * Accepts long values one at a time through add, with a separate flush operation.
 */
package unnamed;

public interface LongSink2 {
    void add(long value);

    void flush();
}
