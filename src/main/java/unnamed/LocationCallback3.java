/*
 * Android IInterface with one callback taking an update object and one taking no arguments.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.location.zzaa;

public interface LocationCallback3 extends IInterface {
    void onLocationAvailability(zzaa update);

    void onComplete();
}
