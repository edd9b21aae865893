/*
 * Class loading constructs one zbay and one zbaz and discards both; DEFAULT_CODE is always 0.
 */
package unnamed;

import com.google.android.gms.internal.auth_api.zbay;
import com.google.android.gms.internal.auth_api.zbaz;

public abstract class AuthApiInitializer {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        new zbay();
        new zbaz();
    }
}
