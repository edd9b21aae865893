/*
 * Applies one of two ts2 operations to a byte array, chosen by mode: mode 0 calls a, and any other
 * mode calls b.
 */
package unnamed;

import ads_mobile_sdk.ts2;

public final class ByteTransform implements Transformer3 {
    public final int mode;
    public final ts2 codec;

    public ByteTransform(ts2 codec, int mode) {
        this.mode = mode;
        this.codec = codec;
    }

    @Override
    public final Object apply(Object input) {
        final int i = this.mode;
        final ts2 codec = this.codec;
        // The input must be a byte array; any other type throws ClassCastException here.
        byte[] bytes = (byte[]) input;
        switch (i) {
            case 0:
                return codec.a(bytes);
            default:
                return codec.b(bytes);
        }
    }
}
