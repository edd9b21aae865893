package tw.torrevex.core;

import tw.torrevex.android.AndroidLog;

/**
 * Marks the start of a timed run for the given log. Its callers only create it.
 */
public class RunTimer {

    public RunTimer(AndroidLog log) {
    }
}
