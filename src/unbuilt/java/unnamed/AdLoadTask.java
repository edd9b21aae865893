/*
 * Callable that defers one call on the loader, with a context, ad unit id, view and activity fixed
 * at construction. The kind field picks which of the loader's two methods runs when call() is
 * invoked. Its return value is passed back unchanged.
 */
package unnamed;

import ads_mobile_sdk.ps2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class AdLoadTask implements Callable{
    public final int kind;
    public final ps2 loader;
    public final Context context;
    public final String adUnitId;
    public final View view;
    public final Activity activity;

    public AdLoadTask(ps2 loader, Context context, String adUnitId, View view, Activity activity, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.context = context;
        this.adUnitId = adUnitId;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final Object call(){
        switch(this.kind){
            case 0:
                return this.loader.c(this.context, this.adUnitId, this.view, this.activity);
            // Every kind other than 0 lands here, so kind 1 and kind 7 behave the same.
            default:
                return this.loader.d(this.context, this.adUnitId, this.view, this.activity);
        }
    }
}
