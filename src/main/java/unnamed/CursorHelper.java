/*
 * Contract to query a cursor for search text, bind it, and read a title from it.
 */
package unnamed;

import android.database.Cursor;

public interface CursorHelper {
    Cursor queryCursor(CharSequence searchText);

    void bindCursor(Cursor cursor);

    String readTitle(Cursor cursor);
}
