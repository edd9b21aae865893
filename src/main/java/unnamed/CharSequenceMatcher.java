/*
 * Declares a single predicate that tests whether a character sequence matches.
 */
package unnamed;

public interface CharSequenceMatcher {
   boolean matches(CharSequence text);
}
