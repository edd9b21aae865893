package unnamed;

/**
 * A log sink; tw.torrevex.android.AndroidLog implements it.
 */
public interface Logger {
}
