/*
 * Abstract subclass of ads_mobile_sdk.j that adds RandomAccess and ArrayMarker and passes false to
 * its parent constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomAccessList extends ads_mobile_sdk.j implements RandomAccess, ArrayMarker {
    protected ImmutableRandomAccessList() {
        super(false);
    }
}
