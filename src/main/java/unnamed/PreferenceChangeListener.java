/*
 * Declares a callback given a preference and its proposed new value, returning a boolean.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceChangeListener {
  public boolean onPreferenceChange(Preference preference, Object newValue);
}
