/*
 * Looks up Bopomofo input in read-only, memory-mapped word and phrase tables and in a SQLite user
 * dictionary, and records the user's choices. Query methods either scan the mapped tables directly
 * for a capped result or add lazily read cursors to a CandidateList. queryCandidate memoizes the
 * best single candidate per syllable key in the composer's caches and splits syllable runs that
 * have no match into scored parts. The class is itself a low-priority thread: its run loop drains
 * updateQueue into addUserWord, addUserPhrase or snapTimeGrid. openDatabase maps six files, opens
 * the database and forgets prepared statements, which the writers then prepare again on demand.
 */
package tw.torrevex.core.engine;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import tw.torrevex.DictionaryHelper;
import tw.torrevex.DictionaryInfo;
import tw.torrevex.android.AndroidLog;
import tw.torrevex.core.Util;
import tw.torrevex.core.db.CachedUserPhraseCursor;
import tw.torrevex.core.db.SystemPhraseCursor;
import tw.torrevex.core.db.SystemWordCursor;
import tw.torrevex.core.db.UserPhraseCursor;
import tw.torrevex.preference.ZhuYinIMESettings;
import tw.torrevex.sqlite.Database;
import tw.torrevex.sqlite.Statement;

import unnamed.CharMapper;
import unnamed.InfoProvider;
import unnamed.PhraseCursor;
import unnamed.SettingsProvider;
import unnamed.StringBuilderUtils;
import unnamed.StringHelper;

/**
 * Dictionary database interface adapter.
 */
public class Dictionary extends Thread {
    /**
     * Replaced on every getInstance call after the first; loadUserPhrases casts it to
     * ZhuYinIMESettings to read cacheUserPhrases.
     */
    public SettingsProvider settings;
    /**
     * Always cast to DictionaryInfo where used: it opens the database and the char mapper, and
     * closeStatements closes its database and open helper.
     */
    public InfoProvider dictionaryInfo;
    /**
     * Assigned at the end of the constructor and again by getInstance, so every caller shares one
     * object and one writer thread.
     */
    public static Dictionary instance;
    /**
     * Null until openDatabase succeeds and again after closeStatements; each writer checks it
     * after calling openDatabase.
     */
    public Database database;
    public final AndroidLog log;
    /**
     * Little-endian, read-only views of the dictionary files, filled by openDatabase and dropped
     * by close. phrasesTab holds the phrase records read by readPhraseAt and buildSystemCandidate;
     * phrasesIdx holds the 17-byte node tree searched by locatePhraseTabPosition.
     */
    public MappedByteBuffer phrasesTab;
    public MappedByteBuffer phrasesIdx;
    /**
     * Character data decoded by readSuggestionAt; phrasesSugIdx is mapped alongside it.
     */
    public MappedByteBuffer phrasesSugTab;
    public MappedByteBuffer phrasesSugIdx;
    /**
     * wordsTab holds 8-byte single-character records; wordsIdx holds a per-letter table, 4-byte
     * syllable entries and a 2-byte list of record numbers that point into wordsTab.
     */
    public MappedByteBuffer wordsTab;
    public MappedByteBuffer wordsIdx;
    /**
     * Scratch buffer for the user-phrase WHERE clause; only touched inside the synchronized
     * addUserPhraseCursor.
     */
    public final StringBuilder keyBuilder = new StringBuilder(128);
    /**
     * Prepared lazily by addUserPhrase: one insert and one update statement per phrase length from
     * 2 to 8, plus a pair for the user_phrase table. openDatabase nulls them and closeStatements
     * closes them.
     */
    public Statement insertUserPhraseStatement;
    public Statement insertStatement2;
    public Statement insertStatement3;
    public Statement insertStatement4;
    public Statement insertStatement5;
    public Statement insertStatement6;
    public Statement insertStatement7;
    public Statement insertStatement8;
    public Statement updateUserPhraseStatement;
    public Statement updateStatement2;
    public Statement updateStatement3;
    public Statement updateStatement4;
    public Statement updateStatement5;
    public Statement updateStatement6;
    public Statement updateStatement7;
    public Statement updateStatement8;
    public Statement spareStatement;
    //以下是添加詞頻相關資料
    public final LinkedBlockingQueue updateQueue = new LinkedBlockingQueue<>();
    /**
     * Five-character user phrases keyed by one letter per syllable (the initial, else the medial,
     * else the final), each key holding a list of PhraseAndPhonesAndType. Null whenever caching is
     * off.
     */
    public HashMap userPhrasesByPhonetic;
    /**
     * Columns for the user_phrase_N tables: phrase, then medial, final and tone per syllable, then
     * type. The initial columns are not selected.
     */
    public static final String[] COLUMNS_2 = {"phrase", "m1", "v1", "s1", "m2", "v2", "s2", "type"};
    public static final String[] COLUMNS_3 = {"phrase", "m1", "v1", "s1", "m2", "v2", "s2", "m3", "v3", "s3", "type"};
    public static final String[] COLUMNS_4 = {"phrase", "m1", "v1", "s1", "m2", "v2", "s2", "m3", "v3", "s3", "m4", "v4", "s4",
            "type"};
    public static final String[] COLUMNS_5 = {"phrase", "m1", "v1", "s1", "m2", "v2", "s2", "m3", "v3", "s3", "m4", "v4", "s4",
            "m5", "v5", "s5", "type"};
    public static final String[] COLUMNS_6 = {"phrase", "m1", "v1", "s1", "m2", "v2", "s2", "m3", "v3", "s3", "m4", "v4", "s4",
            "m5", "v5", "s5", "m6", "v6", "s6", "type"};
    public static final String[] COLUMNS_7 = {"phrase", "m1", "v1", "s1", "m2", "v2", "s2", "m3", "v3", "s3", "m4", "v4", "s4",
            "m5", "v5", "s5", "m6", "v6", "s6", "m7", "v7", "s7", "type"};
    public static final String[] COLUMNS_8 = {"phrase", "m1", "v1", "s1", "m2", "v2", "s2", "m3", "v3", "s3", "m4", "v4", "s4",
            "m5", "v5", "s5", "m6", "v6", "s6", "m7", "v7", "s7", "m8", "v8", "s8", "type"};
    /**
     * Like COLUMNS_5 but with an initial column per syllable, so loadUserPhrases reads four
     * columns per syllable starting at index 1 and finds type at index 21.
     */
    public static final String[] CACHED_COLUMNS_5 = {"phrase", "i1", "m1", "v1", "s1", "i2", "m2", "v2", "s2", "i3", "m3", "v3", "s3",
            "i4", "m4", "v4", "s4", "i5", "m5", "v5", "s5", "type"};
    /**
     * Supplies the lookup WHERE clause, the typed text, time grid values and both candidate
     * caches; it must be set before any query or write method runs.
     */
    public WordComposer composer;
    public CharMapper charConverter;
    /**
     * Trigger and replacement pairs for convertToSimplified, built on first use; convertBuilder
     * and replacedIndexes below are that method's reusable scratch state.
     */
    public String[][] replacementPairs;
    public final StringBuilder convertBuilder = new StringBuilder(94);
    public final ArrayList replacedIndexes = new ArrayList<>();

    /**
     * Starts the writer thread at minimum priority before loading the user phrase cache, which may
     * open the database; instance is assigned only once construction finishes.
     */
    private Dictionary(SettingsProvider provider, InfoProvider info) {
        settings = provider;
        dictionaryInfo = info;
        log = AndroidLog.instance;
        setName("Dictionary");
        setPriority(Thread.MIN_PRIORITY);
        start();
        loadUserPhrases();
        instance = this;
    }

    /**
     * The first call builds the object and starts its thread; later calls keep the existing
     * object, thread and cache and only swap in the new settings and info.
     */
    public static Dictionary getInstance(ZhuYinIMESettings settings, DictionaryInfo info) {
        Dictionary dictionary = instance;
        if (dictionary == null)
            instance = new Dictionary(settings, info);
        else {
            dictionary.settings = settings;
            dictionary.dictionaryInfo = info;
        }
        return instance;
    }

    /**
     * Returns char 0 for null or empty input; loadUserPhrases uses it to read nullable one-letter
     * columns.
     */
    public static char firstChar(String input) {
        return input != null && !input.isEmpty() ? input.charAt(0) : 0;
    }

    /**
     * Inverse of encodePhonetics: splits a packed syllable into its initial, medial, final and
     * tone fields and emits only the non-zero ones, in that order.
     */
    public static StringBuilder toPhonetic(short grid) {
        StringBuilder builder = new StringBuilder(4);
        int i;
        // Bits 9 and up hold the initial code; adding 12548 makes code 1 into U+3105.
        i = grid >> 9;
        if (i != 0)
            builder.append((char) (i + 12548));
        // Bits 7-8 hold the medial code 1 to 3; the offset 12582 makes code 1 into U+3127.
        i = grid >> 7 & 3;
        if (i != 0)
            builder.append((char) (i + 12582));
        // Bits 3-6 hold the final code 1 to 13; the offset 12569 makes code 1 into U+311A.
        i = grid >> 3 & 15;
        if (i != 0)
            builder.append((char) (i + 12569));
        // Tones 0 and 1 add nothing, so a first-tone syllable decodes without the space that
        // encodePhonetics accepts for it.
        i = grid & 7;
        switch (i) {
            case 0:
            case 1:
            default:
                break;

            case 2:
                builder.append('\u02ca');
                break;

            case 3:
                builder.append('\u02c7');
                break;

            case 4:
                builder.append('\u02cb');
                break;

            case 5:
                builder.append('\u02d9');
                break;
        }
        return builder;
    }

    /**
     * Maps the whole file from offset 0. The mapping stays valid after try-with-resources closes
     * the channel and file, as FileChannel.map specifies, and every multi-byte read from it is
     * little-endian.
     */
    public static MappedByteBuffer mapFile(File file) throws IOException {
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
             FileChannel channel = randomAccessFile.getChannel()) {
            MappedByteBuffer result = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            result.order(ByteOrder.LITTLE_ENDIAN);
            return result;
        }
    }

    /**
     * Bind order is 1 time_grid, 2 type, 3 phrase; every row whose phrase text matches gets its
     * usage count raised by one.
     */
    public static Statement prepareUpdateStatement(Database database, String sql) {
        return database.prepare("UPDATE " + sql + " SET usage_cnt=usage_cnt+1,time_grid=?,type=? WHERE phrase=?");
    }

    /**
     * Emits 4*code+4 placeholders: three fixed ones, four per character and one for the type. For
     * code 2: "(?,?,?" plus eight ",?" plus ",?)" gives 12.
     */
    public static Statement prepareInsertStatement(Database database, String sql, int code) {
        StringBuilder builder = StringBuilderUtils.concat("INSERT INTO ", sql, " VALUES (?,?,?");
        for (int i = 0; i < code * 4; i++)
            builder.append(",?");
        builder.append(",?)");
        return database.prepare(builder.toString());
    }

    /**
     * Packs one typed syllable into a short: initial at bit 9, medial at bits 7-8, final at bits
     * 3-6 and tone at bits 0-2, the layout toPhonetic reads back.
     */
    public static short encodePhonetics(CharSequence input) {
        short result = 0;
        int tone = 0;
        for (char value : input.toString().toCharArray()) {
            int code;
            switch (value) {
                case ' ':
                    code = 42;
                    break;

                case '\u02ca':
                    code = 38;
                    break;

                case '\u02c7':
                    code = 39;
                    break;

                case '\u02cb':
                    code = 40;
                    break;

                case '\u02d9':
                    code = 41;
                    break;

                default:
                    // Letters U+3105..U+3129 become codes 1 to 37: 1-21 go to the initial field,
                    // 22-34 to the final field and 35-37 to the medial field, each moved down to
                    // start at 1.
                    code = value - 12548;
                    if (code < 1 || code > 37)
                        code = -1;
                    break;
            }
            int shifted;
            if (code <= 21)
                shifted = code << 9;
            else if (code <= 34)
                shifted = code - 21 << 3;
            else if (code <= 37)
                shifted = code - 34 << 7;
            else {
                // Tone marks and space set only the tone field; if several appear, the last one
                // wins.
                switch (code) {
                    case 38:
                        tone = 2;
                        break;

                    case 39:
                        tone = 3;
                        break;

                    case 40:
                        tone = 4;
                        break;

                    case 41:
                        tone = 5;
                        break;

                    case 42:
                        tone = 1;
                        break;
                }
                continue;
            }
            result |= (short) shifted;
        }
        // Example: U+3105 then U+02CA gives 1<<9 = 512 OR tone 2 = 514, and toPhonetic(514) yields
        // the same two characters again.
        return (short) ((short) tone | result);
    }

    /**
     * Sets the phonetic a candidate shows from the list's typed phonetic, choosing per candidate
     * whether to drop the typed tone; only the three known cursor types carry a stored phonetic.
     */
    public static void applyToneToCandidate(PhraseCursor cursor, CandidateList candidateList, CandidateListGroup candidateGroup, Candidate phrase) {
        String storedPhonetic;

        if (cursor instanceof SystemPhraseCursor)
            storedPhonetic = ((SystemPhraseCursor) cursor).phonetic;
        else if (cursor instanceof UserPhraseCursor)
            storedPhonetic = ((UserPhraseCursor) cursor).phonetic;
        else if (cursor instanceof CachedUserPhraseCursor)
            storedPhonetic = ((CachedUserPhraseCursor) cursor).phonetic;
        else
            storedPhonetic = null;

        // Other cursor types, or a cursor with no stored phonetic, leave the candidate untouched.
        if (storedPhonetic == null) return;

        String typedPhonetic = candidateList.phonetic;

        // In full-phonetic mode, when the typed text has no trailing tone mark or space but the
        // stored one does, the candidate shows the typed text minus its last character and loses
        // the full flag; otherwise it shows the typed text and keeps the flag. Each flip of the
        // flag marks the group changed so it can be redrawn.
        if (candidateList.fullPhonetic)
            if ((typedPhonetic == null || !" \u02ca\u02c7\u02cb\u02d9".contains(String.valueOf(typedPhonetic.charAt(typedPhonetic.length() - 1)))) && " \u02ca\u02c7\u02cb\u02d9".contains(String.valueOf(storedPhonetic.charAt(storedPhonetic.length() - 1)))) {
                if (phrase.fullPhonetic) candidateGroup.changed = true;
                phrase.setPhonetic(typedPhonetic == null ? null : typedPhonetic.subSequence(0, typedPhonetic.length() - 1));
                phrase.fullPhonetic = false;
            } else {
                if (!phrase.fullPhonetic) candidateGroup.changed = true;
                phrase.setPhonetic(typedPhonetic);
                phrase.fullPhonetic = true;
            }
        else {
            phrase.setPhonetic(typedPhonetic);
            phrase.fullPhonetic = false;
        }
    }

    /**
     * Wraps one character and its decoded syllable into a candidate with the table score, then
     * lets addCandidateToList decide whether it is new.
     */
    public static boolean addScoredCandidate(List list, String word, String phonetic, float score) {
        Candidate candidate = Candidate.create(word);
        candidate.phonetics = new char[][]{WordComposer.toPhonetics(phonetic)};
        candidate.score = score;
        return addCandidateToList(list, candidate);
    }

    /**
     * Adds a candidate unless an equal one is already known and returns whether it was added; a
     * CandidateList also stamps its phonetic and full-phonetic flag on the candidate.
     */
    public static boolean addCandidateToList(List list, Candidate candidate) {
        if (list instanceof CandidateList) {
            CandidateList candidateList = (CandidateList) list;
            CandidateListGroup candidateGroup = candidateList.group; //collection of candidates with the same phrase
            if (candidateGroup != null) {
                // A hit means the same phrase is already in the group; that instance is refreshed
                // with this list's phonetic instead of adding a second one, and the method returns
                // false.
                Candidate existCandidate = candidateGroup.find(candidate);
                if (existCandidate != null) {
                    candidate = existCandidate;
                } else {
                    // A candidate whose text is this one fixed character gets a copy flagged
                    // duplicate, added before it and carrying the list's phonetic.
                    if ("\u55ce".contentEquals(candidate.text)) {
                        Candidate phoneticFreeNoironCandidate = CandidateFactory.copy(candidate);
                        phoneticFreeNoironCandidate.duplicate = true;
                        phoneticFreeNoironCandidate.setPhonetic(candidateList.phonetic);
                        phoneticFreeNoironCandidate.fullPhonetic = candidateList.fullPhonetic;
                        list.add(phoneticFreeNoironCandidate);
                    }
                    list.add(candidate);
                }
                candidate.setPhonetic(candidateList.phonetic);
                candidate.fullPhonetic = candidateList.fullPhonetic;
                return existCandidate == null;
            } else {
                // With no group the phonetic is set first, then the plain contains check below
                // decides whether to add.
                candidate.setPhonetic(candidateList.phonetic);
                candidate.fullPhonetic = candidateList.fullPhonetic;
            }
        }
        // Plain lists, such as the ArrayList used by querySingleCandidate, also come here; an
        // equal candidate already present means nothing is added and false is returned.
        if (!list.contains(candidate)) {
            if ("\u55ce".contentEquals(candidate.text)) {
                Candidate phoneticFreeNoironCandidate = CandidateFactory.copy(candidate);
                phoneticFreeNoironCandidate.duplicate = true;
                list.add(phoneticFreeNoironCandidate);
            }
            list.add(candidate);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finds characters for a one-letter key (or letter plus tone) via the per-letter range of the
     * word list. A limit of 1 scans inline; any other limit adds a SystemWordCursor and requires
     * list to be a CandidateList.
     */
    public final void queryWordWithSinglePhonetic(List list, String input, int limit) {
        try {
            // As read here: an unsigned count at byte 148, count 4-byte syllable entries from byte
            // 150, an end value right after them, then the 2-byte record list. For a count of 400
            // the end value sits at 1750 and the list starts at 1752.
            int iHeaderLen = (wordsIdx.getShort(148) & 0xFFFF) * 4;
            int iParts = wordsIdx.getShort(iHeaderLen + 150) & 0xFFFF;
            int idxParams = iParts * 2 + (iHeaderLen + 152);

            int code = input.charAt(0);
            // The 4-byte per-letter entries start at byte 0; the first short of a letter's entry
            // is its first list position. U+3105 gives hashCode 0, so the start comes from byte 0
            // and the end from the next entry at byte 4; from index 36 on the global end value
            // stays.
            int hashCode = code - 12549;
            int start = wordsIdx.getShort(hashCode * 4) & 0xFFFF;
            if (hashCode < 36)
                iParts = wordsIdx.getShort((code - 12548) * 4) & 0xFFFF;

            String suffix;
            // Only a trailing tone mark or space counts as a tone filter; any other last character
            // leaves suffix null so all records in the range qualify.
            if (input.length() > 1) {
                suffix = input.substring(input.length() - 1);
                if (!" \u02ca\u02c7\u02cb\u02d9".contains(suffix))
                    suffix = null;
            } else {
                suffix = null;
            }

            // List slots are 2 bytes, so positions are doubled; endIdx is exclusive.
            int startIdx = start * 2 + idxParams;
            int endIdx = iParts * 2 + idxParams;

            if (limit == 1) {
                for (int i = startIdx; i < endIdx; i += 2) {
                    // Each record number times 8 gives the record start: the character at +2, the
                    // packed syllable at +4 and the float score at +6.
                    int tabIndex = (wordsIdx.getShort(i) & 0xFFFF) * 8;
                    String phrase = String.valueOf(wordsTab.getChar(tabIndex + 2));
                    String phonetic = toPhonetic((short) (wordsTab.getShort(tabIndex + 4) & 0xFFFF)).toString();
                    float score = wordsTab.getFloat(tabIndex + 6);

                    if (suffix == null) {
                        addScoredCandidate(list, phrase, phonetic, score);
                        if (list.size() >= limit)
                            return;
                    } else {
                        String phoneSuffix = phonetic.substring(phonetic.length() - 1);
                        // A typed space asks for first tone and matches records whose decoded
                        // syllable ends without a mark; a typed mark must equal the record's last
                        // character.
                        if ((suffix.equals(" ") && !"\u02ca\u02c7\u02cb\u02d9".contains(phoneSuffix)) || suffix.equals(phoneSuffix)) {
                            addScoredCandidate(list, phrase, phonetic, score);
                            if (list.size() >= limit)
                                return;
                        }
                    }
                }
            } else {
                CandidateList candidateList = (CandidateList) list;
                SystemWordCursor cursor = new SystemWordCursor(limit, startIdx, endIdx, input, suffix);
                candidateList.cursors.add(cursor);
                // A negative estimate counts as unknown and is reset to 0 before adding at most
                // the cursor limit; 20 list entries with limit 3 add 3. The estimate is zeroed
                // again when get(0) yields nothing.
                if (candidateList.estimatedSize < 0)
                    candidateList.estimatedSize = 0;
                candidateList.estimatedSize += Math.min(cursor.limit, (cursor.end - cursor.start) / 2);
                if (candidateList.get(0) == null)
                    candidateList.estimatedSize = 0;
            }
        } catch (Exception e) {
            // Any failure, including a read outside a mapped buffer, is only logged; candidates
            // already added stay in the list.
            Log.e("Dictionary", "queryWordWithSinglePhonetic", e);
        }
    }

    /**
     * Returns the first system phrase whose syllables fit the typed ones, or null; needs
     * phrasesIdx and phrasesTab mapped, and swallows errors as null.
     */
    public final Candidate querySingleSystemPhrase(List syllables) {
        try {
            int[] phraseTabPos = locatePhraseTabPosition(syllables);
            // The index search leaves -1 markers when no node path matches the first letters of
            // the syllables.
            if (phraseTabPos[0] == -1) return null;
            int startIdx = phraseTabPos[2];
            int endIdx = phraseTabPos[3];
            if (startIdx == -1) return null;
            int totalPhraseCodeCount = syllables.size();
            short[] codedSyllables = new short[totalPhraseCodeCount];
            for (int k = 0; k < totalPhraseCodeCount; k++)
                codedSyllables[k] = encodePhonetics((CharSequence) syllables.get(k));
            // For 3 syllables a record is 6 bytes of text, 6 of packed syllables and a 4-byte
            // score, so records are 16 bytes apart.
            int syllableCount = totalPhraseCodeCount * 2;
            // 每筆資料：字詞、各字注音、分數
            int totalSyllableCount = syllableCount + syllableCount + 4;
            // The loop compares with <=, so endIdx is the start of the last record to test.
            NEXT_ENTRY:
            for (int i = startIdx; i <= endIdx; i += totalSyllableCount) {
                for (int pos = 0; pos < totalPhraseCodeCount; pos++) {
                    short codedSyllable = codedSyllables[pos];
                    // A record's packed syllables follow its 2N bytes of text, read at this
                    // syllable's 2-byte slot.
                    short foundSyllable = (short) (phrasesTab.getShort(pos * 2 + (i + syllableCount)) & 0xffff);
                    int tone = codedSyllable & 7;
                    int middle = codedSyllable & 0x180;
                    int vowel = codedSyllable & 0x78;
                    int foundMiddle = foundSyllable & 0x180;
                    int foundVowel = foundSyllable & 0x78;
                    // Untoned input must match medial and final exactly. Toned input must match
                    // the tone, and must match medial and final too unless it is a bare initial in
                    // U+3105..U+3112 with neither given. Initials were already narrowed by
                    // locatePhraseTabPosition.
                    boolean mismatch = tone == 0 ? middle != foundMiddle || vowel != foundVowel
                            : (((String) syllables.get(pos)).charAt(0) > '\u3112' || middle != 0 || vowel != 0)
                                    && (middle != foundMiddle || vowel != foundVowel) || tone != (foundSyllable & 7);
                    if (mismatch)
                        continue NEXT_ENTRY;
                }
                // The first record that passes every syllable wins; scores are not compared here.
                return buildSystemCandidate(i, totalPhraseCodeCount);
            }
            return null;
        } catch (Exception e) {
            Log.e("Dictionary", "querySingleSystemPhrase() failed: " + e);
            return null;
        }
    }

    /**
     * Dropping the buffer references lets the mappings be released once collected; openDatabase
     * maps them again on the next query because wordsIdx is then null.
     */
    public final void close() {
        try {
            phrasesTab = null;
            phrasesIdx = null;
            phrasesSugTab = null;
            phrasesSugIdx = null;
            wordsTab = null;
            wordsIdx = null;
            closeStatements();
            Log.i("Dictionary", "Dictionary.close() finished.");
        } catch (Exception exception) {
            // 關閉失敗時不處理
        }
    }

    /* 把較舊的使用者時間格數值捨去到 10 的倍數 */
    public final synchronized void snapTimeGrid(String input) {
        Log.d("Dictionary", "snapTimeGrid(" + input + ")");
        try {
            // Builds the shared SET and WHERE part. With input "1005" and integer values, rows
            // with time_grid below 1005/10*8 = 800 are rounded down to a multiple of 10, so 793
            // becomes 790 while 805 is kept.
            StringBuilder builder = new StringBuilder();
            builder.append(" SET time_grid=time_grid/");
            builder.append(10);
            builder.append("*");
            builder.append(10);
            builder.append(" WHERE time_grid<");
            builder.append(input);
            builder.append("/");
            builder.append(10);
            builder.append("*");
            builder.append(8);

            StringBuilder builder11 = new StringBuilder();
            builder11.append("UPDATE user_word");
            builder11.append(builder);
            database.exec(builder11.toString());

            // user_phrase_2 through user_phrase_8 get the same clause after user_word;
            // synchronized, so it never interleaves with the other synchronized writers.
            for (int i = 2; i <= 8; i++) {
                builder11.setLength(0);
                builder11.append("UPDATE user_phrase_");
                builder11.append(i);
                builder11.append(builder);
                database.exec(builder11.toString());
            }
        } catch (Exception e) {
            Log.e("Dictionary", "snapTimeGridTask() failed", e);
        }
    }

    /**
     * Closes each cached statement and nulls its field so addUserPhrase prepares it again; only
     * when a database is open does it also close the DictionaryInfo database and open helper and
     * clear this.database.
     */
    public final void closeStatements() {
        Statement statement = insertUserPhraseStatement;
        if (statement != null) {
            statement.statement.close();
            insertUserPhraseStatement = null;
        }
        statement = insertStatement2;
        if (statement != null) {
            statement.statement.close();
            insertStatement2 = null;
        }
        statement = insertStatement3;
        if (statement != null) {
            statement.statement.close();
            insertStatement3 = null;
        }
        statement = insertStatement4;
        if (statement != null) {
            statement.statement.close();
            insertStatement4 = null;
        }
        statement = insertStatement5;
        if (statement != null) {
            statement.statement.close();
            insertStatement5 = null;
        }
        statement = insertStatement6;
        if (statement != null) {
            statement.statement.close();
            insertStatement6 = null;
        }
        statement = insertStatement7;
        if (statement != null) {
            statement.statement.close();
            insertStatement7 = null;
        }
        statement = insertStatement8;
        if (statement != null) {
            statement.statement.close();
            insertStatement8 = null;
        }
        statement = updateUserPhraseStatement;
        if (statement != null) {
            statement.statement.close();
            updateUserPhraseStatement = null;
        }
        statement = updateStatement2;
        if (statement != null) {
            statement.statement.close();
            updateStatement2 = null;
        }
        statement = updateStatement3;
        if (statement != null) {
            statement.statement.close();
            updateStatement3 = null;
        }
        statement = updateStatement4;
        if (statement != null) {
            statement.statement.close();
            updateStatement4 = null;
        }
        statement = updateStatement5;
        if (statement != null) {
            statement.statement.close();
            updateStatement5 = null;
        }
        statement = updateStatement6;
        if (statement != null) {
            statement.statement.close();
            updateStatement6 = null;
        }
        statement = updateStatement7;
        if (statement != null) {
            statement.statement.close();
            updateStatement7 = null;
        }
        statement = updateStatement8;
        if (statement != null) {
            statement.statement.close();
            updateStatement8 = null;
        }
        if (database != null) {
            DictionaryInfo info = (DictionaryInfo) dictionaryInfo;
            Database infoDatabase = info.database;
            if (infoDatabase != null) {
                infoDatabase.database.close();
                info.database = null;
            }
            SQLiteOpenHelper helper = info.openHelper;
            if (helper != null) {
                helper.close();
                info.openHelper = null;
            }
            database = null;
        }
    }

    //從 user_phrase_5 table 讀出 type 為 U 或 C 的 5 個字 phrase，依各字第一個注音整理後放入 hashmap userPhrasesByPhonetic 中
    public final void loadUserPhrases() {
        // Turning the setting off drops the cache, which sends five-syllable lookups and inserts
        // back to the user_phrase_5 path.
        if (!((ZhuYinIMESettings) settings).cacheUserPhrases) {
            userPhrasesByPhonetic = null;
            return;
        }
        // openDatabase may fail without throwing; a null database returns before clearing, so an
        // earlier cache survives.
        openDatabase();
        if (database == null)
            return;
        if (userPhrasesByPhonetic == null)
            userPhrasesByPhonetic = new HashMap<>();
        else
            userPhrasesByPhonetic.clear();
        // Distinct rows, newest time grid first and then by usage, so each key's list keeps that
        // order.
        Cursor c = new tw.torrevex.sqlite.Cursor(database.database.query(true, "user_phrase_5", CACHED_COLUMNS_5,
                "type='U' OR type='C'", null, null, null, "time_grid DESC, usage_cnt DESC", null)).cursor;
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                String phrase = c.getString(0);
                char[][] phonetics = new char[5][4];
                StringBuilder syllableSamples = new StringBuilder(8);
                int k = 1;
                for (int i = 0; i < 5; i++) {
                    char initial = firstChar(c.getString(k));
                    char middle = firstChar(c.getString(k + 1));
                    char vowel = firstChar(c.getString(k + 2));
                    char tone = firstChar(c.getString(k + 3));
                    k += 4;

                    // One key letter per syllable: the initial if present, else the medial, else
                    // the final; a syllable with none adds nothing to the key.
                    if (initial != 0)
                        syllableSamples.append(initial);
                    else if (middle != 0)
                        syllableSamples.append(middle);
                    else if (vowel != 0)
                        syllableSamples.append(vowel);

                    phonetics[i][0] = initial;
                    phonetics[i][1] = middle;
                    phonetics[i][2] = vowel;
                    phonetics[i][3] = tone;
                }
                // After five groups of four columns k is 21, the type column. The phonetics array
                // is a fixed 5x4 block holding initial, medial, final and tone, with 0 for absent
                // ones.
                PhraseAndPhonesAndType pps = new PhraseAndPhonesAndType(phrase, phonetics, firstChar(c.getString(k)));
                String input = syllableSamples.toString();
                List list = (List) userPhrasesByPhonetic.get(input);
                if (list == null) {
                    list = new ArrayList<>();
                    userPhrasesByPhonetic.put(input, list);
                }
                list.add(pps);
                pps.toString();
                c.moveToNext();
            }
        }
        c.close();
    }

    // 檔案中的字元以簡單的位元運算編碼
    public final String readSuggestionAt(int index) {
        char c;
        StringBuilder result = new StringBuilder();
        // Reads 16-bit chars from the given byte index, 2 bytes apart, until a zero char; each is
        // XORed with 0x3021 and then raised by 9876.
        while ((c = phrasesSugTab.getChar(index)) != 0) {
            result.append((char) ((c ^ 0x3021) + 9876));
            index += 2;
        }
        return result.toString();
    }

    /**
     * Reads exactly base2 chars 2 bytes apart with no terminator, then applies the same
     * XOR-and-add transform as readSuggestionAt; the caller supplies the length from its syllable
     * count.
     */
    public final String readPhraseAt(int index, int base2) {
        StringBuilder baseBuffer = new StringBuilder(base2);
        int i = 0;
        while (i < base2) {
            baseBuffer.append(phrasesTab.getChar(index + i * 2));
            ++i;
        }

        String string = baseBuffer.toString();
        int length = string.length();
        StringBuilder resultBuffer = new StringBuilder(length);
        i = 0;
        while (i < length) {
            resultBuffer.append((char) ((string.charAt(i) ^ 0x3021) + 9876));
            ++i;
        }
        return resultBuffer.toString();
    }

    /**
     * Reopens everything when either wordsIdx or the database is missing; the six files are looked
     * up in one directory.
     */
    public final void openDatabase() {
        if (wordsIdx == null || database == null) {
            // A blank or missing dictionaryPath setting falls back to the app's private files
            // directory.
            String path = ZhuYinIMESettings.instance.dictionaryPath;
            File directory;
            if (path != null && path.trim().length() != 0) {
                directory = new File(path.trim());
            } else {
                directory = DictionaryHelper.instance.context.getFilesDir();
            }

            // If a file fails to map, the later maps are skipped and the error is only logged, so
            // wordsIdx or database can stay null and the next call tries again.
            synchronized (this) {
                try {
                    phrasesTab = mapFile(new File(directory, "phrases.tab"));
                    phrasesIdx = mapFile(new File(directory, "phrases.idx"));
                    phrasesSugTab = mapFile(new File(directory, "phrases_sug.tab"));
                    phrasesSugIdx = mapFile(new File(directory, "phrases_sug.idx"));
                    wordsTab = mapFile(new File(directory, "words.tab"));
                    wordsIdx = mapFile(new File(directory, "words.idx"));
                    ((DictionaryInfo) dictionaryInfo).initialize();
                    database = ((DictionaryInfo) dictionaryInfo).getDatabase();
                } catch (Exception e) {
                    Log.e("Dictionary", "Open database failed.", e);
                } finally {
                    // Cached statements are forgotten so each writer prepares them again against
                    // the current database.
                    insertUserPhraseStatement = null;
                    insertStatement2 = null;
                    insertStatement3 = null;
                    insertStatement4 = null;
                    insertStatement5 = null;
                    insertStatement6 = null;
                    insertStatement7 = null;
                    insertStatement8 = null;
                    updateUserPhraseStatement = null;
                    updateStatement2 = null;
                    updateStatement3 = null;
                    updateStatement4 = null;
                    updateStatement5 = null;
                    updateStatement6 = null;
                    updateStatement7 = null;
                    updateStatement8 = null;
                }
            }
        }
    }

    /**
     * limit is the phrase length in characters: above 8 nothing is added, and any length without
     * its own case, 8 included, uses COLUMNS_8.
     */
    public final synchronized void addUserPhraseCursor(int limit, CandidateList out) {
        if (limit <= 8) {
            openDatabase();
            if (database != null) {
                keyBuilder.setLength(0);
                keyBuilder.append(composer.lookupWhere);
                String[] columns;
                switch (limit) {
                    case 2:
                        columns = COLUMNS_2;
                        break;
                    case 3:
                        columns = COLUMNS_3;
                        break;
                    case 4:
                        columns = COLUMNS_4;
                        break;
                    case 5:
                        columns = COLUMNS_5;
                        break;
                    case 6:
                        columns = COLUMNS_6;
                        break;
                    case 7:
                        columns = COLUMNS_7;
                        break;
                    default:
                        columns = COLUMNS_8;
                        break;
                }

                String syllable = composer.initials;
                int syllableIdx = composer.typedOffset;
                // Typed text after the composer's offset, or null when the offset reaches its end.
                String typedRest = syllableIdx < composer.typed.length() ? composer.typed.substring(syllableIdx) : null;
                Database database = this.database;
                String tableName = "user_phrase_" + limit;
                String query = keyBuilder.toString();
                // The row cap shrinks with the candidates already present: with 30 in out, the
                // cursor may return up to 969 rows.
                int queryLimit = 999 - out.size();
                UserPhraseCursor cursor = new UserPhraseCursor(syllable, typedRest, database, true, tableName, columns, query, null, null, null, "time_grid DESC, usage_cnt DESC", queryLimit);
                out.cursors.add(cursor);
            }
        }
    }

    /**
     * Feeds candidates for one typed syllable into result, asking for up to 3 so the lookups add
     * cursors rather than scanning inline.
     */
    public final void queryPhrase(String syllable, CandidateList result) {
        if (syllable.length() == 1)
            queryWordWithSinglePhonetic(result, syllable, 3);
        else {
            char code = syllable.charAt(0);

            // 字的最後有 ˙ 要特別處理
            if (syllable.length() == 2 && syllable.charAt(1) == '\u02d9') {
                // For a letter followed only by the neutral-tone mark, one fixed set of letters
                // yields nothing and three letters get one fixed candidate each; other letters
                // fall through to the lookups below.
                if ("\u3108\u310e\u310f\u3111\u3113\u3114\u3116\u3118\u311d\u3127\u3128\u3129\u311c\u311f\u3120\u3121\u3122\u3123\u3124\u3125\u3126".contains(String.valueOf(code)))
                    return; // 這些注音接輕聲時不查
                else if (code == '\u3110') {
                    Candidate candidate = Candidate.create("\u59ca");
                    candidate.phonetics = new char[][]{WordComposer.toPhonetics("\u3110\u3127\u311d\u02d9")};
                    candidate.setPhonetic("\u3110\u3127\u311d\u02d9");
                    result.add(candidate);
                    return;
                } else if (code == '\u3112') {
                    Candidate candidate = Candidate.create("\u897f");
                    candidate.phonetics = new char[][]{WordComposer.toPhonetics("\u3112\u3127\u02d9")};
                    candidate.setPhonetic("\u3112\u3127\u02d9");
                    result.add(candidate);
                    return;
                } else if (code == '\u3119') {
                    Candidate candidate = Candidate.create("\u601d");
                    candidate.phonetics = new char[][]{WordComposer.toPhonetics("\u3119\u02d9")};
                    candidate.setPhonetic("\u3119\u02d9");
                    result.add(candidate);
                    return;
                }
            }

            // Two characters made of an initial in U+3105..U+3112 and a tone mark or space use the
            // per-letter word list; everything else is matched against the full syllable entries.
            if (syllable.length() == 2 && code >= '\u3105' && code <= '\u3112' && " \u02ca\u02c7\u02cb\u02d9".contains(syllable.substring(1)))
                queryWordWithSinglePhonetic(result, syllable, 3); // 聲母加聲調的 2 碼依單一注音查字
            else
                queryWordWithMultiplePhonetics(result, syllable, 3);
        }
    }

    /**
     * Inserts a single character with usage count 1 or raises the count of an existing row; empty
     * text, a missing database or an excluded phrase change nothing.
     */
    public final synchronized void addUserWord(String phrase, char[] syllables) {
        if (phrase == null || phrase.length() == 0)
            return;

        openDatabase();

        if (database == null)
            return;
        if (WordComposer.isExcluded(phrase))
            return;

        StringBuilder builder;
        builder = new StringBuilder(5);
        char[] phones = syllables;
        int size = phones.length;
        // Drops '*' and 0 slots so the stored key holds only the letters actually given.
        for (int i = 0; i < size; i++) {
            char phone = phones[i];
            if (phone != '*' && phone != 0)
                builder.append(phone);
        }

        boolean transaction = false;
        boolean success = false;
        tw.torrevex.sqlite.Cursor query1 = null;
        try {
            // BEGIN IMMEDIATE takes the SQLite write lock at once, so the check and the write
            // below cannot be split by another writer.
            database.exec("BEGIN IMMEDIATE");
            transaction = true;

            query1 = new tw.torrevex.sqlite.Cursor(database.database.query("user_word", new String[]{"word"},
                    "word=? AND icmcvwsn=?", new String[]{phrase.toString(), builder.toString().trim()}, null, null, null));
            // Lookup matches word and key, but the update matches word alone, so all keys stored
            // for that word are bumped.
            if (query1.cursor.moveToFirst() && !query1.cursor.isAfterLast())
                database.execWithArgs("UPDATE user_word SET usage_cnt=usage_cnt+1,time_grid=? WHERE word=?", new Object[]{composer.timeGrid(), phrase});
            else
                database.execWithArgs("INSERT INTO user_word VALUES (?,?,?,?)", new Object[]{phrase, builder.toString().trim(), composer.timeGrid(), 1});
            success = true;
        } catch (Exception e) {
            Log.e("Dictionary", "addUserWord() failed", e);
        } finally {
            if (query1 != null)
                query1.cursor.close();
            // Any exception rolls back; commit and rollback errors are ignored.
            if (transaction) {
                try {
                    database.exec(success ? "COMMIT" : "ROLLBACK");
                } catch (Exception e) {/*ignore*/}
            }
        }
    }

    /**
     * Records a phrase of 2 to 8 characters in the user_phrase_N table for its length and in
     * user_phrase; syllables holds one letter array per character, and tone is the type code whose
     * first char also goes to the cache.
     */
    public final synchronized void addUserPhrase(String phrase, char[][] syllables, String tone) {
        boolean transaction = false;
        boolean success = false;
        tw.torrevex.sqlite.Cursor query = null;
        try {
            openDatabase();

            if (database == null)
                return;

            int phraseLength = phrase.length();
            if (phraseLength > 8)
                return; // 目前只支援 8 個字以內的詞
            database.exec("BEGIN IMMEDIATE");
            transaction = true;

            String updateTableName = "user_phrase_" + phraseLength;
            // Row search uses the composer's phonetic clause for these syllables with the phrase
            // text as its argument.
            query = new tw.torrevex.sqlite.Cursor(database.database.query(updateTableName, new String[]{"phrase"},
                    composer.phoneticWhereClause(syllables), new String[]{phrase.toString()}, null, null, null));
            boolean existInTable = query.cursor.moveToFirst() && !query.cursor.isAfterLast();
            query.cursor.close();
            query = null;

            // user_phrase is checked by text alone, separately from the per-length table.
            query = new tw.torrevex.sqlite.Cursor(database.database.query("user_phrase", new String[]{"phrase"},
                    "phrase=?", new String[]{phrase.toString()}, null, null, null));
            boolean phraseExists = query.cursor.moveToFirst() && !query.cursor.isAfterLast();
            query.cursor.close();
            query = null;

            Statement statement;
            if (!existInTable) {
                // Only new five-character phrases of type U or C enter the cache, the same rows
                // loadUserPhrases reads, keyed the same way with one letter per syllable.
                if (userPhrasesByPhonetic != null && phraseLength >= 5 && phraseLength <= 5 && (tone.equals("U") || tone.equals("C"))) {
                    StringBuilder sbSyllableNoTones = new StringBuilder(phrase.length());
                    for (int i = 0; i < phrase.length(); i++) {
                        char phone = (syllables[i])[0];
                        char m2 = (syllables[i])[1];
                        char c4 = (syllables[i])[2];
                        if (phone != '*' && phone != 0)
                            sbSyllableNoTones.append(phone);
                        else if (m2 != '*' && m2 != 0)
                            sbSyllableNoTones.append(m2);
                        else if (c4 != '*' && c4 != 0)
                            sbSyllableNoTones.append(c4);
                    }
                    String syllablesNoTones = sbSyllableNoTones.toString();
                    List userPhraseArray = (List) userPhrasesByPhonetic.get(syllablesNoTones);
                    if (userPhraseArray == null) {
                        userPhraseArray = new ArrayList<>();
                        userPhrasesByPhonetic.put(syllablesNoTones, userPhraseArray);
                    }
                    PhraseAndPhonesAndType userPhrase = new PhraseAndPhonesAndType(phrase.toString(), syllables, tone.charAt(0));
                    userPhraseArray.add(userPhrase);
                    userPhrase.toString();
                }
                // One insert statement per length is prepared on first use and kept until
                // openDatabase or closeStatements clears it.
                switch (phraseLength) {
                    case 2:
                        if (insertStatement2 == null)
                            insertStatement2 = prepareInsertStatement(database, updateTableName, 2);
                        statement = insertStatement2;
                        break;
                    case 3:
                        if (insertStatement3 == null)
                            insertStatement3 = prepareInsertStatement(database, updateTableName, 3);
                        statement = insertStatement3;
                        break;
                    case 4:
                        if (insertStatement4 == null)
                            insertStatement4 = prepareInsertStatement(database, updateTableName, 4);
                        statement = insertStatement4;
                        break;
                    case 5:
                        if (insertStatement5 == null)
                            insertStatement5 = prepareInsertStatement(database, updateTableName, 5);
                        statement = insertStatement5;
                        break;
                    case 6:
                        if (insertStatement6 == null)
                            insertStatement6 = prepareInsertStatement(database, updateTableName, 6);
                        statement = insertStatement6;
                        break;
                    case 7:
                        if (insertStatement7 == null)
                            insertStatement7 = prepareInsertStatement(database, updateTableName, 7);
                        statement = insertStatement7;
                        break;
                    case 8:
                        if (insertStatement8 == null)
                            insertStatement8 = prepareInsertStatement(database, updateTableName, 8);
                        statement = insertStatement8;
                        break;
                    default:
                        statement = null;
                }
                // Parameters follow the column order: phrase, time grid, usage count 1, one per
                // letter slot, then type. The insert has 4N+4 placeholders, so each syllables[i]
                // must hold exactly four slots; 0, '*' and space bind NULL, so a typed first-tone
                // space is stored as a NULL tone.
                if (statement != null) {
                    int param = 1;
                    statement.statement.bindString(param++, phrase.toString());
                    statement.statement.bindLong(param++, composer.timeGrid());
                    statement.statement.bindLong(param++, 1);
                    for (int phraseIndex = 0; phraseIndex < phraseLength; phraseIndex++) {
                        char[] phones = syllables[phraseIndex];
                        for (char phone : phones) {
                            if (phone != 0 && phone != '*' && phone != ' ')
                                statement.statement.bindString(param++, String.valueOf(phone));
                            else
                                statement.statement.bindNull(param++);
                        }
                    }
                    statement.statement.bindString(param, tone);
                    statement.statement.execute();
                }

            } else { // update user phrase
                // An existing phrase gets its usage raised and its time grid and type refreshed
                // through the per-length update statement.
                switch (phraseLength) {
                    case 2:
                        if (updateStatement2 == null)
                            updateStatement2 = prepareUpdateStatement(database, updateTableName);
                        statement = updateStatement2;
                        break;
                    case 3:
                        if (updateStatement3 == null)
                            updateStatement3 = prepareUpdateStatement(database, updateTableName);
                        statement = updateStatement3;
                        break;
                    case 4:
                        if (updateStatement4 == null)
                            updateStatement4 = prepareUpdateStatement(database, updateTableName);
                        statement = updateStatement4;
                        break;
                    case 5:
                        if (updateStatement5 == null)
                            updateStatement5 = prepareUpdateStatement(database, updateTableName);
                        statement = updateStatement5;
                        break;
                    case 6:
                        if (updateStatement6 == null)
                            updateStatement6 = prepareUpdateStatement(database, updateTableName);
                        statement = updateStatement6;
                        break;
                    case 7:
                        if (updateStatement7 == null)
                            updateStatement7 = prepareUpdateStatement(database, updateTableName);
                        statement = updateStatement7;
                        break;
                    case 8:
                        if (updateStatement8 == null)
                            updateStatement8 = prepareUpdateStatement(database, updateTableName);
                        statement = updateStatement8;
                        break;
                    default:
                        statement = null;
                }
                if (statement != null) {
                    statement.statement.bindLong(1, composer.timeGrid());
                    statement.statement.bindString(2, tone);
                    statement.statement.bindString(3, phrase.toString());
                    statement.statement.execute();
                }
            }

            // user_phrase is kept in step: a new phrase is inserted with count 1, a known one is
            // bumped.
            if (phraseExists) {
                if (updateUserPhraseStatement == null)
                    updateUserPhraseStatement = prepareUpdateStatement(database, "user_phrase");
                updateUserPhraseStatement.statement.bindLong(1, composer.timeGrid());
                updateUserPhraseStatement.statement.bindString(2, tone);
                updateUserPhraseStatement.statement.bindString(3, phrase.toString());
                updateUserPhraseStatement.statement.execute();
            } else {
                if (insertUserPhraseStatement == null)
                    insertUserPhraseStatement = database.prepare("INSERT INTO user_phrase VALUES (?,?,?,?)");
                insertUserPhraseStatement.statement.bindString(1, phrase.toString());
                insertUserPhraseStatement.statement.bindLong(2, composer.timeGrid());
                insertUserPhraseStatement.statement.bindLong(3, 1);
                insertUserPhraseStatement.statement.bindString(4, tone);
                insertUserPhraseStatement.statement.execute();
            }
            success = true;
        } finally {
            // There is no catch: errors roll back below and propagate to run, which logs them.
            if (query != null)
                query.cursor.close();
            // Early returns before BEGIN leave transaction false, so nothing is committed or
            // rolled back.
            if (transaction) {
                try {
                    database.exec(success ? "COMMIT" : "ROLLBACK");
                } catch (Exception e) {/*ignore*/}
            }
        }
    }

    /**
     * Finds characters whose decoded syllable equals the typed one with its tone removed; maxCount
     * above 1 adds a cursor to candidates, which must then be a CandidateList, and maxCount 1
     * scans inline.
     */
    public final void queryWordWithMultiplePhonetics(List candidates, String s, int maxCount) {
        try {
            String syllable = s;
            // A trailing tone mark or space is split off as the filter; otherwise the whole string
            // is the syllable and tone is null.
            String tone = s.substring(s.length() - 1);
            if (" \u02ca\u02c7\u02cb\u02d9".contains(tone))
                syllable = s.substring(0, s.length() - 1);
            else
                tone = null;

            int wordCount = wordsIdx.getShort(148) & 0xffff;
            int headerLen = wordCount * 4;
            int partsPos = headerLen + 150;
            int endEntry = wordsIdx.getShort(partsPos) & 0xffff;
            int listBase = headerLen + 152;

            char code = s.charAt(0);
            int hashCode = code - 12549;
            // The second short of the letter's 4-byte entry is its first syllable-entry number;
            // the next letter's entry bounds the scan, or the total count for letters at index 36
            // and up.
            int firstSyllable = wordsIdx.getShort(hashCode * 4 + 2) & 0xffff;
            int lastSyllable = wordCount;
            if (hashCode < 36) {
                int offset = (code - 12548) * 4 + 2;
                lastSyllable = wordsIdx.getShort(offset) & 0xffff;
            }

            int lastPos = lastSyllable * 4 + 150;
            // Syllable entries are 4 bytes, the packed syllable and then its start in the record
            // list, so entry n sits at n*4+150. Only the first entry whose decoded text equals the
            // syllable is used.
            for (int pos = firstSyllable * 4 + 150; pos <= lastPos; pos += 4) {
                if (toPhonetic((short) (wordsIdx.getShort(pos) & 0xffff)).toString().equals(syllable)) {
                    int startEntry = wordsIdx.getShort(pos + 2) & 0xffff;
                    // The range ends where the next entry's list starts, that entry's second short
                    // at pos+6; the last entry keeps the end value read from the header.
                    if (pos + 4 < partsPos) {
                        pos += 6;
                        endEntry = wordsIdx.getShort(pos) & 0xffff;
                    }
                    int startIdx = startEntry * 2 + listBase;
                    int endIdx = endEntry * 2 + listBase;

                    // The cursor gets the full typed string and the tone filter and reads the
                    // records later; the estimate is adjusted as in queryWordWithSinglePhonetic.
                    if (maxCount > 1) {
                        CandidateList candidateList = (CandidateList) candidates;
                        SystemWordCursor cursor = new SystemWordCursor(maxCount, startIdx, endIdx, s, tone);
                        candidateList.cursors.add(cursor);
                        if (candidateList.estimatedSize < 0)
                            candidateList.estimatedSize = 0;
                        candidateList.estimatedSize += Math.min(cursor.limit, (cursor.end - cursor.start) / 2);
                        if (candidateList.get(0) == null)
                            candidateList.estimatedSize = 0;
                        return;
                    }

                    // Inline scan for maxCount 1: the same record layout and tone rule as
                    // queryWordWithSinglePhonetic, stopping once the list holds maxCount
                    // candidates.
                    for (; startIdx < endIdx; startIdx += 2) {
                        int tabIndex = (wordsIdx.getShort(startIdx) & 0xffff) * 8;
                        int charPos = tabIndex + 2;
                        String phonetic = toPhonetic((short) (wordsTab.getShort(tabIndex + 4) & 0xffff)).toString();
                        float score = wordsTab.getFloat(tabIndex + 6);
                        if (tone == null)
                            addScoredCandidate(candidates, String.valueOf(wordsTab.getChar(charPos)), phonetic, score);
                        else {
                            String phoneSuffix = phonetic.substring(phonetic.length() - 1);
                            if ((tone.equals(" ") && !"\u02ca\u02c7\u02cb\u02d9".contains(phoneSuffix)) || tone.equals(phoneSuffix))
                                addScoredCandidate(candidates, String.valueOf(wordsTab.getChar(charPos)), phonetic, score);
                        }

                        if (candidates.size() >= maxCount)
                            return;
                    }
                    return;
                }
            }
        } catch (Exception e1) {
            Log.e("Dictionary", "queryWordWithMultiplePhonetics", e1);
        }
    }

    /**
     * Adds lazy cursors for a multi-syllable key: system phrases, then either cached
     * five-character user phrases or a user_phrase_N query built from the typed letters.
     */
    public final void queryPhraseByCharacters(List syllables, CandidateList candidateList) {
        if (syllables.size() <= 1)
            return;

        openDatabase();
        StringBuilder sbInitials = new StringBuilder();
        for (String syllable : (List<String>) syllables) {
            sbInitials.append(syllable.charAt(0));
        }
        String sInitials = sbInitials.toString();
        // 系統詞庫
        SystemPhraseCursor phraseCursor = new SystemPhraseCursor(syllables, sInitials, 3);
        ArrayList cursorList = candidateList.cursors;
        cursorList.add(0, phraseCursor);

        // 快取的使用者詞
        if (userPhrasesByPhonetic != null && syllables.size() >= 5 && syllables.size() <= 5) {
            // With the cache active, a five-syllable query reads the in-memory phrases instead of
            // user_phrase_5 and never builds a SQL clause.
            cursorList.add(0, new CachedUserPhraseCursor(syllables, sInitials, 3));
            return;
        }

        // 使用者詞庫
        char[][] syllableParts = new char[12][3];
        // One row per syllable, with '*' meaning not typed: slot 0 is the medial, 1 the final and
        // 2 the tone.
        for (char[] vv : syllableParts) {
            Arrays.fill(vv, '*');
        }

        for (int j = 0; j < syllables.size(); j++) {
            char[] phones = ((String) syllables.get(j)).toCharArray();
            // After the first letter, U+3127..U+3129 count as medials, U+311A..U+3126 as finals,
            // and anything outside U+3105..U+3119, such as tone marks or space, as the tone; other
            // letters in the initial range are ignored.
            for (int k = 1; k < phones.length; k++) {
                char bopomofo = phones[k];
                if (bopomofo >= '\u3127' && bopomofo <= '\u3129')
                    syllableParts[j][0] = bopomofo;
                else if (bopomofo >= '\u311a' && bopomofo <= '\u3126')
                    syllableParts[j][1] = bopomofo;
                else if (bopomofo < '\u3105' || bopomofo > '\u3119')
                    syllableParts[j][2] = bopomofo;
            }
        }

        StringBuilder builder = new StringBuilder();

        try {
            for (int i = 1; i <= sInitials.length(); i++) {
                char bopomofo = sInitials.charAt(i - 1);
                char[] phones = syllableParts[i - 1];
                char middle = phones[0];
                char vowel = phones[1];
                char tone = phones[2];
                if (builder.length() > 0)
                    builder.append(" AND ");

                // The first letter's type picks its column. Ordinal 0 gives "i1='x'"; ordinal 1
                // for syllable 2 gives "i2 IS NULL AND m2='x'"; ordinal 2 also requires the medial
                // column to be null and compares the final column.
                PhoneticType type = WordComposer.phoneticType(bopomofo);
                switch (type.ordinal()) {
                    case 0:
                        builder.append("i");
                        break;
                    case 1:
                        builder.append("i");
                        builder.append(i);
                        builder.append(" IS NULL AND m");
                        break;
                    case 2:
                        builder.append("i");
                        builder.append(i);
                        builder.append(" IS NULL AND m");
                        builder.append(i);
                        builder.append(" IS NULL AND v");
                        break;
                    default:
                        break;
                }
                builder.append(i);
                builder.append("='");
                builder.append(bopomofo);
                builder.append("'");
                // With no tone typed, medial and final are compared only where given and not
                // already the column used above, and the tone column is left free.
                if (tone == '*') {
                    if (middle != '*' && type != PhoneticType.MIDDLE) {
                        builder.append(" AND m");
                        builder.append(i);
                        builder.append("='");
                        builder.append(middle);
                        builder.append("'");
                    }

                    if (vowel != '*' && type != PhoneticType.VOWEL) {
                        builder.append(" AND v");
                        builder.append(i);
                        builder.append("='");
                        builder.append(vowel);
                        builder.append("'");
                    }
                    continue;
                }
                // A toned bare initial in U+3105..U+3112 only constrains the tone; otherwise
                // medial and final must match, or be null when not typed.
                if (bopomofo < '\u3105' || bopomofo > '\u3112' || middle != '*' || vowel != '*') {
                    if (middle != '*') {
                        if (type != PhoneticType.MIDDLE) {
                            builder.append(" AND m");
                            builder.append(i);
                            builder.append("='");
                            builder.append(middle);
                            builder.append("'");
                        }
                    } else if (type != PhoneticType.MIDDLE) {
                        builder.append(" AND m");
                        builder.append(i);
                        builder.append(" is null ");
                    }

                    if (vowel != '*') {
                        if (type != PhoneticType.VOWEL) {
                            builder.append(" AND v");
                            builder.append(i);
                            builder.append("='");
                            builder.append(vowel);
                            builder.append("'");
                        }
                    } else if (type != PhoneticType.VOWEL) {
                        builder.append(" AND v");
                        builder.append(i);
                        builder.append(" is null ");
                    }
                }

                // A typed space is first tone, stored as NULL by addUserPhrase, hence "is null";
                // any other mark is compared as text.
                builder.append(" AND s");
                builder.append(i);
                if (tone == ' ') {
                    builder.append(" is null");
                } else {
                    builder.append("='");
                    builder.append(tone);
                    builder.append("'");
                }
            }
        } catch (Exception e) {
            Log.e("torrevex_WordComposer", "generatePhraseLookupWhereClause() failed", e);
            builder = null;
        }
        // The full typed string, used by the cursor together with the first letters.
        String joined = Util.join("", syllables);
        if (database == null)
            return;

        // The column list follows the syllable count, with anything past 7 using COLUMNS_8.
        int phraseLength = sInitials.length();
        String[] columns;
        switch (phraseLength) {
            case 2:
                columns = COLUMNS_2;
                break;
            case 3:
                columns = COLUMNS_3;
                break;
            case 4:
                columns = COLUMNS_4;
                break;
            case 5:
                columns = COLUMNS_5;
                break;
            case 6:
                columns = COLUMNS_6;
                break;
            case 7:
                columns = COLUMNS_7;
                break;
            default:
                columns = COLUMNS_8;
                break;
        }

        Database database = this.database;
        String table = StringHelper.withPrefix(phraseLength, "user_phrase_");
        String where = builder.toString();
        // At most 3 user phrases, newest time grid first, then by usage.
        UserPhraseCursor userPhraseCursor = new UserPhraseCursor(sInitials, joined, database, true, table, columns, where, null, null, null, "time_grid DESC, usage_cnt DESC", 3);
        cursorList.add(0, userPhraseCursor);
    }

    /**
     * Writer loop: blocks on updateQueue, snaps time grids for items without phones, and otherwise
     * records a character or phrase; it never exits.
     */
    @Override
    public final void run() {
        while (true) {
            try {
                PhraseAndPhonesAndType phrasePhonesType = (PhraseAndPhonesAndType) updateQueue.take();
                char[][] phonetics = phrasePhonesType.phones;
                String phrase = phrasePhonesType.phrase;
                // 沒有注音的項目代表要整理時間格
                if (phonetics == null) {
                    snapTimeGrid(phrase);
                    continue;
                }
                // Waits 168 ms before each write, so a write never immediately follows the take.
                Thread.sleep(168);
                int phraseSize = phrase.length();
                phonetics = phrasePhonesType.phones;
                // One-character items go to user_word with their first letter array; longer ones
                // go to the per-length phrase tables with the type as a one-char string.
                if (phraseSize == 1) {
                    addUserWord(phrase, phonetics[0]);
                } else {
                    addUserPhrase(phrase, phonetics, String.valueOf(phrasePhonesType.type));
                }
            } catch (Exception e2) {
                // Any failure, including ones thrown by addUserPhrase, is logged and the loop
                // moves on to the next item.
                String errorMsg = e2.getMessage();
                Log.e("Dictionary", errorMsg, e2);
            }
        }
    }

    /**
     * Advances a system phrase cursor to its next new match, adds that phrase to the list and
     * returns true, or returns false when the range runs out; the new position is stored back in
     * the cursor either way.
     */
    public final boolean readSystemPhraseFromCursor(SystemPhraseCursor cursor, CandidateList candidateList) {
        try {
            List inputSyllables = cursor.syllables;
            int vectorSize = inputSyllables.size();
            int cursorPos = cursor.position;
            int endPos = cursor.end;
            short[] encodedSyllables = cursor.encodedSyllables;
            int advanceAmount = cursor.stride;
            boolean found = false;

            NEXT_ENTRY:
            while (cursorPos <= endPos) {
                boolean isPerfectMatch = true;
                MappedByteBuffer dbBuffer = this.phrasesTab;

                for (int i = 0; i < vectorSize; i++) {
                    short inPhoneNum = encodedSyllables[i];
                    short foundPhoneNum = (short) (dbBuffer.getShort(i * 2 + (vectorSize * 2 + cursorPos)) & 0xffff);
                    int tone = inPhoneNum & 7;
                    int middle = inPhoneNum & 0x180;
                    int vowel = inPhoneNum & 0x78;
                    int foundMiddle = foundPhoneNum & 0x180;
                    int foundVowel = foundPhoneNum & 0x78;

                    boolean mismatch;
                    // Unlike querySingleSystemPhrase, untoned input treats a zero medial or final
                    // as a wildcard here, so only fields that were typed must match.
                    if (tone == 0)
                        mismatch = middle != 0 && middle != foundMiddle || vowel != 0 && vowel != foundVowel;
                    else
                        mismatch = (((String) inputSyllables.get(i)).charAt(0) > '\u3112' || middle != 0 || vowel != 0)
                                && (middle != foundMiddle || vowel != foundVowel) || tone != (foundPhoneNum & 7);

                    if (mismatch) { // search next cursor
                        cursorPos += advanceAmount;
                        continue NEXT_ENTRY;
                    }
                    // A match reached through that wildcard, or through a toned bare initial, is
                    // kept but flagged as not perfect.
                    if (middle != foundMiddle || vowel != foundVowel)
                        isPerfectMatch = false;
                }

                String sPhone1 = readPhraseAt(cursorPos, vectorSize);
                Candidate phrase = Candidate.create(sPhone1);
                CandidateListGroup candidateGroup = candidateList.group;
                ArrayList arrayList = candidateList.candidates;

                // A phrase already in the group only gets its shown phonetic refreshed, and one
                // already in a plain list is skipped; neither counts as found.
                if (candidateGroup != null) {
                    Candidate existCandidate = candidateGroup.find(phrase);
                    if (existCandidate != null) {
                        applyToneToCandidate(cursor, candidateList, candidateGroup, existCandidate);
                        cursorPos += advanceAmount;
                        continue;
                    }
                } else if (arrayList.contains(phrase)) {
                    cursorPos += advanceAmount;
                    continue;
                }

                // Packed syllables start after the 2N text bytes; the score follows the last of
                // them.
                int j = vectorSize * 2 + cursorPos;
                char[][] phonetics = new char[sPhone1.length()][4];
                for (int syllableIndex = 0; syllableIndex < vectorSize; syllableIndex++) {
                    phonetics[syllableIndex] = WordComposer.toPhonetics(toPhonetic((short) (dbBuffer.getShort(j) & 0xffff)).toString());
                    j += 2;
                }

                phrase.score = dbBuffer.getFloat(j);
                phrase.phonetics = phonetics;
                phrase.source = 'S';
                phrase.perfectMatch = isPerfectMatch;
                phrase.toString();
                applyToneToCandidate(cursor, candidateList, candidateGroup, phrase);
                arrayList.add(phrase);
                cursor.count++;
                cursorPos += advanceAmount;
                found = true;
                // Stops after one new phrase, so each call adds at most one candidate.
                break;
            }
            cursor.position = cursorPos;
            return found;
        } catch (Exception e2) {
            Log.e("Dictionary", "readSystemPhraseFromCursor() failed: " + e2);
            return false;
        }
    }

    // 以二分搜尋在 17 byte 一筆的索引中找出音節所在位置
    public final int[] locatePhraseTabPosition(List syllables) {
        // out holds a found flag (1 or -1), the matching node's offset and the start and end of
        // the record range in phrasesTab; -1 everywhere means no match.
        int[] out = new int[]{-1, -1, -1, -1};
        try {
            int pos = 0;
            int syllableCount = syllables.size();
            int code = WordComposer.phoneticIndex(((String) syllables.get(0)).charAt(0));
            // Each first letter has an 8-byte root entry; the ints at +6 and +10 give the first
            // and last child node offsets.
            int idxPos2 = phrasesIdx.getInt(((code - 1) * 8) + 6);
            int idxPos3 = phrasesIdx.getInt(((code - 1) * 8) + 10);

            NEXT_SYLLABLE:
            for (int grouping = 1; grouping < syllableCount; ++grouping) {
                if (idxPos2 == -1) {
                    return out;
                }

                int nextSyllable = WordComposer.phoneticIndex(((String) syllables.get(grouping)).charAt(0));

                do {
                    // Picks the middle node, kept on a 17-byte boundary from the low end: with
                    // bounds 1000 and 1085, 85/17 = 5, halved to 2, gives 1000 + 34 = 1034.
                    pos = idxPos2 + (idxPos3 - idxPos2) / 17 / 2 * 17;
                    byte currentSyllable = phrasesIdx.get(pos);
                    // A node stores its letter in byte 0 and its child bounds at +1 and +5; on a
                    // hit the search descends, or stops when this was the last syllable.
                    if (nextSyllable == currentSyllable) {
                        if (grouping >= syllableCount - 1) {
                            break NEXT_SYLLABLE;
                        }

                        idxPos2 = phrasesIdx.getInt(pos + 1);
                        idxPos3 = phrasesIdx.getInt(pos + 5);
                        continue NEXT_SYLLABLE;
                    }

                    // Search moves up past the middle node or down below it; running out of range
                    // returns the -1 markers.
                    if (nextSyllable > currentSyllable) {
                        pos += 17;
                        idxPos2 = pos;
                        continue;
                    }

                    pos -= 17;
                    idxPos3 = pos;
                } while (idxPos2 <= idxPos3);

                return out;
            }

            // The found node's ints at +9 and +13 give the first and last record start in
            // phrasesTab.
            int idxPos1 = phrasesIdx.getInt(pos + 9);
            idxPos3 = phrasesIdx.getInt(pos + 13);
            out[0] = 1;
            out[1] = pos;
            out[2] = idxPos1;
            out[3] = idxPos3;
            return out;
        } catch (Exception e1) {
            Log.e("Dictionary", "locatePhraseTabPositionFromSyllables() failed: " + e1);
            return out;
        }
    }

    /**
     * Converts text with a per-character mapper, except for listed words that are swapped whole;
     * the mapper and the word list are loaded on first use.
     */
    public final String convertToSimplified(CharSequence input) {
        String intermediate = input.toString();

        if (charConverter == null) {
            charConverter = ((DictionaryInfo) dictionaryInfo).getCharMapper();
        }

        if (replacementPairs == null) {
            replacementPairs = new String[][]{{"\u6170\u85c9", "\u6170\u85c9"}, {"\u77ad\u89e3", "\u4e86\u89e3"},
                    {"\u5bab\u5546\u89d2\u5fb5", "\u5bab\u5546\u89d2\u5fb5"},
                    {"\u9918\u5e74\u7121\u591a", "\u9980\u5e74\u65e0\u591a"}, {"\u5fb5\u72c0", "\u75c7\u72b6"},
                    {"\u700b\u967d", "\u6c88\u9633"}, {"\u8457\u540d", "\u8457\u540d"},
                    {"\u8457\u7a31", "\u8457\u79f0"}, {"\u986f\u8457", "\u663e\u8457"},
                    {"\u662d\u8457", "\u662d\u8457"}, {"\u5353\u8457", "\u5353\u8457"},
                    {"\u540d\u8457", "\u540d\u8457"}, {"\u5de8\u8457", "\u5de8\u8457"},
                    {"\u907a\u8457", "\u9057\u8457"}, {"\u8b6f\u8457", "\u8bd1\u8457"},
                    {"\u8457\u4f5c", "\u8457\u4f5c"}, {"\u571f\u8457", "\u571f\u8457"},
                    {"\u5e33\u865f", "\u8d26\u53f7"}, {"\u5e33\u672c", "\u8d26\u672c"},
                    {"\u7d50\u5e33", "\u7ed3\u8d26"}, {"\u4e00\u672c\u5e33", "\u4e00\u672c\u8d26"},
                    {"\u5e33\u55ae", "\u8d26\u5355"}, {"\u5e33\u518a", "\u8d26\u518c"},
                    {"\u7b97\u5e33", "\u7b97\u8d26"}, {"\u5165\u5e33", "\u5165\u8d26"},
                    {"\u5e33\u623f", "\u8d26\u623f"}, {"\u5e33\u9762", "\u8d26\u9762"},
                    {"\u73fe\u91d1\u5e33", "\u73b0\u91d1\u8d26"}, {"\u92b7\u5e33", "\u9500\u8d26"},
                    {"\u820a\u5e33", "\u65e7\u8d26"}, {"\u5012\u5e33", "\u5012\u8d26"},
                    {"\u9032\u5e33", "\u8fdb\u8d26"}, {"\u67e5\u5e33", "\u67e5\u8d26"},
                    {"\u5831\u5e33", "\u62a5\u8d26"}, {"\u904e\u5e33", "\u8fc7\u8d26"},
                    {"\u8f49\u5e33", "\u8f6c\u8d26"}, {"\u8cd2\u5e33", "\u8d4a\u8d26"},
                    {"\u4ed8\u5e33", "\u4ed8\u8d26"}, {"\u5047\u5e33", "\u5047\u8d26"},
                    {"\u8cf4\u5e33", "\u8d56\u8d26"}, {"\u7cca\u5857\u5e33", "\u7cca\u6d82\u8d26"},
                    {"\u62c6\u5e33", "\u62c6\u8d26"}, {"\u8a18\u5e33", "\u8bb0\u8d26"},
                    {"\u639b\u5e33", "\u6302\u8d26"}, {"\u7e3d\u5e33", "\u603b\u8d26"},
                    {"\u5e33\u6236", "\u8d26\u6237"}, {"\u505a\u5e33", "\u505a\u8d26"},
                    {"\u516c\u5e33", "\u516c\u8d26"}, {"\u7ffb\u8001\u5e33", "\u7ffb\u8001\u8d26"},
                    {"\u7ffb\u820a\u5e33", "\u7ffb\u65e7\u8d26"}, {"\u5206\u5e33", "\u5206\u8d26"}};
        }

        // 先以佔位字串保護需整詞轉換的詞
        replacedIndexes.clear();
        // Each listed word found is replaced by "`@" + index + "@~" so the character pass cannot
        // alter it. Pairs are tried in order, so text taken by an earlier pair's placeholder
        // cannot match a later one.
        int j = 0;
        while (j < replacementPairs.length) {
            String trigger = replacementPairs[j][0];
            if (intermediate.contains(trigger)) {
                intermediate = intermediate.replaceAll(trigger, "`@" + j + "@~");
                replacedIndexes.add(Integer.valueOf(j));
            }
            j++;
        }

        StringBuilder builder = convertBuilder;
        builder.setLength(0);
        int i = 0;
        while (i < intermediate.length()) {
            char current = intermediate.charAt(i);
            i++;
            // One fixed character followed by one of the listed next characters is copied
            // unchanged instead of mapped.
            if (current == '\u4e7e' && i < intermediate.length()) {
                switch (intermediate.charAt(i)) {
                    case '\u5143':
                    case '\u5366':
                    case '\u5716':
                    case '\u5764':
                    case '\u5b85':
                    case '\u65b7':
                    case '\u65e6':
                    case '\u66dc':
                    case '\u7d05':
                    case '\u7db1':
                    case '\u8c61':
                    case '\u9020':
                    case '\u9686':
                        builder.append(current);
                        continue;
                    default:
                        break;
                }
            }
            // A mapper result of 0 means no mapping, and the original character is kept.
            char converted = charConverter.mapChar(current);
            if (converted != 0) current = converted;
            builder.append(current);
        }

        intermediate = builder.toString();
        // Placeholders are restored with each pair's second string; this needs the mapper to leave
        // the placeholder's ASCII characters and digits unchanged. Pairs with identical halves
        // thus pass through untouched.
        if (!replacedIndexes.isEmpty()) {
            int size = replacedIndexes.size();

            for (int j0 = 0; j0 < size; ++j0) {
                Integer index = (Integer) replacedIndexes.get(j0);
                intermediate = intermediate.replaceAll("`@" + index + "@~", replacementPairs[index.intValue()][1]);
            }
            replacedIndexes.clear();
        }

        return intermediate;
    }

    /**
     * Builds a candidate from the record at index: characterCount text chars, then one packed
     * syllable per character, then the float score.
     */
    public final Candidate buildSystemCandidate(int index, int characterCount) {
        String phrase = readPhraseAt(index, characterCount);
        int phraseIdx = index + characterCount * 2; // 字詞為 2 byte 編碼
        Candidate result = Candidate.create(phrase);
        int iCharsLength = phrase.length();
        char[][] phonetics = new char[iCharsLength][4];

        MappedByteBuffer dbBuffer = phrasesTab;
        for (int i = 0; i < characterCount; i++) {
            int phone = dbBuffer.getShort(phraseIdx) & 0xFFFF;
            phonetics[i] = WordComposer.toPhonetics(toPhonetic((short) phone).toString());
            phraseIdx += 2;
        }
        result.score = dbBuffer.getFloat(phraseIdx);
        result.phonetics = phonetics;
        result.source = 'S';
        return result;
    }

    /**
     * Queries for a single candidate matching the key.
     *
     * @param phonetics syllable in bopomofo
     * @return system candidate
     */
    public final Candidate querySingleCandidate(String phonetics) {
        // Returns the best single candidate for one syllable, or null, using the same routing as
        // queryPhrase but with a limit of 1, so results are read inline into a plain list.
        ArrayList initials = new ArrayList<>(1);

        if (phonetics.length() == 1)
            queryWordWithSinglePhonetic(initials, phonetics, 1);
        else {
            char bopomofoCodeIdx;

            bopomofoCodeIdx = phonetics.charAt(0);
            if (phonetics.length() == 2 && phonetics.charAt(1) == '\u02d9') {
                // Same neutral-tone special cases as queryPhrase, here with fixed scores; the
                // listed letters return null, and other letters fall through to the normal
                // lookups.
                if (!"\u3108\u310e\u310f\u3111\u3113\u3114\u3116\u3118\u311d\u3127\u3128\u3129\u311c\u311f\u3120\u3121\u3122\u3123\u3124\u3125\u3126".contains(String.valueOf(bopomofoCodeIdx))) {
                    if (bopomofoCodeIdx == '\u3110') {
                        Candidate candidate = Candidate.create("\u59ca");
                        candidate.phonetics = new char[][]{WordComposer.toPhonetics("\u3110\u3127\u311d\u02d9")};
                        candidate.setPhonetic("\u3110\u3127\u311d\u02d9");
                        candidate.score = -11.44899F;
                        return candidate;
                    }
                    if (bopomofoCodeIdx == '\u3112') {
                        Candidate candidate = Candidate.create("\u897f");
                        candidate.phonetics = new char[][]{WordComposer.toPhonetics("\u3112\u3127\u02d9")};
                        candidate.setPhonetic("\u3112\u3127\u02d9");
                        candidate.score = -9.607477F;
                        return candidate;
                    }
                    if (bopomofoCodeIdx == '\u3119') {
                        Candidate candidate = Candidate.create("\u601d");
                        candidate.phonetics = new char[][]{WordComposer.toPhonetics("\u3119\u02d9")};
                        candidate.setPhonetic("\u3119\u02d9");
                        candidate.score = -10.201897F;
                        return candidate;
                    }
                }
                else
                    return null; // 這些注音接輕聲時不查
            }

            if (phonetics.length() == 2 && bopomofoCodeIdx >= '\u3105' && bopomofoCodeIdx <= '\u3112' && " \u02ca\u02c7\u02cb\u02d9".contains(phonetics.substring(1)))
                queryWordWithSinglePhonetic(initials, phonetics, 1);
            else
                queryWordWithMultiplePhonetics(initials, phonetics, 1);
        }

        // Only the first candidate added counts; nothing added means null.
        return initials.isEmpty() ? null : (Candidate) initials.get(0);
    }

    // 依音節查快取與系統詞庫，查不到時以較短的結果組合
    public final Candidate queryCandidate(List syllables) {
        String candidateKey1;
        Candidate candidate2;
        Candidate candidateFromParts;

        // The cache key is all syllables joined in order.
        int endIndex = syllables.size();
        if (endIndex == 1) {
            candidateKey1 = (String) syllables.get(0);
        } else {
            StringBuilder sbPhrase = new StringBuilder();
            for (String strSyllable : (List<String>) syllables) {
                sbPhrase.append(strSyllable);
            }
            candidateKey1 = sbPhrase.toString();
        }

        int queryLength_phone = endIndex;
        if (queryLength_phone > 1) {
            // For multi-syllable keys a cached phrase list wins; its first entry is copied so
            // setting the phonetic leaves the cached list unchanged.
            CandidateList candidateGroup = composer.phraseCandidateCache.get(candidateKey1);
            if (candidateGroup != null) {
                Candidate candidate1 = candidateGroup.get(0);
                if (candidate1 != null) {
                    candidate2 = CandidateFactory.copy(candidate1);
                    candidate2.setPhonetic(candidateKey1);
                    return candidate2;
                }
            }
        }

        // A cached entry is returned with its phonetic set to this key; an entry with null text is
        // a remembered miss and returns null.
        candidateFromParts = composer.candidateCache.get(candidateKey1);
        if (candidateFromParts != null) {
            candidateFromParts.setPhonetic(candidateKey1);
            if (candidateFromParts.text == null)
                return null;
            else
                return candidateFromParts;
        }
        else if (queryLength_phone == 1) { // 1 syllable
            // Single syllables are looked up once, and a miss is cached as Candidate.EMPTY so it
            // is not queried again.
            Candidate cFromSingleSystem = querySingleCandidate((String) syllables.get(0));
            if (cFromSingleSystem != null) {
                composer.candidateCache.put(candidateKey1, cFromSingleSystem);
                return cFromSingleSystem;
            }
            else {
                composer.candidateCache.put(candidateKey1, Candidate.EMPTY);
                return cFromSingleSystem;
            }
        }
        else if (queryLength_phone == 2) {
            // Two syllables try a system phrase first, then the two single candidates joined; if
            // either half is missing, the key is cached as a miss.
            Candidate cFromPhrase0 = querySingleSystemPhrase(syllables);
            if (cFromPhrase0 != null) {
                composer.candidateCache.put(candidateKey1, cFromPhrase0);
                cFromPhrase0.setPhonetic(candidateKey1);
                return cFromPhrase0;
            } else {
                Candidate candidateFromCombinationPart1 = querySingleCandidate((String) syllables.get(0));
                if (candidateFromCombinationPart1 == null) {
                    composer.candidateCache.put(candidateKey1, Candidate.EMPTY);
                    return null;
                }

                Candidate candidateFromCombinationPart2 = querySingleCandidate((String) syllables.get(1));
                if (candidateFromCombinationPart2 == null) {
                    composer.candidateCache.put(candidateKey1, Candidate.EMPTY);
                    return null;
                }

                candidateFromCombinationPart2 = candidateFromCombinationPart1.concat(candidateFromCombinationPart2);
                composer.candidateCache.put(candidateKey1, candidateFromCombinationPart2);
                candidateFromCombinationPart2.setPhonetic(candidateKey1);
                candidateFromCombinationPart2.combined = true;
                return candidateFromCombinationPart2;
            }
        }
        else { //syllables >2, search phone of phrases
            // Longer runs try a system phrase, then every split into a left and right part, each
            // resolved recursively through the same caches.
            Candidate cFromPhrase = querySingleSystemPhrase(syllables);
            if (cFromPhrase != null) {
                composer.candidateCache.put(candidateKey1, cFromPhrase);
                cFromPhrase.setPhonetic(candidateKey1);
                return cFromPhrase;
            }
            else { // not yet found any phrase matched, try to combine
                candidateFromParts = null;
                float fCombinationScore = Float.NEGATIVE_INFINITY;

                // For 3 syllables A B C the splits are AB+C, then A+BC. Only a strictly higher
                // summed score replaces the best, so on a tie the longer left part wins.
                for (int lastCombinationIndex = queryLength_phone - 1; lastCombinationIndex >= 1; lastCombinationIndex--) {
                    List combination1 = syllables.subList(0, lastCombinationIndex);
                    List combination2 = syllables.subList(lastCombinationIndex, queryLength_phone);
                    Candidate candFromPart1 = queryCandidate(combination1);
                    if (candFromPart1 != null) {
                        Candidate candFromPart2 = queryCandidate(combination2);
                        if (candFromPart2 != null) {
                            float fTotalScore = candFromPart1.score + candFromPart2.score;
                            if (fTotalScore > fCombinationScore) {
                                candidateFromParts = candFromPart1.concat(candFromPart2);
                                fCombinationScore = fTotalScore;
                            }
                        }
                    }
                }

                if (candidateFromParts != null) {
                    candidateFromParts.setPhonetic(candidateKey1);
                    composer.candidateCache.put(candidateKey1, candidateFromParts);
                    candidateFromParts.combined = true;
                    return candidateFromParts;
                } else {
                    composer.candidateCache.put(candidateKey1, Candidate.EMPTY);
                    return candidateFromParts;
                }
            }
        }
    }

    /**
     * Opens the database if needed and runs SQLite's TRUNCATE checkpoint, which writes the WAL
     * into the database and truncates the WAL file; failures are only logged.
     */
    public final synchronized void checkpointWal() {
        try {
            openDatabase();
            Database database = this.database;
            if (database != null)
                database.exec("PRAGMA wal_checkpoint(TRUNCATE)");
        } catch (Exception err) {
            Log.e("Dictionary", "wal_checkpoint failed", err);
        }
    }
}
