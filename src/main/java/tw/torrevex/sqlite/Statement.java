package tw.torrevex.sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * Holds a compiled statement that Database.prepare made.
 */
public class Statement {

    public final SQLiteStatement statement;

    public Statement(SQLiteStatement statement) {
        this.statement = statement;
    }
}
