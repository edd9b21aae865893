/*
 * Maps an input to a PendingResult through one of two methods on a stored o93, chosen by a case
 * id.
 */
package unnamed;

import ads_mobile_sdk.o93;

public final class ObjectMapper implements ValueMapper {
    public final o93 source;
    public final int caseId;

    public ObjectMapper(o93 resultMapper, int i) {
        this.caseId = i;
        this.source = resultMapper;
    }

    @Override
    public final PendingResult apply(Object obj) {
        int i = this.caseId;
        o93 resultMapper = this.source;
        // Id 0 casts the input to Boolean and calls a; any other id casts it to vi0 and calls b,
        // so a mismatched input throws ClassCastException.
        switch (i) {
            case 0:
                return resultMapper.a((Boolean) obj);
            default:
                return resultMapper.b((ads_mobile_sdk.vi0) obj);
        }
    }
}
