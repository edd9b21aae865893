/*
 * Error callback whose behaviour is fixed by kind at construction. Every branch casts the input to
 * Throwable and passes it to logger.a, cast to lf1, together with a branch-specific numeric code
 * and -1L. It then returns a fallback value: an empty byte array, or va2.q() for kinds 2, 5 and 6.
 * Some kinds share a code: 5 and 6, 4 and 7, and 3 and the default branch.
 */
package unnamed;

import ads_mobile_sdk.l53;
import ads_mobile_sdk.va2;

public final class ErrorReportingFunction implements ObjectFunction {
    public final int kind;
    public final l53 logger;

    public ErrorReportingFunction(l53 logger, int kind) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public Object apply(Object object) {
        int kind = this.kind;
        l53 logger = this.logger;
        // Kinds 0 to 7 select their own branch, and any other value, including a negative one,
        // takes the default branch, which reports and returns exactly as kind 3 does.
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) object;
                ads_mobile_sdk.vh0 eventId = ads_mobile_sdk.vh0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.lf1) logger.a).a(20308, -1L, throwable, null);
                return new byte[0];
            case 1:
                Throwable throwable2 = (Throwable) object;
                ads_mobile_sdk.vh0 eventId2 = ads_mobile_sdk.vh0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.lf1) logger.a).a(20309, -1L, throwable2, null);
                return new byte[0];
            case 2:
                Throwable throwable3 = (Throwable) object;
                ads_mobile_sdk.vh0 eventId3 = ads_mobile_sdk.vh0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.lf1) logger.a).a(20307, -1L, throwable3, null);
                // Kinds 2, 5 and 6 return va2.q() in place of an empty byte array, so callers get
                // a different kind of fallback for these branches.
                return va2.q();
            case 3:
                Throwable throwable4 = (Throwable) object;
                ads_mobile_sdk.vh0 eventId4 = ads_mobile_sdk.vh0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.lf1) logger.a).a(15309, -1L, throwable4, null);
                return new byte[0];
            case 4:
                Throwable throwable5 = (Throwable) object;
                ads_mobile_sdk.vh0 eventId5 = ads_mobile_sdk.vh0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.lf1) logger.a).a(15308, -1L, throwable5, null);
                return new byte[0];
            case 5:
                Throwable throwable6 = (Throwable) object;
                ads_mobile_sdk.vh0 eventId6 = ads_mobile_sdk.vh0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.lf1) logger.a).a(15307, -1L, throwable6, null);
                return va2.q();
            // For example, kind 6 given an IOException reports it under the same code as kind 5
            // and then returns va2.q().
            case 6:
                Throwable throwable7 = (Throwable) object;
                ads_mobile_sdk.vh0 eventId7 = ads_mobile_sdk.vh0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.lf1) logger.a).a(15307, -1L, throwable7, null);
                return va2.q();
            case 7:
                Throwable throwable8 = (Throwable) object;
                ads_mobile_sdk.vh0 eventId8 = ads_mobile_sdk.vh0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.lf1) logger.a).a(15308, -1L, throwable8, null);
                return new byte[0];
            default:
                Throwable throwable9 = (Throwable) object;
                ads_mobile_sdk.vh0 eventId9 = ads_mobile_sdk.vh0.EVENT_ID_UNSPECIFIED;
                ((ads_mobile_sdk.lf1) logger.a).a(15309, -1L, throwable9, null);
                return new byte[0];
        }
    }
}
