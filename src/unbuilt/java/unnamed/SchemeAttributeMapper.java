/*
 * Packs many small conversion functions into one Function and chooses one by an int kind fixed at
 * construction. Kinds 0 to 12 read Jackson annotations or wrap and unwrap nodes for schema
 * generation; some build further mapper chains over AnnotationHelper.b. Kinds 13 to 28 and the
 * default read DynamicScheme fields or return Double constants that depend on its c flag and, in
 * places, on ContrastCurve and MaterialDynamicColors.e. Every case casts obj to the type it
 * expects, so a mismatched argument fails with ClassCastException.
 */
package unnamed;

import com.fasterxml.classmate.members.ResolvedField;
import com.fasterxml.jackson.annotation.JsonClassDescription;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.AnnotationHelper;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.CustomPropertyDefinition;
import com.github.victools.jsonschema.generator.MemberScope;
import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public final class SchemeAttributeMapper implements Function {
    /**
     * Fixed per instance; each apply runs exactly one case, and the cases share no state.
     */
    public final int kind;

    public SchemeAttributeMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The obj argument is accepted and dropped and only kind is kept, so this acts exactly like
     * the one-argument constructor.
     */
    public SchemeAttributeMapper(Object obj, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        // Starts at 6.0 and is read only by case 26, which keeps it when the scheme's c flag is
        // true and uses 98.0 otherwise.
        double tone = 6.0d;
        switch (kind) {
            case 0:
                return ((JsonClassDescription) obj).value();
            case 1:
                // Looks up JsonNaming on the class, maps it through JsonNamingMapper kinds 28 and
                // 29, and yields null when the annotation is absent or a step maps to null.
                return (PropertyNamingStrategy) AnnotationHelper.b((Class) obj, JsonNaming.class).map(new JsonNamingMapper(28)).map(new JsonNamingMapper(29)).orElse(null);
            case 2:
                return new CustomDefinition((ObjectNode) obj);
            case 3:
                return new CustomPropertyDefinition((ObjectNode) obj);
            case 4:
                return ((ResolvedField) obj).d;
            case 5:
                return ((MemberScope) obj).c.a.a;
            case 6:
                // Chains this class's own kinds: 8 pulls the String[] from JsonPropertyOrder,
                // ListAnnotationFilter 16 decides whether to keep it, 9 wraps it with
                // Arrays.asList, and EmptyListSupplier 18 supplies the result when nothing
                // survives.
                return (List) AnnotationHelper.b((Class) obj, JsonPropertyOrder.class).map(new SchemeAttributeMapper(8)).filter(new ListAnnotationFilter(16)).map(new SchemeAttributeMapper(9)).orElseGet(new EmptyListSupplier(18));
            case 7:
                return ((JsonPropertyOrder) obj).alphabetic();
            case 8:
                return ((JsonPropertyOrder) obj).value();
            case 9:
                // Arrays.asList returns a fixed-size list backed by the array, so a later add or
                // remove on it throws.
                return Arrays.asList((String[]) obj);
            case 10:
                return ((JsonTypeName) obj).value();
            case 11:
                return ((JsonSubTypes.Type) obj).name();
            case 12:
                // Optional.get throws NoSuchElementException on an empty Optional, so callers must
                // pass a present one.
                return (ObjectNode) ((Optional) obj).get();
            // Cases 13, 17, 23 and 27 all return the scheme's h field unchanged, so they behave
            // the same.
            case 13:
                return ((DynamicScheme) obj).h;
            case 14:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                boolean altTones = MaterialDynamicColors.e(dynamicScheme);
                boolean schemeFlag = dynamicScheme.c;
                // Four outcomes: with e true, c true gives 100.0 and c false gives 0.0; with e
                // false, c true gives 80.0 and c false gives 40.0.
                return altTones ? Double.valueOf(schemeFlag ? 100.0d : 0.0d) : Double.valueOf(schemeFlag ? 80.0d : 40.0d);
            case 15:
                return ((DynamicScheme) obj).g;
            case 16:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                boolean altTones2 = MaterialDynamicColors.e(dynamicScheme2);
                boolean schemeFlag2 = dynamicScheme2.c;
                // Differs from case 14 only when e is true: c true gives 90.0 and c false gives
                // 25.0; with e false, the 80.0 and 40.0 pair is the same.
                return altTones2 ? Double.valueOf(!schemeFlag2 ? 25.0d : 90.0d) : Double.valueOf(schemeFlag2 ? 80.0d : 40.0d);
            case 17:
                return ((DynamicScheme) obj).h;
            case 18:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                // When c is true the result is fixed at 6.0; otherwise ContrastCurve.a picks a
                // value from the levels 87, 87, 80 and 75 using the scheme's d field.
                return dynamicScheme3.c ? Double.valueOf(6.0d) : new ContrastCurve(87.0d, 87.0d, 80.0d, 75.0d).a(dynamicScheme3.d);
            case 19:
                return ((DynamicScheme) obj).i;
            case 20:
                return ((DynamicScheme) obj).c ? Double.valueOf(80.0d) : Double.valueOf(30.0d);
            case 21:
                return ((DynamicScheme) obj).e;
            case 22:
                return ((DynamicScheme) obj).c ? Double.valueOf(30.0d) : Double.valueOf(90.0d);
            case 23:
                return ((DynamicScheme) obj).h;
            case 24:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                boolean schemeFlag3 = dynamicScheme4.c;
                double contrast = dynamicScheme4.d;
                // Both branches go through ContrastCurve.a with the same d value; c chooses the
                // low set 10, 10, 11, 12 or the high set 96, 96, 96, 95.
                return schemeFlag3 ? new ContrastCurve(10.0d, 10.0d, 11.0d, 12.0d).a(contrast) : new ContrastCurve(96.0d, 96.0d, 96.0d, 95.0d).a(contrast);
            case 25:
                return ((DynamicScheme) obj).f;
            case 26:
                if (!((DynamicScheme) obj).c) {
                    tone = 98.0d;
                }
                return Double.valueOf(tone);
            case 27:
                return ((DynamicScheme) obj).h;
            case 28:
                boolean schemeFlag4 = ((DynamicScheme) obj).c;
                double toneValue = 100.0d;
                // Gives 100.0 when c is true and 0.0 when it is false.
                if (!schemeFlag4) {
                    toneValue = 0.0d;
                }
                return Double.valueOf(toneValue);
            // Reached by kind 29 and by every value outside 0 to 28; returns 0.2 when c is true
            // and 0.12 otherwise.
            default:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                boolean schemeFlag5 = dynamicScheme5.c;
                double fraction = 0.2d;
                if (!schemeFlag5) {
                    fraction = 0.12d;
                }
                return Double.valueOf(fraction);
        }
    }
}
