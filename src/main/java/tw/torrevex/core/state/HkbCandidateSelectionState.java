package tw.torrevex.core.state;

/**
 * Hardware keyboard: a syllable is complete and its candidates are shown with key labels; a label
 * key picks the candidate.
 */
public class HkbCandidateSelectionState extends State {
    public static final HkbCandidateSelectionState INSTANCE = new HkbCandidateSelectionState();
}
