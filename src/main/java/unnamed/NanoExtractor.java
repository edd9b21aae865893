/*
 * ToIntFunction that reads the nanosecond-of-second field from a java.time value. The type code
 * given at construction decides which class the value is cast to.
 */
package unnamed;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.function.ToIntFunction;

public final class NanoExtractor implements ToIntFunction {
    public final int type;

    public NanoExtractor(int type) {
        this.type = type;
    }

    @Override
    public final int applyAsInt(Object value) {
        int result;
        int nano;
        // Type 0 expects an Instant, 1 an OffsetDateTime, and anything else a ZonedDateTime. A
        // value of another class throws ClassCastException, and null throws NullPointerException.
        // An Instant 1.5 s after the epoch yields 500,000,000.
        switch(this.type) {
            case 0: {
                Instant instant = (Instant)value;
                nano = instant.getNano();
                result = nano;
                break;
            }
            case 1: {
                OffsetDateTime offsetDateTime = (OffsetDateTime)value;
                nano = offsetDateTime.getNano();
                result = nano;
                break;
            }
            default: {
                ZonedDateTime zonedDateTime = (ZonedDateTime)value;
                result = zonedDateTime.getNano();
            }
        }

        return result;
    }
}
