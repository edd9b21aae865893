package tw.torrevex.core.engine;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * The candidate bar's list: the candidates of several CandidateLists one after another, each
 * phrase once. changed records that a shown candidate's phonetic changed, and restartOnOverflow
 * asks the candidate view to lay its row out again.
 */
public class CandidateListGroup extends AbstractList<Candidate> {

    public final ArrayList<CandidateList> lists = new ArrayList<>();
    public boolean changed;
    public boolean restartOnOverflow;

    /** The candidate already read into one of the lists that equals candidate, or null. */
    public Candidate find(Candidate candidate) {
        for (CandidateList list : lists) {
            int index = list.candidates.indexOf(candidate);
            if (index >= 0)
                return list.candidates.get(index);
        }
        return null;
    }

    @Override
    public Candidate get(int index) {
        for (CandidateList list : lists) {
            Candidate candidate = list.get(index);
            if (candidate != null)
                return candidate;
            index -= list.candidates.size();
        }
        return null;
    }

    @Override
    public int size() {
        int size = 0;
        for (CandidateList list : lists)
            size += list.candidates.size();
        return size;
    }
}
