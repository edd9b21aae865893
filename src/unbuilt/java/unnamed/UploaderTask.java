/*
 * Deferred job run through execute() that reads the uploader's event store for one transport
 * context. Type 0 answers whether any event row exists for that context. Any other type returns
 * the Iterable produced by the store's e method from a helper built with the store and the
 * context.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class UploaderTask implements Resolver2 {
    public final int type;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploaderTask(Uploader uploader, TransportContext transportContext, int type) {
        this.type = type;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        int type = this.type;
        TransportContext context = this.transportContext;
        Uploader uploader = this.uploader;
        switch(type) {
            case 0: {
                SQLiteEventStore eventStore = (SQLiteEventStore)uploader.c;
                SQLiteDatabase db = eventStore.b();
                // setTransactionSuccessful is reached only if no exception occurs, and
                // endTransaction in the finally block always ends the transaction, committing it
                // on success and rolling it back otherwise.
                db.beginTransaction();

                Boolean hasEvents;
                try {
                    Long contextId = SQLiteEventStore.d(db, context);
                    // When the id lookup returns null, the answer is false and no query runs.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first matching row, so one event and thousands of
                        // events both make moveToNext return true, and none returns false.
                        Cursor cursor = eventStore.b().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});

                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            // The cursor is closed even if moveToNext throws, and before the
                            // transaction ends.
                            cursor.close();
                        }
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                return hasEvents;
            }
            default: {
                SQLiteEventStore eventStore = (SQLiteEventStore)uploader.c;
                return (Iterable)eventStore.e(new com.google.android.datatransport.runtime.scheduling.persistence.b(eventStore, context));
            }
        }
    }
}
