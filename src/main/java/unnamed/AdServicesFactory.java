/*
 * Static helpers that wrap Android AdServices constructors and builders for an impression report
 * request and web source and trigger params, plus a SearchBar handwriting-offset setter; the three
 * no-op methods have empty bodies.
 */
package unnamed;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

import com.google.android.material.search.SearchBar;

public abstract class AdServicesFactory {
    public static ReportImpressionRequest createReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    public static WebSourceParams.Builder createWebSourceParamsBuilder(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    public static WebTriggerParams.Builder createWebTriggerParamsBuilder(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    public static void noOp() {}

    public static void noOpStub() {}

    public static void noOpHook() {}

    public static void setHandwritingBoundsOffsets(SearchBar searchBar, float top, float bottom) {
        // Only the top and bottom offsets come from the caller, and left and right are fixed at
        // zero, so a call widens handwriting bounds vertically only.
        searchBar.setHandwritingBoundsOffsets(0.0f, top, 0.0f, bottom);
    }
}
