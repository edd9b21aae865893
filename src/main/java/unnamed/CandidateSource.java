package unnamed;

import tw.torrevex.core.engine.Candidate;

/**
 * Source for candidates in a Chinese IME.
 */
public interface CandidateSource {
    boolean isShown();

    /**
     * No rule is declared for when nothing is selected, so implementations decide.
     */
    Candidate getSelectedCandidate();
}
