package tw.torrevex.paid;

/**
 * 建置組態
 */
public final class BuildConfig
{
    public static final boolean DEBUG = false;
}
