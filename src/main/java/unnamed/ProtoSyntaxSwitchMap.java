/*
 * Maps the ordinal of the shaded protobuf ProtoSyntax.PROTO3 constant to case 1. Other slots stay
 * 0, and if that constant is missing, the NoSuchFieldError is swallowed.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ProtoSyntax;

public abstract class ProtoSyntaxSwitchMap {

    public static final int[] $SwitchMap$com$google$crypto$tink$shaded$protobuf$ProtoSyntax = new int[ProtoSyntax.values().length];

    static {
        try {
            $SwitchMap$com$google$crypto$tink$shaded$protobuf$ProtoSyntax[ProtoSyntax.PROTO3.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
