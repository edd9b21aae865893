package unnamed;

import ads_mobile_sdk.ts2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentTransitionImpl;
import androidx.webkit.WebViewStartUpConfig;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

import java.util.HashMap;
import java.util.logging.Logger;

import org.chromium.base.metrics.ScopedSysTraceEvent;
import org.chromium.net.impl.JavaUploadDataSinkBase;

/**
 * Runnable that runs one of several unrelated tasks chosen by kind. The fields first, second and
 * third hold that task's arguments, and each case casts them to the types it expects.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final TransportScheduleCallback callback;

    /**
     * Builds the kind 0 task, which schedules eventInternal for transportContext through the
     * scheduler. The callback learns whether scheduling succeeded.
     */
    public SwitchRunnable(DefaultScheduler scheduler, TransportContext transportContext, TransportScheduleCallback callback, EventInternal eventInternal) {
        kind = 0;
        this.first = scheduler;
        this.second = transportContext;
        this.third = eventInternal;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // kind must match the types held in the fields. Any kind other than 0 to 4 reaches
        // default, which casts first to ts2, so a mismatched kind fails with ClassCastException.
        switch (kind) {
            case 0: {
                DefaultScheduler scheduler = (DefaultScheduler) first;
                TransportContext transportContext = (TransportContext) second;
                EventInternal eventInternal = (EventInternal) third;
                Logger logger = DefaultScheduler.f;
                try {
                    // The backend is looked up by the name from transportContext.b(). For an
                    // unregistered name, a warning is logged, the event is not written to the store
                    // and the callback gets the error.
                    EventBackend backend = scheduler.c.get(transportContext.b());
                    if (backend == null) {
                        String message = "Transport backend '" + transportContext.b() + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The event is decorated by its backend before it is handed to the event
                        // store.
                        EventInternal decoratedEvent = backend.decorate(eventInternal);
                        EventStorage eventStore = scheduler.e;
                        ScheduledEventSection section = new ScheduledEventSection(scheduler, transportContext, decoratedEvent);
                        ((SQLiteEventStore) eventStore).i(section);
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Any exception while scheduling is logged and handed to the callback, and
                    // run() returns normally for kind 0.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                return;
            }
            case 1:
                // Only second and third are used for kind 1; first is ignored.
                FragmentTransitionImpl.j((Rect) third, (View) second);
                return;
            case 2: {
                EnhancedIntentService service = (EnhancedIntentService) first;
                Intent intent = (Intent) second;
                TaskCompletionSource source = (TaskCompletionSource) third;
                try {
                    service.c(intent);
                } finally {
                    // In a finally block, so source.b(null) runs even when service.c throws; that
                    // exception still propagates afterwards.
                    source.b(null);
                }
                return;
            }
            case 3: {
                JavaUploadDataSinkBase sink = (JavaUploadDataSinkBase) first;
                String name = (String) second;
                IoRunnable callback = (IoRunnable) third;
                ScopedSysTraceEvent.a("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + name
                        + " running callback");
                // The trace section is always closed, also when the callback throws.
                try {
                    sink.e(callback).run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable closeError) {
                        e.addSuppressed(closeError);
                    }
                    // Rethrows the callback's error after the section is closed, with any failure
                    // from closing attached as suppressed.
                    throw e;
                }
                Trace.endSection();
                return;
            }
            case 4: {
                WebViewStartUpConfig config = (WebViewStartUpConfig) first;
                SuccessCallback callback = (SuccessCallback) second;
                Context context = (Context) third;
                // WebViewGlueCommunicator.d() runs first on both paths, before the feature check.
                WebViewGlueCommunicator.d();
                // When feature k is supported, startup goes through the glue with the callback
                // wrapped in IndexedCallback with index 12; otherwise the local path below runs.
                if (WebViewFeatureInternal.k.b()) {
                    WebViewGlueCommunicator.c().a(config, new IndexedCallback(callback, 12));
                } else {
                    // With config.b set, the default user agent is fetched using the application
                    // context, and the result is discarded.
                    if (config.b) {
                        WebSettings.getDefaultUserAgent(context.getApplicationContext());
                    }
                    // The callback is posted to the main looper, so it runs on the main thread.
                    new Handler(Looper.getMainLooper()).post(new androidx.webkit.a(callback));
                }
                return;
            }
            default:
                ((ts2) first).a((HashMap) second, (Context) third);
                return;
        }
    }

    /**
     * General constructor. kind selects the case in run(), and the three objects must have the
     * types that case casts them to.
     */
    public SwitchRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = null;
    }
}
