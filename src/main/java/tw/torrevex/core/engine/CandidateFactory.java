/*
 * Makes a new Candidate with the same field values as the given one, so a later change to the
 * copy's score or flags leaves the original unchanged, for example one held in a cache. The
 * phonetics array is shared by reference, not copied, so writing into its inner arrays still
 * affects both.
 */
package tw.torrevex.core.engine;

/**
 * Copies candidates, so that a cached one is not changed by its later users.
 */
public final class CandidateFactory {

    private CandidateFactory() {
    }

    public static Candidate copy(Candidate candidate) {
        Candidate copy = Candidate.create(candidate.text);
        copy.phonetics = candidate.phonetics;
        copy.score = candidate.score;
        copy.source = candidate.source;
        copy.type = candidate.type;
        copy.phonetic = candidate.phonetic;
        copy.fullPhonetic = candidate.fullPhonetic;
        copy.perfectMatch = candidate.perfectMatch;
        copy.duplicate = candidate.duplicate;
        copy.combined = candidate.combined;
        copy.forecasting = candidate.forecasting;
        return copy;
    }
}
