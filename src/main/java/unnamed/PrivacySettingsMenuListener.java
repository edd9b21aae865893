/*
 * Popup menu handler for the settings activity. A click on the privacy settings item opens the
 * User Messaging Platform privacy options form, and any other item returns false so the click
 * stays unhandled here.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.ump.UserMessagingPlatform;

import tw.torrevex.core.R;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;

public final class PrivacySettingsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ZhuYinIMESettingsActivity activity;

    public PrivacySettingsMenuListener(ZhuYinIMESettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.privacy_settings) {
            ZhuYinIMESettingsActivity activity = this.activity;
            // The form opens only once the activity has consent information, and the click counts
            // as handled either way.
            if (activity.consentInformation != null) {
                ConsentFormDismissedCallback callback = new ConsentFormDismissedCallback(new ConsentFormListener(activity, 1), 0);
                UserMessagingPlatform.showPrivacyOptionsForm(activity, callback);
            }
            return true;
        }
        return false;
    }
}
