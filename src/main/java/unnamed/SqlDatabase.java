package unnamed;

import tw.torrevex.sqlite.Statement;

/**
 * A database that compiles statements and runs SQL; tw.torrevex.sqlite.Database implements it.
 */
public interface SqlDatabase {

    Statement prepare(String sql);

    void execWithArgs(String sql, Object[] args);

    void exec(String sql);
}
