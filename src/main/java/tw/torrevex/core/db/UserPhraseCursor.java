/*
 * Reads the rows of a user-phrase query and turns each one into a Candidate appended to a
 * CandidateList. The constructor runs the query on the Android database inside the Database
 * wrapper and keeps the resulting cursor. CandidateList.get calls next() for one candidate at a
 * time and skips phrases already read into the list or its group. Each character's phonetics join
 * the typed initial with that row's middle, vowel and tone columns. When the rows run out, the
 * cursor is closed and false is returned, so the list drops this cursor.
 */
package tw.torrevex.core.db;

import tw.torrevex.core.engine.Candidate;
import tw.torrevex.core.engine.CandidateList;
import tw.torrevex.core.engine.Dictionary;
import tw.torrevex.core.engine.PhoneticType;
import tw.torrevex.core.engine.WordComposer;
import tw.torrevex.sqlite.Cursor;
import tw.torrevex.sqlite.Database;

import unnamed.PhraseCursor;

/**
 * The user's phrases from a user_phrase_<n> query, one row at a time. The columns are the phrase,
 * then middle, vowel and tone per character, then the type; the initials come from the typed
 * text, whose first symbol of each syllable the query matched.
 */
public class UserPhraseCursor implements PhraseCursor {

    public final String initials;
    public final String phonetic;
    public final Cursor cursor;

    public UserPhraseCursor(String initials, String phonetic, Database database, boolean distinct, String table,
                            String[] columns, String where, String[] args, String groupBy, String having,
                            String orderBy, int limit) {
        this.initials = initials;
        this.phonetic = phonetic;
        // Android's query takes its row limit as a String, so limit is converted here.
        cursor = new Cursor(database.database.query(distinct, table, columns, where, args, groupBy, having, orderBy,
                String.valueOf(limit)));
    }

    @Override
    public boolean next(CandidateList list) {
        android.database.Cursor c = cursor.cursor;
        while (c.moveToNext()) {
            String phrase = c.getString(0);
            char[][] phonetics = new char[phrase.length()][];
            for (int i = 0; i < phonetics.length; i++) {
                // When the typed text has fewer symbols than the phrase has characters, the
                // remaining characters get 0. For example, initials of length 1 and a
                // two-character phrase give the second character no initial.
                char first = i < initials.length() ? initials.charAt(i) : 0;
                // Character i reads columns i*3+1 to i*3+3, so character 0 uses columns 1, 2 and
                // 3, and character 1 uses 4, 5 and 6. The typed symbol is kept only when it falls
                // in the initial range U+3105..U+3119; otherwise that part is 0.
                phonetics[i] = new char[]{WordComposer.phoneticType(first) == PhoneticType.INITIAL ? first : 0,
                        Dictionary.firstChar(c.getString(i * 3 + 1)), Dictionary.firstChar(c.getString(i * 3 + 2)),
                        Dictionary.firstChar(c.getString(i * 3 + 3))};
            }
            Candidate candidate = Candidate.create(phrase);
            // With a group, every list's read candidates are checked; without one, only this
            // list's. A duplicate row is skipped and the loop moves on to the next row instead of
            // returning.
            if (list.group != null ? list.group.find(candidate) != null : list.contains(candidate))
                continue;
            candidate.phonetics = phonetics;
            candidate.source = 'U';
            // The type is always the last column, whatever the phrase length.
            candidate.type = Dictionary.firstChar(c.getString(c.getColumnCount() - 1));
            Dictionary.applyToneToCandidate(this, list, list.group, candidate);
            list.candidates.add(candidate);
            // Exactly one candidate is added per call, which keeps CandidateList.get lazy.
            return true;
        }
        c.close();
        return false;
    }
}
