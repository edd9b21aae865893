package tw.torrevex.core.engine;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The composition being typed and its lookups in the dictionary it is joined to.
 */
public class WordComposer {

    public static WordComposer instance;
    public final Dictionary dictionary;
    /** Best candidate per phonetic text; Candidate.EMPTY marks a miss. */
    public final HashMap<String, Candidate> candidateCache = new HashMap<>();
    public final HashMap<String, CandidateList> phraseCandidateCache = new HashMap<>();
    /** The first symbol of each typed syllable. */
    public String initials = "";
    public String typed = "";
    /** Where in typed the syllables of the current lookup begin. */
    public int typedOffset;
    /** The WHERE clause of the current user_phrase_<n> lookup. */
    public String lookupWhere = "";

    /** The finished syllables typed so far, each with its tone mark (none for the first tone). */
    public final StringBuilder composing = new StringBuilder();
    public final ArrayList<String> syllables = new ArrayList<>();
    /** The syllable being typed as {initial, middle, vowel, tone}; '*' marks an empty part. */
    public final char[] phoneticKeys = {'*', '*', '*', '*'};
    /** The symbols of the syllable being typed, in the order of phoneticKeys. */
    public final StringBuilder phoneticBuffer = new StringBuilder();
    /** Off when the composition holds plain text (a hardware layout that types Latin letters). */
    public boolean phoneticMode = true;
    /** Set when the user's words changed and a backup would differ. */
    public boolean dirty;

    public WordComposer(Dictionary dictionary) {
        this.dictionary = dictionary;
        dictionary.composer = this;
        instance = this;
    }

    /**
     * A syllable's symbols as {initial, middle, vowel, tone}; an absent part is 0, and a space
     * (the first tone typed) is kept as the tone.
     */
    public static char[] toPhonetics(String syllable) {
        char[] phones = new char[4];
        for (int i = 0; i < syllable.length(); i++) {
            char c = syllable.charAt(i);
            phones[phoneticType(c).ordinal()] = c;
        }
        return phones;
    }

    /** Position of a Zhuyin symbol in U+3105..U+3129, counted from 1 (so U+3105 is 1). */
    public static int phoneticIndex(char symbol) {
        return symbol - 0x3104;
    }

    public static PhoneticType phoneticType(char symbol) {
        if (symbol >= '\u3105' && symbol <= '\u3119')
            return PhoneticType.INITIAL;
        if (symbol >= '\u3127' && symbol <= '\u3129')
            return PhoneticType.MIDDLE;
        if (symbol >= '\u311a' && symbol <= '\u3126')
            return PhoneticType.VOWEL;
        return PhoneticType.TONE;
    }

    /** Only Chinese characters are learned; symbols, digits and Latin text are not. */
    public static boolean isExcluded(String phrase) {
        for (int i = 0; i < phrase.length(); i++) {
            char c = phrase.charAt(i);
            if (c < '\u3400' || c > '\u9fff')
                return true;
        }
        return false;
    }

    /** The usage clock of the user tables: minutes since 1970. */
    public long timeGrid() {
        return System.currentTimeMillis() / 60000L;
    }

    /**
     * The condition that finds a phrase's row in user_phrase_<n>. Rows are kept per phrase text,
     * as the UPDATE that follows matches them, so the phrase is the only argument.
     */
    public String phoneticWhereClause(char[][] syllables) {
        return "phrase=?";
    }

    /**
     * The phrases that may follow committed, most used first: the rests of the phrases that begin
     * with it. phrases_sug.idx: 10-byte records sorted by character (char, then the start and end
     * byte offsets in phrases_sug.tab of its zero-terminated suggestions, the phrases that begin
     * with that character less the character).
     */
    public List<String> queryAssociations(String committed) {
        ArrayList<String> result = new ArrayList<>();
        dictionary.openDatabase();
        MappedByteBuffer index = dictionary.phrasesSugIdx;
        if (index == null || committed.isEmpty())
            return result;
        char key = committed.charAt(0);
        String rest = committed.substring(1);
        int low = 0;
        int high = index.capacity() / 10 - 1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            char found = index.getChar(middle * 10);
            if (found < key)
                low = middle + 1;
            else if (found > key)
                high = middle - 1;
            else {
                for (int pos = index.getInt(middle * 10 + 2); pos < index.getInt(middle * 10 + 6); ) {
                    String suggestion = dictionary.readSuggestionAt(pos);
                    if (suggestion.startsWith(rest) && suggestion.length() > rest.length())
                        result.add(suggestion.substring(rest.length()));
                    pos += suggestion.length() * 2 + 2;
                }
                break;
            }
        }
        return result;
    }

    public String getPhonetics() {
        return phoneticBuffer.toString();
    }

    public boolean isPhoneticMode() {
        return phoneticMode;
    }

    public boolean isEmpty() {
        return composing.length() == 0 && phoneticBuffer.length() == 0;
    }

    /** Puts a Zhuyin symbol in its part of the syllable being typed, replacing what was there. */
    public void addPhonetic(char symbol) {
        phoneticKeys[phoneticType(symbol).ordinal()] = symbol;
        phoneticBuffer.setLength(0);
        for (char c : phoneticKeys) {
            if (c != '*')
                phoneticBuffer.append(c);
        }
    }

    /** Ends the syllable being typed with a tone (a space for the first tone) and returns it. */
    public String finishSyllable(char tone) {
        String syllable = tone == ' ' ? getPhonetics() : getPhonetics() + tone;
        Arrays.fill(phoneticKeys, '*');
        phoneticBuffer.setLength(0);
        syllables.add(syllable);
        composing.append(syllable);
        return syllable;
    }

    /** Takes back the last symbol typed, or else the last finished syllable. */
    public void deleteLast() {
        if (phoneticBuffer.length() > 0) {
            char last = phoneticBuffer.charAt(phoneticBuffer.length() - 1);
            phoneticKeys[phoneticType(last).ordinal()] = '*';
            phoneticBuffer.setLength(phoneticBuffer.length() - 1);
        } else if (!syllables.isEmpty()) {
            String syllable = syllables.remove(syllables.size() - 1);
            composing.setLength(composing.length() - syllable.length());
        }
    }

    public void clear() {
        composing.setLength(0);
        syllables.clear();
        Arrays.fill(phoneticKeys, '*');
        phoneticBuffer.setLength(0);
    }

    /** Drops what was read from the user tables, after the user database was replaced. */
    public void reloadUserData() {
        candidateCache.clear();
        phraseCandidateCache.clear();
        dictionary.loadUserPhrases();
    }
}
