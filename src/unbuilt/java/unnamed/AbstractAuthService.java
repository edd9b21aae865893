/*
 * Abstract base that extends zzb, passing null to its constructor, and implements ServiceMarker.
 * Its defaultValue is always 0.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzb;

public abstract class AbstractAuthService extends zzb implements ServiceMarker {
  public static final int defaultValue;

  static {
    defaultValue = 0;
  }

  protected AbstractAuthService() {
    super(null);
  }
}
