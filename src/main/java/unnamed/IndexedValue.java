package unnamed;

/**
 * A value together with an index.
 */
public final class IndexedValue {

    public final int index;
    public final Object value;

/**
 * Argument order is value then index, the reverse of the field order.
 */
public IndexedValue(final Object value, final int index) {
    this.index = index;
    this.value = value;
    }

}
