/*
 * Function whose behaviour is fixed by a selector set at construction, working from one
 * MaterialDynamicColors instance. Some selectors return a DynamicColor from that instance, and
 * some return a ToneDeltaPair linking two of its colors with delta 10, NEARER polarity and false.
 * The rest read a DynamicScheme argument and return a tone as a Double, and only these tone
 * selectors use the argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.TonalPalette;
import com.google.android.material.color.utilities.ToneDeltaPair;
import com.google.android.material.color.utilities.TonePolarity;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Selector for apply: 2, 4, 8, 10, 15 and 17 compute tones; 6, 7, 9, 12, 14, 16, 18 and 20
     * return colors; every other value builds a pair.
     */
    public final int switching_field;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int i) {
        this.switching_field = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        Object result;
        double tone;
        switch (this.switching_field) {
            case 0:
                // Cases 0 and 5 build the same pair, as do 1 and 11, 3 and 13, and 19 and the
                // default.
                return new ToneDeltaPair(this.colors.g(), this.colors.f(), 10.0d, TonePolarity.NEARER, false);
            case 1:
                return new ToneDeltaPair(this.colors.k(), this.colors.j(), 10.0d, TonePolarity.NEARER, false);
            case 2: {
                DynamicScheme scheme = (DynamicScheme) obj;
                boolean isDark = scheme.c;
                // The starting tone is 30 when scheme.c is true and 90 otherwise. Monochrome
                // schemes skip the search and return 30 or 85.
                tone = isDark ? 30.0d : 90.0d;
                if (scheme.b == Variant.MONOCHROME) {
                    return Double.valueOf(isDark ? 30.0d : 85.0d);
                }
                // When colors.d(scheme) is false, the starting tone is returned unchanged.
                if (!this.colors.d(scheme)) {
                    result = Double.valueOf(tone);
                    break;
                } else {
                    TonalPalette palette = scheme.f;
                    double hue = palette.a;
                    double chroma = palette.b;
                    boolean dark = scheme.c;
                    // The search target is the b of palette scheme.f. The search runs only while
                    // the Hct built at the current tone has a smaller b.
                    Hct hct = Hct.a(hue, chroma, tone);
                    double maxChroma = hct.b;
                    if (maxChroma < chroma) {
                        // Step the tone towards the chroma target; stop once chroma drops or is close enough
                        while (hct.b < chroma) {
                            // The tone moves by one per step, up when scheme.c is true and down
                            // otherwise.
                            tone += dark ? 1.0d : -1.0d;
                            Hct next = Hct.a(hue, chroma, tone);
                            double nextChroma = next.b;
                            // The loop stops when the new Hct's b falls below the largest seen so
                            // far or comes within 0.4 of the target, and the tone already stepped
                            // to is kept.
                            if (maxChroma > nextChroma || Math.abs(nextChroma - chroma) < 0.4d) {
                                break;
                            }
                            if (Math.abs(next.b - chroma) < Math.abs(hct.b - chroma)) {
                                hct = next;
                            }
                            maxChroma = Math.max(maxChroma, next.b);
                        }
                    }
                    // Example: with scheme.c false the tone starts at 90. If the target is above
                    // the first Hct's b and the Hct at 89 is within 0.4 of the target, the loop
                    // breaks and 89 is returned.
                    result = Double.valueOf(tone);
                    break;
                }
            }
            case 3:
                return new ToneDeltaPair(this.colors.i(), this.colors.h(), 10.0d, TonePolarity.NEARER, false);
            case 4: {
                DynamicScheme scheme = (DynamicScheme) obj;
                // When colors.d(scheme) is true the tone is scheme.a.c. Otherwise monochrome gives
                // 85 or 25 and other variants give 30 or 90, with the first value of each pair
                // used when scheme.c is true.
                result = this.colors.d(scheme) ? Double.valueOf(scheme.a.c) : scheme.b == Variant.MONOCHROME ? Double.valueOf(scheme.c ? 85.0d : 25.0d) : Double.valueOf(scheme.c ? 30.0d : 90.0d);
                break;
            }
            case 5:
                return new ToneDeltaPair(this.colors.g(), this.colors.f(), 10.0d, TonePolarity.NEARER, false);
            case 6:
                return this.colors.f();
            case 7:
                return this.colors.a();
            case 8: {
                DynamicScheme scheme = (DynamicScheme) obj;
                if (this.colors.d(scheme)) {
                    // Applies the a function of colors.g() to the scheme and passes that tone with
                    // 4.5 to DynamicColor.a.
                    result = DynamicColor.a((Double) this.colors.g().a.apply(scheme), 4.5d);
                    break;
                } else if (scheme.b == Variant.MONOCHROME) {
                    // Monochrome gives 0 when scheme.c is true and 100 otherwise; other variants
                    // give 90 or 30 in the same order.
                    double monoTone = 0.0d;
                    if (!scheme.c) {
                        monoTone = 100.0d;
                    }
                    result = Double.valueOf(monoTone);
                    break;
                } else {
                    double otherTone = 30.0d;
                    if (scheme.c) {
                        otherTone = 90.0d;
                    }
                    result = Double.valueOf(otherTone);
                    break;
                }
            }
            case 9:
                return this.colors.g();
            case 10: {
                DynamicScheme scheme = (DynamicScheme) obj;
                // MaterialDynamicColors.e is checked before colors.d: it gives 60 or 49 when it
                // holds, then 30 or 90 follows, with the first value of each pair used when
                // scheme.c is true.
                if (MaterialDynamicColors.e(scheme)) {
                    result = scheme.c ? Double.valueOf(60.0d) : Double.valueOf(49.0d);
                    break;
                } else if (!this.colors.d(scheme)) {
                    result = scheme.c ? Double.valueOf(30.0d) : Double.valueOf(90.0d);
                    break;
                } else {
                    TonalPalette palette = scheme.g;
                    // Builds an Hct from the a and b of palette scheme.g at tone scheme.a.c,
                    // passes it through DislikeAnalyzer.a and returns that result's c.
                    result = Double.valueOf(DislikeAnalyzer.a(Hct.a(palette.a, palette.b, scheme.a.c)).c);
                    break;
                }
            }
            case 11:
                return new ToneDeltaPair(this.colors.k(), this.colors.j(), 10.0d, TonePolarity.NEARER, false);
            case 12:
                return this.colors.h();
            case 13:
                return new ToneDeltaPair(this.colors.i(), this.colors.h(), 10.0d, TonePolarity.NEARER, false);
            case 14:
                return this.colors.j();
            case 15: {
                DynamicScheme scheme = (DynamicScheme) obj;
                // Same order as case 10: e comes first, giving 0 or 100, then 90 or 30 when
                // colors.d is false.
                if (MaterialDynamicColors.e(scheme)) {
                    result = Double.valueOf(scheme.c ? 0.0d : 100.0d);
                    break;
                } else if (!this.colors.d(scheme)) {
                    result = scheme.c ? Double.valueOf(90.0d) : Double.valueOf(30.0d);
                    break;
                } else {
                    // Otherwise the tone of colors.k() for this scheme goes to DynamicColor.a
                    // together with 4.5.
                    result = Double.valueOf(DynamicColor.a(((Double) this.colors.k().a.apply(scheme)).doubleValue(), 4.5d));
                    break;
                }
            }
            case 16:
                return this.colors.k();
            case 17: {
                DynamicScheme scheme = (DynamicScheme) obj;
                if (MaterialDynamicColors.e(scheme)) {
                    result = scheme.c ? Double.valueOf(90.0d) : Double.valueOf(10.0d);
                    break;
                } else if (!this.colors.d(scheme)) {
                    result = scheme.c ? Double.valueOf(90.0d) : Double.valueOf(30.0d);
                    break;
                } else {
                    result = Double.valueOf(DynamicColor.a(((Double) this.colors.i().a.apply(scheme)).doubleValue(), 4.5d));
                    break;
                }
            }
            case 18:
                return this.colors.i();
            case 19:
                return new ToneDeltaPair(this.colors.b(), this.colors.a(), 10.0d, TonePolarity.NEARER, false);
            case 20:
                return this.colors.b();
            default:
                return new ToneDeltaPair(this.colors.b(), this.colors.a(), 10.0d, TonePolarity.NEARER, false);
        }
        return result;
    }
}
