/*
 * Wraps an Android database cursor so it can be passed around as a SqlCursor.
 */
package tw.torrevex.sqlite;

import unnamed.SqlCursor;

public class Cursor implements SqlCursor {

    public final android.database.Cursor cursor;

    public Cursor(android.database.Cursor cursor) {
        this.cursor = cursor;
    }

}
