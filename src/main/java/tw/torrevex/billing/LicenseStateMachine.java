/*
 * Decides whether the keyboard runs as a trial, free or paid copy, using a per-device ID, a
 * license file in app storage and hidden start-date files spread over several storage folders.
 * resolveLicenseState checks the license file first, against the ID from loadDeviceId. Otherwise
 * it collects the start-date files through findStartDate and compares the earliest stored date
 * with a time span. handlePurchase creates or deletes the license file from a billing purchase.
 * The singleton caches the ID and the last state, and an optional paid delegate maps every
 * returned state and changes the file name and time span.
 */
package tw.torrevex.billing;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import tw.torrevex.SetupWizardActivity;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.paid.PaidVersionLicenseStateDelegate;
import tw.torrevex.preference.ZhuYinIMESettings;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;

/**
 * State machine for Torrevex license states.
 */
public class LicenseStateMachine {
    /**
     * Log tag shared by every message in this class.
     */
    static final String TAG = "LicenseStateMachine";

    /**
     * TRY while the time span since the start date has not passed, FREE after it or when the clock
     * looks moved, PAID when a valid license file exists.
     */
    public enum State {
        TRY, FREE, PAID
    }

    static private final String H_FILENAME = ".bash_Aliases_";
    static private final String P_FILENAME = ".license";

    /**
     * Created eagerly, so the constructor's loadDeviceId runs at class load and may find no
     * settings or context yet; later calls then retry.
     */
    static public final LicenseStateMachine instance = new LicenseStateMachine();
    private LicenseStateMachine() {
        loadDeviceId();
    }
    static public LicenseStateMachine getInstance() { return instance; }

    /**
     * Third fallback in findContext, after the settings activity and the IME service; set through
     * setContext.
     */
    public Context context;
    /**
     * Cached unmapped result of the last resolveLicenseState; null means not yet resolved.
     */
    public State state;
    public String deviceId;
    /**
     * When non-null it maps every returned state, selects its own start-date file name and
     * replaces the time span with 40 years.
     */
    public PaidVersionLicenseStateDelegate paidDelegate;

    /**
     * Returns the trial span in milliseconds. It depends only on the list size, seven: 7 × 7 × 7 ×
     * 7053061.2 ≈ 2,419,199,992 ms, which is just under 28 days of 86,400,000 ms.
     */
    static public double randomThreshold() {
        Random random = new Random();
        ArrayList<Integer> mArrayInt = new ArrayList<>();
        mArrayInt.add(random.nextInt());
        mArrayInt.add(random.nextInt());
        mArrayInt.add(random.nextInt());
        mArrayInt.add(random.nextInt());
        mArrayInt.add(random.nextInt());
        mArrayInt.add(random.nextInt());
        mArrayInt.add(random.nextInt());

        return Math.pow(mArrayInt.size(), 2) * 7053061.2 * mArrayInt.size();
    }

    /**
     * Reads one big-endian 8-byte long of epoch milliseconds, as written by writeStartDate; any
     * failure is logged and yields null.
     */
    static public Date readStartDate(File file) {
        try {
            DataInputStream dis = new DataInputStream(new FileInputStream(file));
            long time = dis.readLong();
            dis.close();
            return new Date(time);
        } catch (Exception e) {
            Log.e(TAG, "Cannot read date from: " + file, e);
        }
        return null;
    }

    /**
     * Writes the date as a single 8-byte long, replacing the file's content; only IOException is
     * caught here.
     */
    static public void writeStartDate(Date date, File file) {
        try {
            DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
            dos.writeLong(date.getTime());
            dos.close();
        } catch (IOException e) {
            Log.e(TAG, "Cannot write date to: " + file, e);
        }
    }

    static public void writeStartDateToFiles(HashSet<File> files, Date date) {
        for (File file : files) {
            try {
                // Skips files whose folder is missing or not writable, so unusable candidates from
                // findStartDate are left alone.
                if (file.getParentFile() == null || !file.getParentFile().canWrite()) {
                    Log.e(TAG, "Cannot write date to: " + file);
                    continue;
                }
                writeStartDate(date, file);
                CharSequence dateTime = android.text.format.DateFormat.format("yyyy/MM/dd kk:mm:ss", date);
                Log.i(TAG, "Create H file: Write starting date to " + file + " -> " + dateTime);
            } catch (NullPointerException npe) {
                // Files whose access throws are skipped.
            }
        }
    }

    /**
     * Compute device ID by mixing each byte of two digests of id.
     */
    static public String computeDeviceId(String id) {
        try {
            // Builds the ID from two digests of the same platform-encoded bytes, mixed byte by
            // byte.
            MessageDigest firstDigest = MessageDigest.getInstance("");
            firstDigest.update(id.getBytes());
            byte[] firstBytes = firstDigest.digest();

            MessageDigest shaDigest = MessageDigest.getInstance("SHA");
            shaDigest.update(id.getBytes());
            byte[] shabytes = shaDigest.digest();

            // Both digests are summed index by index as signed bytes, and the shorter one
            // contributes nothing past its end.
            int length = Math.max(firstBytes.length, shabytes.length);
            int[] mix = new int[length];
            for (int i = 0; i < length; i++) {
                if (i < firstBytes.length) mix[i] += firstBytes[i];
                if (i < shabytes.length) mix[i] += shabytes[i];
            }
            // Folds the second half onto the first half, then adjusts each byte so both hex digits
            // fall in 0–9. For example 0xAB has low digit B > 9, so it becomes 0xA5, and because
            // 0xA5 ≥ 0xA0 it becomes 0x45, which prints as "45".
            for (int i = 0; i < mix.length/2; i++) {
                mix[i] += mix[length - 1 - i];
                mix[i] &= 0xff;
                if (mix[i] % 16 > 9) mix[i] -= 6;
                if (mix[i] >= 0xa0) mix[i] -= 0x60;
            }

            String result = "";
            // toHexString does not pad, so a byte below 0x10 adds a single digit and the ID length
            // varies.
            for (int i = 0; i < mix.length/2; i++) {
                result += Integer.toHexString(mix[i] & 0xff);
            }
            return result;

        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Cannot compute license id.", e);
        }
        // When an algorithm is unavailable, the raw input ID is returned unhashed.
        return id;
    }

    /**
     * The license file holds the serialized device ID, which isPaidFileValid compares with the
     * current ID.
     */
    public final void writePaidFile() {
        File file = getLicenseFile();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file));
            oos.writeObject(loadDeviceId());
            oos.close();
            Log.d(TAG, "P file created.");
        } catch (Exception e) {
            Log.e(TAG, "Cannot write paid license certificate to: " + file, e);
        }
    }

    public final void handlePurchase(Purchase purchase) {
        // A missing purchase, or one with no products, revokes the license by deleting the license
        // file.
        if (purchase == null || purchase.getProducts().size() <= 0) {
            File file = getLicenseFile();
            if (file.exists()) {
                Log.d(TAG, "Invalid purchase, delete P file.");
                file.delete();
            }
            return;
        }
        String sku = purchase.getProducts().get(0);
        // Purchases of other products leave the license file untouched.
        if (!"".equals(sku)) {
            Log.d(TAG, "You're not buying Torrevex, what you buy is: " + sku);
            return;
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // isPaid re-runs resolveLicenseState, so this check scans the storage folders and may
            // write start-date files.
            if (isPaid()) {
                Log.d(TAG, "Purchase state is purchased, and P file exists.");
                return;
            }
            Log.d(TAG, "Purchase state is purchased, create P file.");
            writePaidFile();
            return;
        }
        // Any state other than PURCHASED, including pending, removes the license file.
        File file = getLicenseFile();
        if (file.exists()) {
            Log.d(TAG, "Purchase state is refunded or canceled, delete P file.");
            file.delete();
        } else {
            Log.d(TAG, "Purchase state is refunded or canceled, and P file doesn't exist.");
        }
    }

    /**
     * Adds each candidate file in a writable folder to firstTimeFiles, keyed by canonical path so
     * folders reached by two paths count once. Only newly added files that exist are read. It
     * returns the earliest date read, or now when none was found. When there is no context it
     * returns now and leaves the set empty.
     */
    public final Date findStartDate(HashSet<File> firstTimeFiles) {
        String filename = (paidDelegate == null) ? H_FILENAME : "";
        Date minDate = null;
        Context context = findContext();
        if (context == null)
            return new Date();
        String packageName = context.getPackageName();
        // When no external storage directory is reported, its entries become empty paths.
        boolean permitExternalStorage = Environment.getExternalStorageDirectory() != null;

        String[] DYNAMIC_PATH = {
                context.getFilesDir().toString(),
                permitExternalStorage ? Environment.getExternalStorageDirectory().toString() : "",
                permitExternalStorage ? Environment.getExternalStorageDirectory() + "/Android/data/" + packageName + "/files" : "",
                "/mnt/sdcard",
                "/mnt/sdcard/external_sd",
                "/mnt/external_sd",
                "",
                "/Removable/MicroSD",
                "/sdcard",
                "/sdcard/sd",
                "/sdcard/external_sd",
                "/sdcard/sd0-card0"
        };

        for (String path : DYNAMIC_PATH) {
            try {
                File dir = new File(path);
                if (dir.exists() && dir.isDirectory() && dir.canWrite()) {
                    File hFile = new File(dir.getCanonicalPath(), filename);
                    // Candidates are collected even when they don't exist yet, so
                    // resolveLicenseState can create them later.
                    if (firstTimeFiles.add(hFile) && hFile.exists()) {
                        Date date = readStartDate(hFile);
                        // The earliest stored date, also one after now (the clock was set back).
                        if (date != null && (minDate == null || date.compareTo(minDate) < 0)) {
                            minDate = date;
                            CharSequence dateTime = android.text.format.DateFormat.format("yyyy/MM/dd kk:mm:ss", minDate);
                            Log.i(TAG, "Get starting date from: " + hFile + " -> " + dateTime);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Cannot access: " + path, e);
            }
        }
        return minDate != null ? minDate : new Date();
    }

    // Return the cached device ID, else the one saved in settings.
    // Otherwise read Android ID; if it is empty or rejected, use the WiFi MAC address,
    // and if that fails too, generate a random ID.
    // The result is passed through computeDeviceId() and saved in settings.
    public final String loadDeviceId() {
        // Fast path outside the lock once an ID is cached.
        if (!TextUtils.isEmpty(deviceId))
            return deviceId;

        synchronized (LicenseStateMachine.class) {
            ZhuYinIMESettings settings = ZhuYinIMESettings.instance;

            String cachedId = (settings == null) ? null : settings.deviceId;
            if (!TextUtils.isEmpty(cachedId)) {
                deviceId = cachedId;
                Log.d(TAG, "Get device ID from pref: " + deviceId);
                return deviceId;
            }

            Context context = findContext();
            // With no context the ID stays unset and nothing is saved, so a later call tries
            // again.
            if (context == null)
                return deviceId;
            String id = Settings.Secure.getString(context.getContentResolver(), "android_id");
            if (!TextUtils.isEmpty(id) && !"".equals(id)) {
                Log.d(TAG, "Get Android_ID: " + id);
            } else {
                id = getWifiMacAddress();
                if (!TextUtils.isEmpty(id)) {
                    Log.d(TAG, "Get WiFi MAC: " + id);
                } else {
                    id = UUID.randomUUID().toString();
                    Log.d(TAG, "Generate random ID: " + id);
                }
            }
            deviceId = computeDeviceId(id);
            Log.d(TAG, "Computed Android device ID: " + deviceId);

            // Saving the ID in settings keeps it stable across restarts, even when it was
            // generated at random.
            if (settings != null) {
                settings.deviceId = deviceId;
                settings.save();
            }

            return deviceId;
        }
    }

    /**
     * Returns the hardware address of the first matching interface, one formatted piece per byte,
     * with the last appended character removed. It returns null as soon as that interface has no
     * address, and null on any exception.
     */
    public static String getWifiMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                String name = intf.getName();
                if (name.equalsIgnoreCase("wlan0") || name.startsWith("")) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null)
                        return null;

                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        buf.append(String.format("", aMac));
                    }
                    if (buf.length() > 0)
                        buf.deleteCharAt(buf.length() - 1);
                    return buf.toString();
                }
            }
        } catch (Exception ex) {
        } // exceptions are ignored
        return null;
    }

    /**
     * Tries the sources in a fixed order: the settings activity's application context, the IME
     * service, the stored context, then two setup wizards through reflection. Reflection failures
     * are swallowed and it falls through to null.
     */
    public final Context findContext() {
        Context imeContext = ZhuYinIMESettingsActivity.Companion.getInstance();
        if (imeContext != null)
            return imeContext.getApplicationContext();

        if (ZhuYinIME.getInstance() != null)
            return ZhuYinIME.getInstance();

        if (context != null)
            return context;

        try {
            Method m = SetupWizardActivity.class.getMethod("getInstance");
            Object object = m.invoke(null);
            if (object != null)
                return (Context) object;

        } catch (Exception e) { }
        try {
            Method m = tw.torrevex.paid.SetupWizardActivity.class.getMethod("getInstance");
            Object object = m.invoke(null);
            if (object != null)
                return (Context) object;

        } catch (Exception e) { }
        return null;
    }

    public final State resolveLicenseState() {
        // If paid file exists and its content is valid, it's a paid user.
        File paidLicense = getLicenseFile();
        // A license file that fails validation, for example one copied from another device, is
        // deleted before the trial check.
        if (paidLicense.exists()) {
            if (isPaidFileValid()) {
                state = State.PAID;
                return (paidDelegate != null) ? paidDelegate.mapLicenseState(state) : state;
            }
            paidLicense.delete();
        }

        // Check free/try status.
        // For try to free transition:
        // "A hidden file that stores the starting date exists in any accessible storage" &&
        // "The elapsed date/time between the first and current access exceeds a certain threshold."
        HashSet<File> allFiles = new HashSet<>();
        Date startDate = findStartDate(allFiles);
        // The first existing start-date file decides the state, and the date used is the earliest
        // one across all files.
        for (File file : allFiles) {
            if (!file.exists())
                continue;
            // evaluation time span: about 28 days, or 40 years with the paid delegate
            double timeSpan = (paidDelegate != null) ? (40 * 365 * 24 * 3600)*(long)1000 : randomThreshold();
            long diff = new Date().getTime() - startDate.getTime();

            // If user modified the system time to the past or future.
            if (diff < 0 || diff > Long.parseLong(String.valueOf((long)timeSpan)) + 3)
                state = State.FREE;
            else
                state = State.TRY;

            return (paidDelegate != null) ? paidDelegate.mapLicenseState(state) : state;
        }
        // No start-date file exists yet, so this run is the first. startDate is then the current
        // time and is written to every writable candidate.
        writeStartDateToFiles(allFiles, startDate);
        state = State.TRY;
        return (paidDelegate != null) ? paidDelegate.mapLicenseState(state) : state;
    }

    /** Resolves the licence state afresh, from the files as they now are. */
    public final void rebornLicense() {
        state = null;
        resolveLicenseState();
    }

    /**
     * Resolves lazily; state stores the unmapped value, so mapping is applied here on each call.
     */
    public final State getState() {
        if (state == null)
            resolveLicenseState();
        return (paidDelegate != null) ? paidDelegate.mapLicenseState(state) : state;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Restricted unless paid, or whenever settings force it; this assumes the settings instance
     * exists. With a delegate, the delegate's own state is checked instead of resolving files.
     */
    public final boolean isRestricted() {
        if (paidDelegate == null)
            return !isPaid() || ZhuYinIMESettings.instance.forceRestricted;
        return paidDelegate.state != PaidVersionLicenseStateDelegate.State.PAID || ZhuYinIMESettings.instance.forceRestricted;
    }

    /**
     * With a delegate this compares the mapped state, and each call re-reads the license and
     * start-date files.
     */
    public final boolean isPaid() {
        return resolveLicenseState() == State.PAID;
    }

    public final boolean isPaidFileValid() {
        File file = getLicenseFile();
        if (!file.exists()) {
            Log.d(TAG, "Doesn't exist P file: " + file);
            return false;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file));
            String id = (String) ois.readObject();
            ois.close();
            // A missing or empty stored ID is invalid, as is one that differs from the current
            // device ID.
            return !TextUtils.isEmpty(id) && id.equals(loadDeviceId());
        } catch (Exception e) {
            Log.d(TAG, "Cannot read paid license certificate from: " + file, e);
            return false;
        }
    }

    public final boolean isFree() {
        return resolveLicenseState() == State.FREE;
    }

    public final File getLicenseFile() {
        Context context = findContext();
        // Without a context the path is relative to the process working directory.
        return context != null ? new File(context.getFilesDir(), P_FILENAME) : new File(P_FILENAME);
    }
}
