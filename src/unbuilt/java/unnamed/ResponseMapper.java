/*
 * Transformer3 that passes its input to the a method of the oa2 table, cast to fi for selector 0
 * and to va2 for any other selector. Other input types throw ClassCastException.
 */
package unnamed;

import ads_mobile_sdk.fi;
import ads_mobile_sdk.oa2;
import ads_mobile_sdk.va2;

public final class ResponseMapper implements Transformer3 {
    public final int switching_field;
    public final oa2 table;

    public ResponseMapper(oa2 table, int i) {
        this.switching_field = i;
        this.table = table;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0:
                return this.table.a(((fi) obj));
            default:
                return this.table.a(((va2) obj));
        }
    }
}
