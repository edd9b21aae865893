/*
 * Callback interface receiving a single zzbe result through handleResult.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzbe;

public interface ConsentResultHandler {
  void handleResult(zzbe result);
}
