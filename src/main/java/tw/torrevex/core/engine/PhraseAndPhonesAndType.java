package tw.torrevex.core.engine;

/**
 * A phrase with its phonetics (initial, middle, vowel and tone per character) and its type
 * ('U' user, 'C' contact). With null phones it asks the worker to snap the time grid.
 */
public class PhraseAndPhonesAndType {

    public final String phrase;
    public final char[][] phones;
    public final char type;

    public PhraseAndPhonesAndType(String phrase, char[][] phones, char type) {
        this.phrase = phrase;
        this.phones = phones;
        this.type = type;
    }

    /** Entries are equal when their phrases are, so removing one removes every reading of it. */
    @Override
    public boolean equals(Object other) {
        return other instanceof PhraseAndPhonesAndType && phrase.equals(((PhraseAndPhonesAndType) other).phrase);
    }

    @Override
    public int hashCode() {
        return phrase.hashCode();
    }

    @Override
    public String toString() {
        return phrase + '/' + type;
    }
}
