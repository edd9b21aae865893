/*
 * Predicate with two modes chosen by kind: exact field-name equality, or a prefix test against the
 * stored string.
 */
package unnamed;

import com.fasterxml.classmate.members.ResolvedField;

import java.util.function.Predicate;

public final class NameMatcher implements Predicate {
    public final int kind;
    public final String expected;

    public NameMatcher(String expected, int kind) {
        this.kind = kind;
        this.expected = expected;
    }

    @Override
    public final boolean test(Object object){
        switch(this.kind){
            case 0:
                return ((ResolvedField) object).getName().equals(this.expected);
            default:
                // Any kind other than 0 lands here, and it tests whether the argument is a prefix
                // of expected: with expected "getName", "get" passes but "getNames" fails.
                return this.expected.startsWith((String)object);
        }
    }
}
