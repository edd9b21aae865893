/*
 * ValueContainer whose only state is a final iz1 set at construction.
 */
package unnamed;

import ads_mobile_sdk.iz1;

public final class ValueHolder2 implements ValueContainer {
    public final iz1 value;

    public ValueHolder2(iz1 value) {
        this.value = value;
    }
}
