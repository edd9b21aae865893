/*
 * Records one failed upload round for a batch of events in the SQLite event store. In a single
 * transaction it raises the attempt count of the given events, reports how many events per
 * transport have reached 16 attempts as dropped for MAX_RETRIES_REACHED, and then deletes those
 * events. Afterwards, whether or not the batch was empty, it stores a next call time for the
 * transport context. execute always returns null.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class EventUploadTask implements Resolver2 {
    public final long backoffMillis;
    public final Iterable events;
    public final TransportContext transportContext;
    public final Uploader uploader;

    public EventUploadTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.uploader = uploader;
        this.events = iterable;
        this.transportContext = transportContext;
        this.backoffMillis = j;
    }

    @Override // unnamed.Resolver2
    public final Object execute() {
        Uploader uploader = this.uploader;
        // The uploader's store is cast to SQLiteEventStore, and getClass() throws
        // NullPointerException early if it is null.
        SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) uploader.c;
        sQLiteEventStore.getClass();
        Iterable iterable = this.events;
        // An empty batch skips all database work but still reaches the next-call-time step below.
        if (iterable.iterator().hasNext()) {
            String concat = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(SQLiteEventStore.j(iterable));
            SQLiteDatabase database = sQLiteEventStore.b();
            database.beginTransaction();
            try {
                database.compileStatement(concat).execute();
                // Counts run before the delete so that dropped events can be reported per
                // transport_name. The threshold of 16 must match the DELETE below, or reported and
                // removed events would differ.
                Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    Encoding encoding = SQLiteEventStore.f;
                    while (rawQuery.moveToNext()) {
                        sQLiteEventStore.h(rawQuery.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, rawQuery.getString(1));
                    }
                } finally {
                    rawQuery.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // Marked successful only after the update, the report and the delete have all run.
                // Any exception before this point makes endTransaction roll back all three.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // The stored time is uploader.g.a() plus backoffMillis. For example, 1000 plus a backoff
        // of 30000 gives 31000.
        sQLiteEventStore.e(new NextCallTimeRecorder(uploader.g.a() + this.backoffMillis, this.transportContext));
        return null;
    }
}
