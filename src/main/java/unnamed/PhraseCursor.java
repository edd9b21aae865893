package unnamed;

import tw.torrevex.core.engine.CandidateList;

/**
 * A lazy source of candidates queued on a CandidateList. Each call adds one candidate, or a few.
 */
public interface PhraseCursor {

    /**
     * Adds the next candidates to list. Returns false once the cursor has nothing more to add.
     */
    boolean next(CandidateList list);
}
