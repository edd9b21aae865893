/*
 * Declares two callbacks, one taking a map and one taking a throwable.
 */
package unnamed;

import java.util.Map;

public interface MapCallback {
    void onSuccess(Map map);

    void onFailure(Throwable th);
}
