/*
 * Tests values against a fixed set in a mode chosen by kind: kinds 0 and 2 test strings directly,
 * kind 1 tests field names, and any other kind tests Option values.
 */
package unnamed;

import com.fasterxml.classmate.members.ResolvedField;
import com.github.victools.jsonschema.generator.Option;

import java.util.Set;
import java.util.function.Predicate;

public final class SetMembershipPredicate implements Predicate {
    public final int kind;
    public final Set names;

    public SetMembershipPredicate(Set set, int i) {
        this.kind = i;
        this.names = set;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: {
                return this.names.contains((String) obj);
            }
            case 1: {
                // Looks up the name taken from the ResolvedField's c member, not the field object
                // itself.
                return this.names.contains(((ResolvedField) obj).c.getName());
            }
            case 2: {
                return this.names.contains((String) obj);
            }
            default: {
                // Holds only when no set element satisfies a FilterPredicate of kind 6 built
                // around the Option; an empty set makes this true, while kinds 0 to 2 give false
                // for it.
                return this.names.stream().noneMatch(new FilterPredicate((Option) obj, 6));
            }
        }
    }
}
