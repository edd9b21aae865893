package tw.torrevex.core.state;

/**
 * An input event for the state machine: what happened and its argument (a key code or a candidate
 * index).
 */
public class EventData {
    /** A candidate was picked: by touch (arg 0 = the candidate view's selection) or by key. */
    public static final int CANDIDATE_PICKED = 9;

    public final int what;
    public final int arg;

    public EventData(int what, int arg) {
        this.what = what;
        this.arg = arg;
    }
}
