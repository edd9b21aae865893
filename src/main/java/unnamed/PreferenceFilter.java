/*
 * Predicate deciding whether a given androidx Preference is accepted.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceFilter {
    boolean accept(Preference preference);
}
