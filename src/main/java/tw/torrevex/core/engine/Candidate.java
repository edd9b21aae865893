package tw.torrevex.core.engine;

/**
 * One choice shown in the candidate bar: its text, the phonetics of each character (initial,
 * middle, vowel, tone), its score (a log frequency, higher is more used), where it came from
 * (source 'S' system, 'U' user) and its type ('U' user phrase, 'C' contact, '+' addable).
 * Candidates are equal when their texts are.
 */
public class Candidate {

    /** Stands for a lookup that found nothing; its text is null. */
    public static final Candidate EMPTY = new Candidate();

    public String text;
    public char[][] phonetics;
    public float score;
    public char source;
    public char type;
    /** The typed phonetic text this candidate answers. */
    public String phonetic;
    public boolean fullPhonetic;
    public boolean perfectMatch;
    public boolean duplicate;
    public boolean combined;
    public boolean forecasting;

    public static Candidate create(String text) {
        Candidate candidate = new Candidate();
        candidate.text = text;
        return candidate;
    }

    public final void setPhonetic(CharSequence phonetic) {
        this.phonetic = phonetic == null ? null : phonetic.toString();
    }

    /** This candidate followed by other: texts and phonetics joined, scores added. */
    public final Candidate concat(Candidate other) {
        Candidate result = create(text + other.text);
        char[][] joined = new char[phonetics.length + other.phonetics.length][];
        System.arraycopy(phonetics, 0, joined, 0, phonetics.length);
        System.arraycopy(other.phonetics, 0, joined, phonetics.length, other.phonetics.length);
        result.phonetics = joined;
        result.score = score + other.score;
        result.source = source;
        return result;
    }

    public final CharSequence getDisplayText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Candidate && text != null && text.equals(((Candidate) other).text);
    }

    @Override
    public int hashCode() {
        return text == null ? 0 : text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
