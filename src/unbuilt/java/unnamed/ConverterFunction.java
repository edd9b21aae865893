/*
 * Casts its input to AdPipelineInput and returns the CallbackFuture from zw2.a.
 */
package unnamed;

import ads_mobile_sdk.zw2;

public final class ConverterFunction implements ValueMapper {
    @Override // unnamed.ValueMapper
    public final CallbackFuture apply(Object obj) {
        return zw2.a((AdPipelineInput) obj);
    }
}
