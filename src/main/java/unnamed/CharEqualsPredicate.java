package unnamed;

import java.util.function.IntPredicate;

/**
 * Matches code points equal to the given character.
 */
public final class CharEqualsPredicate implements IntPredicate {

    /**
     * Widened to int for comparison, so code points above 0xFFFF never match.
     */
    public final char character;

    public CharEqualsPredicate(final char character) {
        this.character = character;
    }

    @Override
    public final boolean test(final int c) {
        return c == this.character;
    }
}
