/*
 * Holds one shared constant, made once by passing an empty Optional to ads_mobile_sdk.h51.a.
 */
package unnamed;

import java.util.Optional;

public abstract class OptionalDefaults {
    public static final ads_mobile_sdk.h51 EMPTY_OPTIONAL = ads_mobile_sdk.h51.a(Optional.empty());
}
