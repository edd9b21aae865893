/*
 * Redeclares the preference click method, whose boolean result reports whether the click was
 * handled.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceClickFilter extends Preference.OnPreferenceClickListener {
  boolean onPreferenceClick(Preference preference);
}
