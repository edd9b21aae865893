/*
 * Immutable pairing of an Object with an int tag, and the constructor takes the value before the
 * tag.
 */
package unnamed;

public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(Object value, int tag) {
        this.tag = tag;
        this.value = value;
    }
}
