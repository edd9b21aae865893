/*
 * Builder contract: supply a byte buffer with withBytes, then call build to get a zzft.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzft;

public interface FidoResponseBuilder {

    FidoResponseBuilder withBytes(byte[] buffer);

    zzft build();
}
