package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * A closeable database connection.
 */
public interface SupportDatabase extends Closeable {
    void setTransactionSuccessful();

    boolean isOpen();

    Cursor query(SupportQuery query);

    /**
     * beginTransaction, setTransactionSuccessful and endTransaction are separate calls;
     * inTransaction reports whether one is open.
     */
    void beginTransaction();

    boolean inTransaction();

    void endTransaction();

    TimestampedCounter compileStatement(String str);

    Cursor rawQuery(String str);

    void bindAllArgs(Object[] objArr);

    void execSQL(String str);

    Cursor queryWithSignal(SupportQuery query, CancellationSignal cancellationSignal);
}
