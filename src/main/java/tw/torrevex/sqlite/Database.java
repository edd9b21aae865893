/*
 * Exposes an Android SQLite database through the SqlDatabase interface: prepare compiles SQL into
 * a Statement wrapper, while exec and execWithArgs run a statement directly and return nothing.
 */
package tw.torrevex.sqlite;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import unnamed.SqlDatabase;

/**
 * Adapts SQLiteDatabase to SqlDatabase. Every method rethrows Android's SQLException as
 * tw.torrevex.core.db.SQLException, keeping message and cause, so callers only handle the core
 * type.
 */
public class Database implements SqlDatabase {

    public final SQLiteDatabase database;

    public Database(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final Statement prepare(String sql) {
        try {
            // Compiling happens here, so malformed SQL fails at prepare time rather than when the
            // Statement is later used.
            return new Statement(database.compileStatement(sql));
        } catch (SQLException e) {
            throw new tw.torrevex.core.db.SQLException(e.getMessage(), e);
        }
    }

    @Override
    public final void execWithArgs(String sql, Object[] args) {
        try {
            // execSQL binds args in order to the ? placeholders in sql.
            database.execSQL(sql, args);
        } catch (SQLException e) {
            throw new tw.torrevex.core.db.SQLException(e.getMessage(), e);
        }
    }

    @Override
    public final void exec(String sql) {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new tw.torrevex.core.db.SQLException(e.getMessage(), e);
        }
    }

}
