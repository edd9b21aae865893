/*
 * Re-exposes the Play services shared no-options value as an interface constant.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public interface ApiOptionsHolder {
    public static final Api.ApiOptions.NoOptions NO_OPTIONS = Api.ApiOptions.NO_OPTIONS;
}
