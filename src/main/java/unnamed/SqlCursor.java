package unnamed;

/**
 * A query result; tw.torrevex.sqlite.Cursor implements it.
 */
public interface SqlCursor {
}
