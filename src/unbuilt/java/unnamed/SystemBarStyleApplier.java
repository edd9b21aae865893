/*
 * Runs a deferred edge-to-edge setup. When run, it reads the activity's window, asks each
 * SystemBarStyle's d function for a Boolean from the view's current Resources, and passes both
 * styles, the window, the view and the two results to the handler's setUp. Resources are read each
 * time run executes, not at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;

public final class SystemBarStyleApplier implements Runnable {
    public final AppCompatActivity activity;
    public final SystemBarStyle statusBarStyle;
    public final SystemBarStyle navigationBarStyle;
    public final View view;
    public final EdgeToEdgeHandler handler;

    public SystemBarStyleApplier(EdgeToEdgeHandler handler, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, AppCompatActivity activity, View view) {
        this.handler = handler;
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Window window = this.activity.getWindow();
        // getClass throws NullPointerException if getWindow returned null, before any style is
        // evaluated.
        window.getClass();
        SystemBarStyle systemBarStyle = this.statusBarStyle;
        Invocable invocable = systemBarStyle.d;
        View view = this.view;
        Resources resources = view.getResources();
        resources.getClass();
        // The status style's function is evaluated first and must return a non-null Boolean.
        // Anything else throws during the cast or the unboxing, and the same holds for the
        // navigation style below.
        boolean statusBarDark = ((Boolean) invocable.invoke(resources)).booleanValue();
        SystemBarStyle systemBarStyle2 = this.navigationBarStyle;
        Invocable invocable2 = systemBarStyle2.d;
        Resources resources2 = view.getResources();
        resources2.getClass();
        this.handler.setUp(systemBarStyle, systemBarStyle2, window, view, statusBarDark, ((Boolean) invocable2.invoke(resources2)).booleanValue());
    }
}
