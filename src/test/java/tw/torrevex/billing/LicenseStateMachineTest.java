package tw.torrevex.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import com.google.android.vending.licensing.LicenseChecker;

import tw.torrevex.paid.PaidVersionLicenseStateDelegate;

/** The licence rules of LicenseStateMachine, with the hidden strings as this copy has them. */
@RunWith(RobolectricTestRunner.class)
public class LicenseStateMachineTest {
    private final LicenseStateMachine machine = LicenseStateMachine.getInstance();

    @Before
    public void setUp() {
        machine.setContext(RuntimeEnvironment.getApplication());
        // The keyboard alone, before the settings screen attached the paid edition's delegate.
        machine.paidDelegate = null;
    }

    @After
    public void tearDown() {
        // The dates written here stay out of later tests.
        machine.paidDelegate = null;
        HashSet<File> files = new HashSet<>();
        machine.findStartDate(files);
        files.add(machine.getLicenseFile());
        for (File file : files) if (file.isFile()) file.delete();
        // As the program links them: the delegate, once made, stays attached.
        machine.paidDelegate = PaidVersionLicenseStateDelegate.instance;
        machine.setContext(null);
    }

    /** Sets the trial's start date in every start-date file, as the first run writes it. */
    private void startTrial(long millisAgo) {
        HashSet<File> files = new HashSet<>();
        machine.findStartDate(files);
        LicenseStateMachine.writeStartDateToFiles(files, new Date(System.currentTimeMillis() - millisAgo));
    }

    @Test
    public void trialLastsAboutFourWeeksAndEndsWhenTheClockIsSetBack() {
        assertEquals(LicenseStateMachine.State.TRY, machine.resolveLicenseState());
        assertTrue(new File(machine.findContext().getFilesDir(), ".bash_Aliases_").exists());
        startTrial(TimeUnit.DAYS.toMillis(27));
        assertEquals(LicenseStateMachine.State.TRY, machine.resolveLicenseState());
        startTrial(TimeUnit.DAYS.toMillis(29));
        assertTrue(machine.isFree());
        // A start date after now: the clock was set back.
        startTrial(-TimeUnit.DAYS.toMillis(1));
        assertEquals(LicenseStateMachine.State.FREE, machine.resolveLicenseState());
    }

    @Test
    public void paidFileCountsOnlyOnTheDeviceItWasWrittenFor() throws Exception {
        startTrial(TimeUnit.DAYS.toMillis(29));
        File paidFile = machine.getLicenseFile();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(paidFile))) {
            out.writeObject("another-device-" + machine.loadDeviceId());
        }
        assertEquals(LicenseStateMachine.State.FREE, machine.resolveLicenseState());
        assertFalse(paidFile.exists());

        machine.writePaidFile();
        assertEquals(LicenseStateMachine.State.PAID, machine.resolveLicenseState());
        assertFalse(machine.isFree());
    }

    @Test
    public void paidEditionConfirmsItsLicenceAndTheRefusalLeavesItConfirming() {
        Context context = machine.findContext();
        PaidVersionLicenseStateDelegate paid = PaidVersionLicenseStateDelegate.instance != null
                ? PaidVersionLicenseStateDelegate.instance : PaidVersionLicenseStateDelegate.attach(null);
        machine.paidDelegate = paid;
        // The paid edition's start-date file name is blank here: the files folder itself, which holds
        // no date, so the window starts now and the licence is confirming (reported as paid).
        assertEquals(LicenseStateMachine.State.PAID, machine.resolveLicenseState());
        assertEquals(PaidVersionLicenseStateDelegate.State.LICENSE_CONFIRMING, paid.state);

        // The licence server's refusal deletes the paid file and back-dates the start-date files,
        // which are folders here, so the state stays as it was.
        machine.writePaidFile();
        new LicenseChecker(context, paid, "").checkAccess();
        assertFalse(machine.getLicenseFile().exists());
        assertEquals(LicenseStateMachine.State.PAID, machine.resolveLicenseState());
        assertEquals(PaidVersionLicenseStateDelegate.State.LICENSE_CONFIRMING, paid.state);
    }
}
