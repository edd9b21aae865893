package tw.torrevex.core.db;

/**
 * A database failure, rethrown by tw.torrevex.sqlite.Database with the original as its cause.
 */
public class SQLException extends RuntimeException {

    public SQLException(String message, Throwable cause) {
        super(message, cause);
    }
}
