/*
 * Turns the first row of a query Cursor into a TimeWindow. Its start comes from column 0 of that
 * row, and its end is the value fixed at construction.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class TimeWindowReader implements StoreFunction {
    public final long endTime;

    public TimeWindowReader(long endTime) {
        this.endTime = endTime;
    }

    @Override // unnamed.StoreFunction
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SQLiteEventStore.f;
        cursor.moveToNext();
        // For example, column 0 holding 1000 with endTime 5000 gives a window from 1000 to 5000.
        long startTime = cursor.getLong(0);
        long endTime = this.endTime;
        int i = TimeWindow.c;
        TimeWindow.Builder builder = new TimeWindow.Builder();
        builder.a = startTime;
        builder.b = endTime;
        return new TimeWindow(builder.a, builder.b);
    }
}
