/*
 * Maps a DynamicScheme to a value chosen by one of 30 rules, indexes 0 to 28 plus a default. Some
 * rules give a fixed tone per dark or light mode, some follow the contrast level along a
 * ContrastCurve, and some return one of the scheme's fields as is. Rule 13 returns
 * MaterialDynamicColors.c() whatever the scheme. Results come back as Object: boxed Double tones
 * or the field values.
 */
package unnamed;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorToneFunction implements Function {

    /**
     * Chosen at construction; it is 13 when built from MaterialDynamicColors.
     */
    public final int index;

    /**
     * Ignores colors and fixes rule 13.
     */
    public DynamicColorToneFunction(MaterialDynamicColors colors) {
        this.index = 13;
    }

    @Override
    public final Object apply(Object scheme) {
        int i = this.index;
        // Tones shared by several branches: 40, 30, 100, 20 and 10.
        double d = 40.0;
        double d2 = 30.0;
        double d3 = 100.0;
        double d4 = 20.0;
        double d5 = 10.0;
        switch (i) {
            // The local named tone holds the contrast level; dark schemes follow the 22/22/26/30
            // curve and light schemes 90/90/84/80, so at level 0 dark gives 22 and at level 1
            // light gives 80.
            case 0:
                DynamicScheme s = (DynamicScheme) scheme;
                double tone = s.contrastLevel;
                if (s.isDark) {
                    return Double.valueOf(new ContrastCurve(22.0, 22.0, 26.0, 30.0).get(tone));
                }
                return Double.valueOf(new ContrastCurve(90.0, 90.0, 84.0, 80.0).get(tone));
            case 1:
                // Returns field g of the scheme unchanged; other field cases work the same way
                // with f, h, i or j.
                return ((DynamicScheme) scheme).g;
            case 2:
                DynamicScheme s2 = (DynamicScheme) scheme;
                // When MaterialDynamicColors.e holds, dark gives 10 and light 90; otherwise dark
                // gives 20 and light 100.
                if (MaterialDynamicColors.e(s2)) {
                    if (s2.isDark) {
                        return Double.valueOf(d5);
                    }
                    return Double.valueOf(90.0);
                } else if (s2.isDark) {
                    return Double.valueOf(d4);
                } else {
                    return Double.valueOf(d3);
                }
            case 3:
                return ((DynamicScheme) scheme).f;
            case 4:
                DynamicScheme s3 = (DynamicScheme) scheme;
                // Like case 2, except that light gives 100 when e holds.
                if (MaterialDynamicColors.e(s3)) {
                    if (s3.isDark) {
                        return Double.valueOf(d5);
                    }
                    return Double.valueOf(d3);
                } else if (s3.isDark) {
                    return Double.valueOf(d4);
                } else {
                    return Double.valueOf(d3);
                }
            case 5:
                return ((DynamicScheme) scheme).f;
            case 6:
                if (((DynamicScheme) scheme).isDark) {
                    return Double.valueOf(80.0);
                }
                return Double.valueOf(d);
            case 7:
                return ((DynamicScheme) scheme).h;
            case 8:
                DynamicScheme s4 = (DynamicScheme) scheme;
                double tone2 = s4.contrastLevel;
                // For dark schemes the tone falls from 4 toward 0 as contrast rises, for example 2
                // at level 0.5; light schemes always get 100.
                if (s4.isDark) {
                    return Double.valueOf(new ContrastCurve(4.0, 4.0, 2.0, 0.0).get(tone2));
                }
                return Double.valueOf(d3);
            case 9:
                return ((DynamicScheme) scheme).i;
            case 10:
                if (((DynamicScheme) scheme).isDark) {
                    return Double.valueOf(60.0);
                }
                return Double.valueOf(50.0);
            case 11:
                return ((DynamicScheme) scheme).h;
            case 12:
                if (((DynamicScheme) scheme).isDark) {
                    return Double.valueOf(d4);
                }
                return Double.valueOf(95.0);
            // Ignores the scheme's fields and returns the static MaterialDynamicColors.c() value.
            case 13:
                DynamicScheme s5 = (DynamicScheme) scheme;
                return MaterialDynamicColors.c();
            case 14:
                return ((DynamicScheme) scheme).g;
            case 15:
                return ((DynamicScheme) scheme).f;
            case 16:
                return ((DynamicScheme) scheme).h;
            case 17:
                return ((DynamicScheme) scheme).j;
            case 18:
                if (((DynamicScheme) scheme).isDark) {
                    return Double.valueOf(80.0);
                }
                return Double.valueOf(d);
            case 19:
                return ((DynamicScheme) scheme).h;
            case 20:
                if (((DynamicScheme) scheme).isDark) {
                    return Double.valueOf(d5);
                }
                return Double.valueOf(90.0);
            case 21:
                return ((DynamicScheme) scheme).h;
            case 22:
                DynamicScheme s6 = (DynamicScheme) scheme;
                double tone3 = s6.contrastLevel;
                // Dark follows 12/12/16/20 and light 94/94/92/90 by contrast level; for example,
                // at level 1 light gives 90.
                if (s6.isDark) {
                    return Double.valueOf(new ContrastCurve(12.0, 12.0, 16.0, 20.0).get(tone3));
                }
                return Double.valueOf(new ContrastCurve(94.0, 94.0, 92.0, 90.0).get(tone3));
            case 23:
                return ((DynamicScheme) scheme).i;
            case 24:
                if (((DynamicScheme) scheme).isDark) {
                    return Double.valueOf(80.0);
                }
                return Double.valueOf(d2);
            case 25:
                return ((DynamicScheme) scheme).h;
            case 26:
                if (((DynamicScheme) scheme).isDark) {
                    return Double.valueOf(90.0);
                }
                return Double.valueOf(10.0);
            case 27:
                if (((DynamicScheme) scheme).isDark) {
                    return Double.valueOf(90.0);
                }
                return Double.valueOf(d4);
            case 28:
                return ((DynamicScheme) scheme).j;
            // Any index outside 0 to 28: dark gives 90 on both e branches; light gives 10 when e
            // holds, otherwise 30.
            default:
                DynamicScheme s7 = (DynamicScheme) scheme;
                if (MaterialDynamicColors.e(s7)) {
                    if (s7.isDark) {
                        return Double.valueOf(90.0);
                    }
                    return Double.valueOf(10.0);
                } else if (s7.isDark) {
                    return Double.valueOf(90.0);
                } else {
                    return Double.valueOf(30.0);
                }
        }
    }

    /**
     * Picks the rule directly; an index outside 0 to 28 takes the default rule.
     */
    public DynamicColorToneFunction(int index) {
        this.index = index;
    }
}
