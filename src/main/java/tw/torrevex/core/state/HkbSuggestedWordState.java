package tw.torrevex.core.state;

/**
 * Hardware keyboard: next-phrase suggestions are shown with key labels after a commit.
 */
public class HkbSuggestedWordState extends SuggestedWordState {
    public static final HkbSuggestedWordState INSTANCE = new HkbSuggestedWordState();
}
