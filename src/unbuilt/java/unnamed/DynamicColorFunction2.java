/*
 * Computes one property of a Material DynamicScheme, chosen by a mode fixed at construction. Some
 * modes return one of the scheme's fields; others return a tone picked by the boolean c or a
 * ContrastCurve evaluated at d. Mode 8 builds a DynamicColor named "background" from instances of
 * this class in modes 1 and 2.
 */
package unnamed;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction2 implements Function {
  public final int mode;

  public DynamicColorFunction2(int mode) {
    this.mode = mode;
  }

  public DynamicColorFunction2(MaterialDynamicColors colors, int mode) {
    this.mode = mode;
  }

  @Override
  public final Object apply(Object input) {
    int mode = this.mode;
    double tone98 = 98.0;
    double tone80 = 80.0;
    double tone100 = 100.0;
    double tone30 = 30.0;
    double tone10 = 10.0;
    // The cast runs for every mode, so a non-DynamicScheme input throws ClassCastException even in
    // modes 8 and 18, which never read it.
    DynamicScheme scheme = (DynamicScheme) input;
    switch (mode) {
      case 0:
        return scheme.e;
      case 1:
        return scheme.h;
      case 2:
        // The result is a boxed Double: 6.0 when c is true and 98.0 otherwise.
        return Boolean.valueOf(scheme.c) ? 6d : tone98;
      case 3:
        return scheme.h;
      case 4:
        return scheme.h;
      case 5: {
        DynamicScheme dynamicScheme = (DynamicScheme) input;
        // Both curves take four levels and are evaluated at the scheme's d value; c being true
        // picks the 17-to-25 curve over the 92-to-85 one.
        return dynamicScheme.c
            ? new ContrastCurve(17.0, 17.0, 21.0, 25.0).a(dynamicScheme.d)
            : new ContrastCurve(92.0, 92.0, 88.0, 85.0).a(dynamicScheme.d);
      }
      case 6:
        return scheme.h;
      case 7:
        return Boolean.valueOf(scheme.c) ? 90d : tone10;
      case 8:
        return new DynamicColor("background", new DynamicColorFunction2(1),
            new DynamicColorFunction2(2), true, null, null, null, null);
      case 9:
        return scheme.i;
      case 10:
        return Boolean.valueOf(scheme.c) ? 30d : tone80;
      case 11:
        return scheme.h;
      case 12:
        return !scheme.c ? tone98
            : new ContrastCurve(24.0, 24.0, 29.0, 34.0).a(scheme.d);
      case 13:
        return scheme.e;
      case 14: {
        boolean flag = MaterialDynamicColors.e((DynamicScheme) input);
        boolean dark = scheme.c;
        // There are four outcomes. A true flag gives 90 when c is false and 10 when c is true. A
        // false flag gives 20 when c is true and 100 otherwise.
        return Double.valueOf(
            flag
                ? !dark ? 90d : tone10
                : dark ? 20d : tone100);
      }
      case 15:
        return !scheme.c ? 90d : tone10;
      case 16:
        return scheme.e;
      case 17:
        return scheme.c ? 40d : tone80;
      case 18:
        return MaterialDynamicColors.c();
      case 19:
        return scheme.j;
      case 20:
        return scheme.c ? 20d : tone100;
      case 21:
        return scheme.h;
      case 22:
        return !scheme.c ? 90d : tone10;
      case 23:
        return scheme.e;
      case 24:
        return scheme.g;
      case 25:
        return scheme.i;
      case 26:
        return !scheme.c ? 90d : tone30;
      case 27:
        return scheme.h;
      case 28:
        return !scheme.c ? 90d : tone10;
      // Mode 29 and above, and any negative mode, return field h.
      default:
        return scheme.h;
    }
  }
}
