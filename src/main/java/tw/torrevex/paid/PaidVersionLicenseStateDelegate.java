/*
 * Runs repeated Google Play license checks and turns the answers into file-based license state
 * kept by LicenseStateMachine. attach creates one shared instance, which registers itself as
 * LicenseStateMachine's paidDelegate, and binds it to the settings activity that later calls need
 * for its files directory. startLicenseChecking2 resolves the current state and then schedules
 * LicenseCheckingRunnable on a single-thread scheduler. Each run compares the stored start date
 * against an interval picked from the state field that mapLicenseState sets, and only then builds
 * a LicenseChecker. The LicenseChecker's callback, processServerResponse, writes or removes the
 * paid file, rewrites start dates, and then asks the current activity's UI thread to refresh.
 */
package tw.torrevex.paid;

import android.app.Activity;
import android.util.Log;

import com.google.android.vending.licensing.ILicenseListener;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.ResponseData;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tw.torrevex.billing.LicenseStateMachine;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;

import unnamed.DispatchRunnable;

/**
 * For paid version (using Google Play licensing).
 */

public class PaidVersionLicenseStateDelegate implements ILicenseListener
{
    public class LicenseCheckingRunnable implements Runnable {
        /**
         * Records the current time as the start date, so the next run measures its interval from
         * this check.
         */
        public final void updateLatestCheckingTime2() {
            LicenseStateMachine licenseStateMachine = LicenseStateMachine.getInstance();
            Date now = new Date();
            File filesDir = settingsActivity.getFilesDir();
            File hFile = new File(filesDir,"");
            licenseStateMachine.writeStartDate(now,hFile);

            String logTimeStamp = DateFormat.getDateTimeInstance().format(now);
            Log.d(TAG,"updateLatestCheckingTime():"+logTimeStamp);
        }

        @Override
        public final void run() {
            LicenseStateMachine licenseStateMachine = LicenseStateMachine.getInstance();
            File filesDir = settingsActivity.getFilesDir();
            File hFile = new File(filesDir,"");
            Date now = new Date();
            Date start;

            // When no start-date file exists yet, the current time is written to it and to every
            // file that findStartDate collects, and the check goes ahead at once.
            if(! hFile.exists()) {
                licenseStateMachine.writeStartDate(now,hFile);
                HashSet<File> allHFiles = new HashSet<>();
                licenseStateMachine.findStartDate(allHFiles);
                licenseStateMachine.writeStartDateToFiles(allHFiles,now);
            } else {
                start = licenseStateMachine.readStartDate(hFile);

                // The interval depends on state: two days when PAID or when no state is set, five
                // minutes while confirming, and one minute when illegal. For example, with
                // LICENSE_CONFIRMING and a start date three minutes old, the difference is 180000
                // ms, which is at most 300000, so the run returns without checking. Math.abs makes
                // a future start date count by its distance as well.
                long checkingInterval = TimeUnit.DAYS.toMillis(2);
                if(state == State.LICENSE_CONFIRMING) {
                    checkingInterval = TimeUnit.MINUTES.toMillis(5);
                } else if(state == State.ILLEGAL_LICENSE) {
                    checkingInterval = TimeUnit.MINUTES.toMillis(1);
                }

                long diffMills = Math.abs(now.getTime() - start.getTime());
                if(diffMills <= checkingInterval){
                    return;
                }
            }

            try {
                Log.d(TAG, "new LicenseChecker");
                // Decodes the encoded licensing key.
                StringBuilder keyBuilder = new StringBuilder();
                char[] encodedKey = {};
                for (int i = 0; i < 392; i++) {
                    keyBuilder.append((char) (encodedKey[i] - 1 ^ 0x26));
                }
                String licenseKey = keyBuilder.toString();
                // Passing this delegate makes processServerResponse the receiver of the result.
                LicenseChecker licenseChecker = new LicenseChecker(settingsActivity, PaidVersionLicenseStateDelegate.this, licenseKey);
                Log.d(TAG, "licenseChecker.checkAccess()");
                licenseChecker.checkAccess();
                Log.d(TAG, "updateLatestCheckingTime()");
                // The check time is written only if everything above finished without throwing.
                // After a failure the old start date stays, so a later 60-second run retries.
                updateLatestCheckingTime2();
            } catch (Exception e) {
                Log.e(TAG, "Failed on check license", e);
            }
        }
    }

    /**
     * mapLicenseState fills this from LicenseStateMachine states, and the trailing comments name
     * the counterpart of each value.
     */
    public enum State {
        LICENSE_CONFIRMING,//TRY
        ILLEGAL_LICENSE,//FREE
        PAID,
    }

    static final private String TAG = "PaidVerLicenseStateDlg";

    /**
     * Created lazily by attach and reused after that.
     */
    public static PaidVersionLicenseStateDelegate instance;
    /**
     * Written by mapLicenseState and read on the scheduler thread to choose the checking interval.
     */
    public State state;
    /**
     * Only the handle from the latest startLicenseChecking2 call is kept.
     */
    public ScheduledFuture checkingTask;
    public ZhuYinIMESettingsActivity settingsActivity;

    /**
     * Stores the local state (TRY becomes confirming, FREE becomes illegal, anything else becomes
     * paid). The return value is narrower: FREE stays FREE, and every other state, TRY included,
     * is reported as PAID.
     */
    public final LicenseStateMachine.State mapLicenseState(LicenseStateMachine.State licenseState){
        if(licenseState == LicenseStateMachine.State.TRY) {
            state = State.LICENSE_CONFIRMING;
        } else if (licenseState == LicenseStateMachine.State.FREE) {
            state = State.ILLEGAL_LICENSE;
        } else {
            state = State.PAID;
        }

        if(LicenseStateMachine.State.FREE == licenseState){
            return LicenseStateMachine.State.FREE;
        }

        return LicenseStateMachine.State.PAID;
    }

    /**
     * Private, so instances come only through attach.
     */
    private PaidVersionLicenseStateDelegate(){
        LicenseStateMachine licenseStateMachine = LicenseStateMachine.getInstance();
        licenseStateMachine.paidDelegate = this;
    }

    /**
     * Each call replaces the activity, so later file lookups and LicenseChecker construction use
     * the newest activity passed in.
     */
    public static PaidVersionLicenseStateDelegate attach(ZhuYinIMESettingsActivity activity){
        if(instance == null){
            instance = new PaidVersionLicenseStateDelegate();
        }

        instance.settingsActivity = activity;
        return instance;
    }

    /**
     * resolveLicenseState runs on the calling thread. The first check starts one second later and
     * repeats 60 seconds after each run ends. Every call creates its own executor.
     */
    public final void startLicenseChecking2(){
        Log.i(TAG, "startLicenseChecking(): start LicenseCheckingRunnable");
        LicenseStateMachine licenseStateMachine = LicenseStateMachine.getInstance();
        licenseStateMachine.resolveLicenseState();

        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        Runnable licenseCheckingRunnable = new LicenseCheckingRunnable();
        checkingTask = scheduledExecutorService.scheduleWithFixedDelay(licenseCheckingRunnable,1,60, TimeUnit.SECONDS);
    }

    @Override
    public final void processServerResponse(int s, ResponseData responseData) {
        LicenseStateMachine licenseStateMachine = LicenseStateMachine.getInstance();
        // 0: LICENSED, 2: LICENSED_OLD_KEY, 1: NOT_LICENSED
        if(s == 0 || s == 2) {
            Log.i(TAG,"processServerResponse(LICENSED||LICENSED_OLD_KEY): create P file.");
            // Writes the paid file only when it is not already valid, so repeated LICENSED answers
            // do not rewrite it.
            if(! licenseStateMachine.isPaidFileValid()) {
                licenseStateMachine.writePaidFile();
            }
        } else if(s == 1) {
            Log.i(TAG,"processServerResponse(NOT_LICENSED): delete P file.");
            File paidIndicatorFile = licenseStateMachine.getLicenseFile();
            if(paidIndicatorFile.exists()) {
                paidIndicatorFile.delete();
            }

            Log.i(TAG,"processServerResponse(NOT_LICENSED): make an extra early H file.");
            HashSet<File> allHFiles = new HashSet<>();
            licenseStateMachine.findStartDate(allHFiles);
            // A start date at the epoch makes the next run's difference from now far larger than
            // any interval, so that run checks the license again instead of waiting.
            Date earlyDate = new Date(0);
            licenseStateMachine.writeStartDateToFiles(allHFiles,earlyDate);
        } else {
            // Any other code leaves files untouched, but the UI refresh below still runs.
            Log.i(TAG,"processServerResponse(others): do nothing.");
        }

        // DispatchRunnable(1) is posted only when an activity is current; otherwise nothing is
        // refreshed.
        Activity activity = ZhuYinIMESettingsActivity.Companion.getCurrentActivity();
        if(activity != null) {
            activity.runOnUiThread(new DispatchRunnable(1));
        }
    }
}
