package tw.torrevex.core.state;

/**
 * The candidates shown are suggestions for the next phrase after a commit; picking one commits it
 * and the suggestions that follow it are shown.
 */
public class SuggestedWordState extends State {
    public static final SuggestedWordState INSTANCE = new SuggestedWordState();
}
