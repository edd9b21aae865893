/*
 * Mapper that forwards a stored context, placement id, view and activity, plus the mapped value,
 * to a stored l5: variant 0 calls its b method and any other variant calls its a method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ViewActionFunction implements ValueMapper {
    public final int variant;
    public final Activity activity;
    public final ads_mobile_sdk.l5 adapter;
    public final Context context;
    public final String placementId;
    public final View view;

    public ViewActionFunction(ads_mobile_sdk.l5 adViewBinder, Context context, String str, View view, Activity activity, int i) {
        this.variant = i;
        this.adapter = adViewBinder;
        this.context = context;
        this.placementId = str;
        this.view = view;
        this.activity = activity;
    }

    @Override // unnamed.ValueMapper
    public final CallbackFuture apply(Object obj) {
        // The argument is cast to Void, so a non-null value of any other type throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return this.adapter.b(this.context, this.placementId, this.view, this.activity, (Void) obj);
            default:
                return this.adapter.a(this.context, this.placementId, this.view, this.activity, (Void) obj);
        }
    }
}
