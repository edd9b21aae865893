/*
 * Keeps the user database and the Traditional-to-Simplified character map that the dictionary
 * reads, and builds both from the context held by DictionaryHelper. getDatabase calls initialize,
 * which creates the open helper and the Database wrapper only while they are null. reload closes
 * and drops both, so the next initialize opens the replaced file afresh.
 * UserDatabaseHelper.onCreate lays out every user table when the database file is first created.
 */
package tw.torrevex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import tw.torrevex.sqlite.Database;

import unnamed.CharMapper;
import unnamed.InfoProvider;

/**
 * The user database (user_words_phrases.db) and the Traditional to Simplified map that the
 * dictionary uses. The database is opened, and its tables created, on first use.
 */
public class DictionaryInfo implements InfoProvider {

    /**
     * Assigned from outside the class; ZhuYinIME.onCreate sets it after constructing
     * DictionaryHelper.
     */
    public static DictionaryInfo instance;
    /**
     * Wraps the writable SQLiteDatabase; it is null until initialize runs, and again during
     * reload.
     */
    public Database database;
    public SQLiteOpenHelper openHelper;
    public CharMapper charMapper;

    /**
     * DictionaryHelper.instance must already be set, because the helper is built from its context.
     */
    public final void initialize() {
        if (openHelper == null)
            openHelper = new UserDatabaseHelper(DictionaryHelper.instance.context);
        // The first getWritableDatabase call creates the file and runs onCreate, so the tables
        // exist before the wrapper is used.
        if (database == null)
            database = new Database(openHelper.getWritableDatabase());
    }

    public final Database getDatabase() {
        initialize();
        return database;
    }

    public final CharMapper getCharMapper() {
        // The map is built on first request and reused afterwards; reload does not rebuild it.
        if (charMapper == null)
            charMapper = new TraditionalToSimplifiedMap(DictionaryHelper.instance.context);
        return charMapper;
    }

    /** Closes and reopens the database, after its file was replaced. */
    public final void reload() {
        // Closes the wrapped database first, then the helper. Setting both to null makes
        // initialize create new objects instead of reusing closed ones.
        if (database != null)
            database.database.close();
        if (openHelper != null)
            openHelper.close();
        database = null;
        openHelper = null;
        initialize();
    }

    /** Creates the user tables (code in user_phrase_<n>: initial, middle, vowel, tone per character). */
    public static class UserDatabaseHelper extends SQLiteOpenHelper {

        public UserDatabaseHelper(Context context) {
            super(context, "user_words_phrases.db", null, 1);
            setWriteAheadLoggingEnabled(true);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE user_word (word TEXT, icmcvwsn TEXT, time_grid INTEGER, usage_cnt INTEGER)");
            db.execSQL("CREATE TABLE user_phrase (phrase TEXT, time_grid INTEGER, usage_cnt INTEGER, type TEXT)");
            // Builds seven tables, user_phrase_2 to user_phrase_8. For n = 2 the columns are
            // phrase, time_grid, usage_cnt, then i1 m1 v1 s1 i2 m2 v2 s2, and type last.
            for (int n = 2; n <= 8; n++) {
                StringBuilder sql = new StringBuilder("CREATE TABLE user_phrase_").append(n)
                        .append(" (phrase TEXT, time_grid INTEGER, usage_cnt INTEGER");
                for (int i = 1; i <= n; i++)
                    sql.append(", i").append(i).append(" TEXT, m").append(i).append(" TEXT, v").append(i)
                            .append(" TEXT, s").append(i).append(" TEXT");
                db.execSQL(sql.append(", type TEXT)").toString());
            }
            db.execSQL("CREATE TABLE user_english_word (word TEXT)");
            db.execSQL("CREATE TABLE user_shortcuts (id INTEGER PRIMARY KEY, seq INTEGER, shortcut TEXT)");
            db.execSQL("CREATE TABLE user_emoji_v15 (id INTEGER, time_grid INTEGER, usage_cnt INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
