/*
 * Stateless static adapters, each forwarding to one platform call: inspector property mapping,
 * saving styleable attribute data on a CoordinatorLayout, accessibility timeouts, status-bar
 * contrast and executor-based service binding. The PropertyMapper adapters register one named
 * property against an attribute id and return the int id the mapper assigns.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.ExecutorService;
import java.util.function.IntFunction;

public abstract class ViewCompatHelper {

    /**
     * Puts defStyleRes in the default-style-attribute slot with 0 as the style resource;
     * saveStyleableAttributesBefore uses the opposite slots.
     */
    public static void saveStyleableAttributesAfter(CoordinatorLayout view, Context context, int[] attrs,
                                                     AttributeSet attrSet, TypedArray a, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, attrs, attrSet, a, defStyleRes, 0);
    }

    public static int mapGravityAttr(PropertyMapper mapper) {
        return mapper.mapGravity("gravity", 16842927);
    }

    public static int mapWeightSum(PropertyMapper mapper) {
        return mapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    /**
     * 10000 is the original timeout in milliseconds and 6 a fixed content-flags value; the
     * platform may return a different, user-adjusted timeout.
     */
    public static int mapRecommendedTimeout(AccessibilityManager mgr) {
        return mgr.getRecommendedTimeoutMillis(10000, 6);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper mapper) {
        return mapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    /**
     * Takes the attribute id from the caller instead of fixing it, as mapDividerPadding also does.
     */
    public static int mapDivider(PropertyMapper mapper, int id) {
        return mapper.mapObject("divider", id);
    }

    /**
     * mapIntEnum uses fn to turn each int value into its display name.
     */
    public static int mapOrientation(PropertyMapper mapper, IntFunction fn) {
        return mapper.mapIntEnum("orientation", 16842948, fn);
    }

    public static int mapBaselineAligned(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static void saveStyleableAttributesBefore(CoordinatorLayout view, Context context, int[] attrs,
                                                      AttributeSet attrSet, TypedArray a, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, attrs, attrSet, a, 0, defStyleRes);
    }

    /**
     * The executor overload delivers connection callbacks on the given ExecutorService; flags are
     * fixed at 1 and the result is bindService's own boolean.
     */
    public static boolean bindServiceWithFlags(Context context, Intent intent, ExecutorService executor, ServiceConnection conn) {
        return context.bindService(intent, 1, executor, conn);
    }

    public static int mapDividerPadding(PropertyMapper mapper, int flagId) {
        return mapper.mapInt("dividerPadding", flagId);
    }
}
