package tw.torrevex.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import tw.torrevex.MyFirebaseMessagingService;
import tw.torrevex.billing.BillingHelper;
import tw.torrevex.billing.LicenseStateMachine;
import tw.torrevex.billing.POSTerminal;
import tw.torrevex.core.R;
import tw.torrevex.preference.ZhuYinIMESettings;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;
import tw.torrevex.preference.ZhuYinIMESettingsFragment;
import tw.torrevex.view.RewardTerminal;
import unnamed.SettingsActionHandler;

/** The paid edition's licence check, purchase, rewards, ads and consent, and push messages, as Android starts them. */
@RunWith(RobolectricTestRunner.class)
public class PaidEditionJobsTest {

    private static ZhuYinIMESettingsFragment fragment(ZhuYinIMESettingsActivity activity) {
        return (ZhuYinIMESettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The launcher first (it makes the settings when the keyboard has not), then the settings screen. */
    private static ActivityController<ZhuYinIMESettingsActivity> openSettings() {
        ZhuYinIMESettings.instance = null; // as in a new process
        Robolectric.buildActivity(SetupWizardActivity.class).setup();
        return Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void openingSettingsStartsTheLicenceCheckAndTheStatusLineShowsConfirming() throws Exception {
        ActivityController<ZhuYinIMESettingsActivity> controller =
                openSettings();
        ZhuYinIMESettingsActivity activity = controller.get();
        PaidVersionLicenseStateDelegate delegate = PaidVersionLicenseStateDelegate.instance;
        LicenseStateMachine machine = LicenseStateMachine.getInstance();
        assertSame(activity, delegate.settingsActivity);
        assertSame(delegate, machine.paidDelegate);
        // The scheduled check ends on its first run: its start-date file name is blank here, so it
        // reads no date and never builds a LicenseChecker. No paid file is written.
        for (int i = 0; i < 100 && !delegate.checkingTask.isDone(); i++) Thread.sleep(50);
        assertTrue(delegate.checkingTask.isDone());
        assertFalse(machine.getLicenseFile().exists());

        // A fresh install is confirming its licence: reported as paid, so the keyboard's gates stay
        // open and the buy entry goes; the ad switch and reward entry wait for a confirmed licence.
        assertEquals(PaidVersionLicenseStateDelegate.State.LICENSE_CONFIRMING, delegate.state);
        assertEquals(LicenseStateMachine.State.PAID, machine.getState());
        ZhuYinIMESettingsFragment fragment = fragment(activity);
        String status = activity.getString(R.string.paid_version_confirming);
        assertTrue(fragment.findPreference(activity.getString(R.string.pref_torrevex_version))
                .getSummary().toString().endsWith("(" + status + ")"));
        assertNull(fragment.findPreference(activity.getString(R.string.pref_buy_torrevex)));
        assertNull(fragment.findPreference(activity.getString(R.string.pref_show_ad)));
        assertNull(fragment.findPreference(activity.getString(R.string.pref_reward_torrevex)));
        controller.destroy();
    }

    @Test
    public void buyEntryOpensTheStoreListing() {
        ActivityController<ZhuYinIMESettingsActivity> controller = openSettings();
        ZhuYinIMESettingsActivity activity = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // What the buy entry's click runs (the entry itself is gone while the licence is confirming).
        assertTrue(new SettingsActionHandler(activity, 12).onPreferenceClick(new Preference(activity)));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://market.android.com/details?id=tw.torrevex.paid", intent.getDataString());
        controller.destroy();
    }

    @Test
    public void purchaseTerminalReportsBillingUnavailable() {
        ActivityController<ZhuYinIMESettingsActivity> settings =
                openSettings();
        // The settings screen starts Play Billing; without Google Play its setup ends unsupported.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        BillingHelper helper = settings.get().billingHelper;
        assertTrue(helper.setupFinished);
        assertFalse(settings.get().billingSupported);
        POSTerminal terminal = Robolectric.buildActivity(POSTerminal.class).setup().get();
        assertSame(helper, terminal.getBillingHelper());
        assertEquals(settings.get().getString(R.string.billing_not_supported_message), dialogMessage());
        assertFalse(terminal.findViewById(R.id.btn_buy).isEnabled());
        assertFalse(settings.get().isPurchased);
        settings.destroy();
        assertTrue(helper.disposed);
    }

    @Test
    public void rewardTerminalReportsBillingUnavailable() {
        ActivityController<ZhuYinIMESettingsActivity> settings =
                openSettings();
        ActivityController<RewardTerminal> controller = Robolectric.buildActivity(RewardTerminal.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        RewardTerminal terminal = controller.get();
        assertEquals(terminal.getString(R.string.cannot_connect_message), dialogMessage());
        assertTrue(terminal.productDetailsById.isEmpty());
        assertFalse(terminal.ntd30Rewarded || terminal.ntd3000Rewarded);
        controller.destroy();
        settings.destroy();
    }

    @Test
    public void bannerSlotAndConsentFlowRunWithoutError() {
        ActivityController<ZhuYinIMESettingsActivity> controller =
                openSettings().visible();
        ZhuYinIMESettingsActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.consentInformation.canRequestAds());
        // The banner was requested once; the ad service has no ad, so the slot stays empty.
        assertTrue(activity.bannerLoadStarted.get());
        assertEquals(0, activity.adView.getChildCount());
        assertTrue(ShadowLog.getLogsForTag("TorrevexAds").stream()
                .anyMatch(log -> log.msg.startsWith("Banner ad failed to load")));
        // The privacy settings item opens the privacy options form, which closes with no error
        // (the toast before it is billing's: no Google Play here).
        ShadowToast.reset();
        MenuItem privacy = shadowOf(activity).getOptionsMenu().findItem(R.id.privacy_settings);
        assertTrue(activity.onOptionsItemSelected(privacy));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        controller.destroy();
    }

    @Test
    public void adSwitchOffLoadsNoBanner() {
        // The switch stores itself; the launcher makes the settings from what it stored.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.pref_show_ad), false).commit();
        ActivityController<ZhuYinIMESettingsActivity> controller = openSettings().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().consentInformation.canRequestAds());
        assertFalse(controller.get().bannerLoadStarted.get());
        controller.destroy();
    }

    @Test
    public void pushMessageShowsItsNotificationBodyAndNewTokenIsLogged() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "新版已上架");
        service.onMessageReceived(new RemoteMessage(bundle));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新版已上架", ShadowToast.getTextOfLatestToast());

        service.onNewToken("token-1");
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                .anyMatch(log -> log.msg.equals("onNewToken: token-1")));
    }
}
