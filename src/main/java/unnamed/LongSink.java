package unnamed;

/**
 * Consumer of primitive long values, each delivered through pushLong without boxing.
 */
public interface LongSink {
    void pushLong(long value);
}
