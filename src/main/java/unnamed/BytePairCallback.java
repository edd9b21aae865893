/*
 * Callback interface that receives two byte arrays together in one call.
 */
package unnamed;

public interface BytePairCallback {
    void onPair(byte[] bArr, byte[] bArr2);
}
