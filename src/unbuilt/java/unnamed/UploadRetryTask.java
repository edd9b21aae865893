/*
 * Runnable that runs one upload step for a TransportContext and attempt number. It first passes a
 * TaggedDispatcher over uploader.c to the event store's i method. If a network is connected it
 * then calls uploader.a, and otherwise it hands a RetryScheduleAction to the store. The completion
 * callback runs on every exit path.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Objects;

public final class UploadRetryTask implements Runnable {
    public final Uploader uploader;
    public final TransportContext context;
    public final Runnable callback;
    public final int attempt;

    public UploadRetryTask(Uploader uploader, TransportContext transportContext, int i, Runnable runnable) {
        this.uploader = uploader;
        this.context = transportContext;
        this.attempt = i;
        this.callback = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TransportContext transportContext = this.context;
        int i = this.attempt;
        Runnable runnable = this.callback;
        Uploader uploader = this.uploader;
        EventStore store = uploader.f;
        try {
            UploadStore schemaManager = uploader.c;
            // A null uploader.c fails here, before anything is passed to the store.
            Objects.requireNonNull(schemaManager);
            TaggedDispatcher action = new TaggedDispatcher(schemaManager, 7);
            ((SQLiteEventStore) store).i(action);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
            // A null active network is treated the same as a disconnected one.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                RetryScheduleAction callable = new RetryScheduleAction(uploader, transportContext, i);
                ((SQLiteEventStore) store).i(callable);
            } else {
                uploader.a(transportContext, i);
            }
        } catch (SynchronizationException unused) {
            uploader.d.scheduleRetry(transportContext, i + 1);
        } finally {
            runnable.run();
        }
    }
}
