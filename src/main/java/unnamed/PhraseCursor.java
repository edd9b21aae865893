package unnamed;

import tw.torrevex.core.engine.CandidateList;

/**
 * A lazy source of candidates queued on a CandidateList. Each call adds at most one candidate.
 */
public interface PhraseCursor {

    /**
     * Adds the next candidate to list. Returns false once the cursor has nothing more to add.
     */
    boolean next(CandidateList list);
}
