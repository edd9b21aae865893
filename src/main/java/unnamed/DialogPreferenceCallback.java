/*
 * Callback contract that receives a DialogPreference through bindDialogPreference.
 */
package unnamed;

import androidx.preference.DialogPreference;

public interface DialogPreferenceCallback {
    void bindDialogPreference(DialogPreference preference);
}
