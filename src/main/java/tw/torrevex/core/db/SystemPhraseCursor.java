package tw.torrevex.core.db;

import java.util.List;

import tw.torrevex.core.Util;
import tw.torrevex.core.engine.CandidateList;
import tw.torrevex.core.engine.Dictionary;

import unnamed.PhraseCursor;

/**
 * The system phrases (phrases.tab) whose syllables match, read one at a time by
 * Dictionary.readSystemPhraseFromCursor from position to end. Gives at most limit.
 */
public class SystemPhraseCursor implements PhraseCursor {

    public final List syllables;
    public final String initials;
    public final String phonetic;
    public final int limit;
    public final short[] encodedSyllables;
    /** A record holds two bytes per character, two per syllable code and a four-byte score. */
    public final int stride;
    public int position;
    public int end;
    public int count;

    public SystemPhraseCursor(List syllables, String initials, int limit) {
        this.syllables = syllables;
        this.initials = initials;
        this.limit = limit;
        phonetic = Util.join("", syllables);
        encodedSyllables = new short[syllables.size()];
        for (int i = 0; i < encodedSyllables.length; i++)
            encodedSyllables[i] = Dictionary.encodePhonetics((CharSequence) syllables.get(i));
        stride = syllables.size() * 4 + 4;
        int[] range = Dictionary.instance.locatePhraseTabPosition(syllables);
        position = range[2];
        // With no phrase of this length under these initials the range is empty.
        end = range[0] == -1 || range[2] == -1 ? -2 : range[3];
    }

    @Override
    public boolean next(CandidateList list) {
        return count < limit && Dictionary.instance.readSystemPhraseFromCursor(this, list);
    }
}
