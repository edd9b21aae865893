/*
 * Declares a lookup that returns a Preference for a character-sequence key.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceProvider {
    Preference findPreference(CharSequence charSequence);
}
