/*
 * Checks that ZhuYinIMESettings reads a list choice stored as a string into an int, keeps changed
 * fields through save() and a fresh initInstance over the same preferences, and writes that list
 * choice back as a string.
 */
package tw.torrevex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.torrevex.core.R;

@RunWith(RobolectricTestRunner.class)
public class ZhuYinIMESettingsTest {

    @Test
    public void savedSettingsAreReadBackAndListChoicesStayStrings() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // As the settings screen's ListPreference stores it.
        prefs.edit().putString(context.getString(R.string.pref_keyboard_layout), "2").apply();
        // Reads every setting from prefs, so the string "2" must come back as the int 2.
        ZhuYinIMESettings.initInstance(context, prefs);
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        assertEquals(2, settings.keyboardLayout);
        settings.fanJianMode = 2;
        settings.userButtonColorH = 0.25f;
        settings.swipeGestures.remove("swipe_up");
        // save() writes the changed fields to the same SharedPreferences that the next
        // initInstance reads.
        settings.save();

        ZhuYinIMESettings.initInstance(context, prefs);
        settings = ZhuYinIMESettings.instance;
        assertEquals(2, settings.fanJianMode);
        assertEquals(0.25f, settings.userButtonColorH, 0f);
        assertTrue(!settings.swipeGestures.contains("swipe_up") && settings.swipeGestures.contains("swipe_left"));
        // After save the layout is still stored as the string "2", the form its ListPreference
        // reads.
        assertEquals("2", prefs.getString(context.getString(R.string.pref_keyboard_layout), null));
    }
}
