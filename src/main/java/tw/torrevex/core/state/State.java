package tw.torrevex.core.state;

import tw.torrevex.ZhuYinIME;

/**
 * The plain typing state: a picked candidate is the conversion of the composed syllables.
 * Subclasses are the states that show next-phrase suggestions or take candidate keys from a
 * hardware keyboard.
 */
public class State {
    public static final State INSTANCE = new State();

    /** Handles the event and returns the state that follows it. */
    public State handle(EventData event) {
        if (event.what == EventData.CANDIDATE_PICKED) {
            return ZhuYinIME.getInstance().commitCandidate(event.arg);
        }
        return this;
    }
}
