package tw.torrevex.core.engine;

import java.util.AbstractList;
import java.util.ArrayList;

import unnamed.PhraseCursor;

/**
 * The candidates for one phonetic text. They are read lazily: get(i) draws from the queued
 * cursors, first to last, until the list holds i+1 candidates, and returns null past the end.
 * size() and contains() see only the candidates read so far.
 */
public class CandidateList extends AbstractList<Candidate> {

    public final CandidateListGroup group;
    public final ArrayList<PhraseCursor> cursors = new ArrayList<>();
    public final ArrayList<Candidate> candidates = new ArrayList<>();
    /** How many candidates the queued cursors are expected to give; -1 before any is queued. */
    public int estimatedSize = -1;
    public final String phonetic;
    public final boolean fullPhonetic;

    /** Joins group when it is not null. */
    public CandidateList(CandidateListGroup group, String phonetic, boolean fullPhonetic) {
        this.group = group;
        this.phonetic = phonetic;
        this.fullPhonetic = fullPhonetic;
        if (group != null)
            group.lists.add(this);
    }

    @Override
    public Candidate get(int index) {
        while (candidates.size() <= index && !cursors.isEmpty()) {
            if (!cursors.get(0).next(this))
                cursors.remove(0);
        }
        return index < candidates.size() ? candidates.get(index) : null;
    }

    @Override
    public boolean add(Candidate candidate) {
        return candidates.add(candidate);
    }

    @Override
    public boolean contains(Object candidate) {
        return candidates.contains(candidate);
    }

    @Override
    public int size() {
        return candidates.size();
    }
}
