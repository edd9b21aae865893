/*
 * Maps a value to a CallbackFuture through a stored ts2: variant 0 passes a va2 to its a method,
 * and any other variant passes a Throwable to its b method.
 */
package unnamed;

import ads_mobile_sdk.ts2;
import ads_mobile_sdk.va2;

public final class ResultMappingFunction implements ValueMapper {
    public final int variant;
    public final ts2 service;

    public ResultMappingFunction(ts2 adLoadPipeline, int i) {
        this.variant = i;
        this.service = adLoadPipeline;
    }

    @Override // unnamed.ValueMapper
    public final CallbackFuture apply(Object obj) {
        switch (this.variant) {
            case 0:
                return this.service.a((va2) obj);
            default:
                return this.service.b((Throwable) obj);
        }
    }
}
