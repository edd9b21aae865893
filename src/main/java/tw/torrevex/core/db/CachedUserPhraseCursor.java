/*
 * Walks the cached user phrases for the initials, adding one candidate per call to next. It skips
 * entries whose phones disagree with the typed syllables and entries that are already in the list
 * or its group. position persists between calls, so each call resumes where the last one stopped,
 * and count caps the total added at limit.
 */
package tw.torrevex.core.db;

import java.util.List;

import tw.torrevex.core.Util;
import tw.torrevex.core.engine.Candidate;
import tw.torrevex.core.engine.CandidateList;
import tw.torrevex.core.engine.Dictionary;
import tw.torrevex.core.engine.PhraseAndPhonesAndType;
import tw.torrevex.core.engine.WordComposer;

import unnamed.PhraseCursor;

/**
 * The five-character user phrases held in Dictionary.userPhrasesByPhonetic under the initials,
 * keeping those whose phonetics agree with every symbol typed. Gives at most limit.
 */
public class CachedUserPhraseCursor implements PhraseCursor {

    public final List syllables;
    public final String initials;
    public final String phonetic;
    public final int limit;
    public int position;
    public int count;

    public CachedUserPhraseCursor(List syllables, String initials, int limit) {
        this.syllables = syllables;
        this.initials = initials;
        this.limit = limit;
        phonetic = Util.join("", syllables);
    }

    @Override
    public boolean next(CandidateList list) {
        // The list is null when the initials have no cached phrases, and next then returns false
        // at once.
        List phrases = (List) Dictionary.instance.userPhrasesByPhonetic.get(initials);
        while (phrases != null && count < limit && position < phrases.size()) {
            PhraseAndPhonesAndType entry = (PhraseAndPhonesAndType) phrases.get(position++);
            Candidate candidate = Candidate.create(entry.phrase);
            // position has already advanced, so a rejected entry is never looked at again.
            if (!matches(entry.phones) || (list.group != null ? list.group.find(candidate) != null : list.contains(candidate)))
                continue;
            candidate.phonetics = entry.phones;
            candidate.source = 'U';
            candidate.type = entry.type;
            Dictionary.applyToneToCandidate(this, list, list.group, candidate);
            list.candidates.add(candidate);
            count++;
            // Returning after one addition keeps each call to one new candidate.
            return true;
        }
        return false;
    }

    /** A typed part must equal the stored one; a typed space matches the first tone, stored as none. */
    public final boolean matches(char[][] phones) {
        // phones needs at least as many rows as there are syllables, each with four slots, or the
        // indexing throws; an empty syllables list matches every entry.
        for (int i = 0; i < syllables.size(); i++) {
            char[] typed = WordComposer.toPhonetics((String) syllables.get(i));
            for (int k = 0; k < 4; k++) {
                char stored = phones[i][k] == '*' || phones[i][k] == ' ' ? 0 : phones[i][k];
                char wanted = typed[k] == ' ' ? 0 : typed[k];
                // A zero in a typed slot sets no condition, so a syllable typed only in part
                // matches any stored reading that shares its given symbols.
                if (typed[k] != 0 && wanted != stored)
                    return false;
            }
        }
        return true;
    }
}
