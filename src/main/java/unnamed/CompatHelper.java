/*
 * Static wrappers around newer Android platform calls: display cutout modes on window layout
 * parameters, slice specs and slice building, precomputed text parameters, and marking a view as
 * an accessibility heading. Each method forwards straight to one platform call and keeps no state.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

public abstract class CompatHelper {
    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams) {
        // Writes the raw mode value into the field and leaves every other layout parameter
        // unchanged.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static SliceSpec createRemoteEntrySpec() {
        return new SliceSpec("RemoteEntry", 1);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void addAction(Slice.Builder builder, PendingIntent pendingIntent, Slice slice) {
        // Passes null as the subtype argument of Slice.Builder.addAction.
        builder.addAction(pendingIntent, slice, null);
    }

    public static void addIntValues(Slice.Builder builder, List list) {
        // Adds the int value 1 with a null subtype, and the list serves as the item's hints.
        builder.addInt(1, null, list);
    }

    public static void markAsHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
