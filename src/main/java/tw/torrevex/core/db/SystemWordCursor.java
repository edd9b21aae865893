package tw.torrevex.core.db;

import java.util.ArrayList;

import tw.torrevex.core.engine.Candidate;
import tw.torrevex.core.engine.CandidateList;
import tw.torrevex.core.engine.Dictionary;
import tw.torrevex.core.engine.WordComposer;
import tw.torrevex.sqlite.Cursor;
import tw.torrevex.sqlite.Database;

import unnamed.PhraseCursor;

/**
 * The characters of a words.idx entry range [start, end) (byte offsets), in file order (most
 * used first), keeping only those whose tone matches toneSuffix when it is set. Characters the
 * user has chosen before (table user_word) come first, most recent first. Gives them all, limit
 * at a time: Dictionary's estimatedSize counts what the first read brings.
 */
public class SystemWordCursor implements PhraseCursor {

    public final int limit;
    public final int start;
    public final int end;
    public final String input;
    public final String toneSuffix;
    public int position;
    public int count;
    public ArrayList<Candidate> words;

    public SystemWordCursor(int limit, int start, int end, String input, String toneSuffix) {
        this.limit = limit;
        this.start = start;
        this.end = end;
        this.input = input;
        this.toneSuffix = toneSuffix;
    }

    @Override
    public boolean next(CandidateList list) {
        if (words == null)
            words = readWords();
        count = 0;
        while (count < limit && position < words.size()) {
            if (Dictionary.addCandidateToList(list, words.get(position++)))
                count++;
        }
        return count > 0;
    }

    public final ArrayList<Candidate> readWords() {
        Dictionary dictionary = Dictionary.instance;
        ArrayList<Candidate> result = new ArrayList<>();
        for (int i = start; i < end; i += 2) {
            int tabIndex = (dictionary.wordsIdx.getShort(i) & 0xFFFF) * 8;
            String phonetic = Dictionary.toPhonetic(dictionary.wordsTab.getShort(tabIndex + 4)).toString();
            String phoneSuffix = phonetic.substring(phonetic.length() - 1);
            // The same tone rule as Dictionary.queryWordWithSinglePhonetic.
            if (toneSuffix == null || (toneSuffix.equals(" ") && !"\u02ca\u02c7\u02cb\u02d9".contains(phoneSuffix))
                    || toneSuffix.equals(phoneSuffix)) {
                Candidate candidate = Candidate.create(String.valueOf(dictionary.wordsTab.getChar(tabIndex + 2)));
                candidate.phonetics = new char[][]{WordComposer.toPhonetics(phonetic)};
                candidate.score = dictionary.wordsTab.getFloat(tabIndex + 6);
                candidate.source = 'S';
                result.add(candidate);
            }
        }
        Database database = dictionary.database;
        if (database == null)
            return result;
        // user_word keys are the symbols without the first tone's space, so the typed syllable
        // without its tone is a prefix of the key of every reading it can stand for.
        String key = toneSuffix == null ? input : input.substring(0, input.length() - 1);
        android.database.Cursor c = new Cursor(database.database.query("user_word", new String[]{"word"},
                "icmcvwsn LIKE ?", new String[]{key.trim() + "%"}, null, null, "time_grid DESC, usage_cnt DESC")).cursor;
        try {
            int front = 0;
            while (c.moveToNext()) {
                int index = result.indexOf(Candidate.create(c.getString(0)));
                if (index >= front)
                    result.add(front++, result.remove(index));
            }
        } finally {
            c.close();
        }
        return result;
    }
}
