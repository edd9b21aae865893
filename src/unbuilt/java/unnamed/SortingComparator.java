/*
 * Comparator whose ordering is picked by a selector: 0 orders Candidate objects, 1 orders
 * MemberScope objects, 2 orders Rule.Phoneme objects, and any other value orders Doubles by their
 * natural order. Each mode casts both arguments, so mixing types throws ClassCastException.
 */
package unnamed;

import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.impl.PropertySortUtils;

import java.util.Comparator;

import org.apache.commons.codec.language.bm.Rule;

import tw.torrevex.core.engine.Candidate;

public final class SortingComparator implements Comparator {
    public final int switching_field;

    public SortingComparator(int i) {
        this.switching_field = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.switching_field) {
            case 0:
                int compare;
                Candidate candidate = (Candidate) first;
                Candidate otherCandidate = (Candidate) second;
                // Preferred candidates come first. Between two preferred or two non-preferred
                // candidates the higher weight wins: weights 0.8 and 0.5 give Float.compare(0.5,
                // 0.8) = -1, which puts 0.8 first.
                if (candidate.preferred && !otherCandidate.preferred) {
                    return -1;
                }
                if (candidate.preferred || !otherCandidate.preferred) {
                    compare = Float.compare(otherCandidate.weight, candidate.weight);
                } else {
                    // Reached only when the first candidate is not preferred and the second is, so
                    // the first sorts after.
                    compare = 1;
                }
                return compare;
            case 1:
                MemberScope scope = (MemberScope) first;
                MemberScope otherScope = (MemberScope) second;
                SortingComparator getterComparator = PropertySortUtils.a;
                // Members whose name ends with ")" (methods) sort after the others
                return Boolean.compare(scope.i().endsWith(")"), otherScope.i().endsWith(")"));
            case 2:
                Rule.Phoneme phoneme = (Rule.Phoneme) first;
                Rule.Phoneme otherPhoneme = (Rule.Phoneme) second;
                int length = phoneme.a.length();
                int otherLength = otherPhoneme.a.length();
                // Compares phoneme.a character by character by code difference. For "ab" against
                // "abc" no difference is found, and the shorter string sorts first with -1.
                for (int index = 0; index < length; index++) {
                    if (index >= otherLength) {
                        return 1;
                    }
                    int difference = phoneme.a.charAt(index) - otherPhoneme.a.charAt(index);
                    if (difference != 0) {
                        return difference;
                    }
                }
                return length >= otherLength ? 0 : -1;
            default:
                return ((Double) first).compareTo((Double) second);
        }
    }
}
