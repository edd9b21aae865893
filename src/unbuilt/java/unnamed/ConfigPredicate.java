/*
 * Tests a single configuration value against one of nineteen rules picked by kind, rejecting
 * values that read as unset: empty strings, sentinel integers, Void.class, empty arrays or a null
 * Type. Every case casts its argument first, so a value of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;
import java.util.function.Predicate;

public final class ConfigPredicate implements Predicate {

    public final int kind;

    public ConfigPredicate(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                // Integer.MAX_VALUE is the only rejected value; a null Integer throws
                // NullPointerException when it is unboxed.
                if (((Integer) obj).intValue() != Integer.MAX_VALUE) {
                    z = true;
                }
                return z;
            case 1:
                return !((String) obj).isEmpty();
            case 2:
                if (((Integer) obj).intValue() > 0) {
                    z = true;
                }
                return z;
            case 3:
                return !((String) obj).isEmpty();
            case 4:
                // Boolean.TRUE.equals gives false for null, whereas case 6 unboxes its value and
                // throws NullPointerException on null.
                return Boolean.TRUE.equals((Boolean) obj);
            case 5:
                return !((String) obj).isEmpty();
            case 6:
                if (((Boolean) obj).booleanValue()) {
                    z = true;
                }
                return z;
            case 7:
                return !((String) obj).isEmpty();
            case 8:
                return Objects.nonNull((Type) obj);
            case 9:
                ModelItem item = (ModelItem) obj;
                // Accepts every ModelItem, null included, since the cast lets null through.
                return true;
            case 10:
                Integer num = (Integer) obj;
                // Accepts 0 through Integer.MAX_VALUE minus 1: -1 gives false, 0 gives true and
                // MAX_VALUE gives false.
                if (num.intValue() < Integer.MAX_VALUE && num.intValue() > -1) {
                    z = true;
                }
                return z;
            case 11:
                return !((String) obj).isEmpty();
            case 12:
                if ((Class) obj != Void.class) {
                    z = true;
                }
                return z;
            case 13:
                return !((String) obj).isEmpty();
            case 14:
                if (((String[]) obj).length > 0) {
                    z = true;
                }
                return z;
            case 15:
                if (((Integer) obj).intValue() != Integer.MIN_VALUE) {
                    z = true;
                }
                return z;
            case 16:
                // Only Boolean.FALSE passes; true and null both fail.
                return Boolean.FALSE.equals((Boolean) obj);
            case 17:
                return !((String) obj).isEmpty();
            default:
                // Any kind outside 0 to 17 rejects every annotation.
                Annotation annotation = (Annotation) obj;
                return false;
        }
    }
}
