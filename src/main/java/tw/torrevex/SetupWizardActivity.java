/*
 * Guides the user through enabling this input method and making it the default, then hands off to
 * the settings screen. refreshSetupState derives setupState from the system's enabled IME list and
 * its default IME setting. onCreate and onResume use that state to redirect to
 * ZhuYinIMESettingsActivity once setup is complete. onResume also shows the matching HTML
 * instructions in a WebView. Buttons call nextStep, which opens the system screen for the current
 * state, or leave, which closes the wizard.
 */
package tw.torrevex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import tw.torrevex.android.Tool;
import tw.torrevex.billing.LicenseStateMachine;
import tw.torrevex.core.R;
import tw.torrevex.paid.PaidVersionLicenseStateDelegate;
import tw.torrevex.preference.ZhuYinIMESettings;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;

import unnamed.SetupWizardInsetsListener;

public class SetupWizardActivity extends AppCompatActivity {
    public int setupState;
    public boolean skipNextResumeCheck;
    public WebView webView;

    /**
     * Equals 0, the value refreshSetupState uses for a not-yet-enabled IME.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The state is 0 when this IME's id is absent from the enabled list or the manager is
     * unavailable, 1 when it is enabled but not the default, and 3 when it is enabled and the
     * default.
     */
    public final void refreshSetupState() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        String myImeId = getString(R.string.input_method_info_id);

        boolean enabled = false;
        if (imm != null) {
            for (InputMethodInfo imi : imm.getEnabledInputMethodList()) {
                if (myImeId.equals(imi.getId())) {
                    enabled = true;
                    break;
                }
            }
        }

        if (enabled) {
            String defaultIme = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

            if (!myImeId.equals(defaultIme)) {
                setupState = 1;
            } else {
                setupState = 3;
            }
        } else {
            setupState = 0;
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void leave(View view) {
        finish();
    }

    /**
     * State 0 opens the system input method settings in a new task. State 1 shows the IME picker
     * and creates an empty default_ime file in app storage, leaving any existing file as it is.
     * Other states do nothing. The user's choice is picked up by the next onResume.
     */
    @SuppressWarnings("UnusedParameters")
    public void nextStep(View view) {
        switch (setupState) {
            case 0: {
                Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                return;
            }

            case 1: {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.showInputMethodPicker();
                }

                try {
                    new File(getFilesDir(), "default_ime").createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate. The license state machine holds this
        // activity as its context only until the end of this method, where it is reset to null.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        WeakReference<Context> contextRef = new WeakReference<>(this);
        LicenseStateMachine licenseStateMachine = LicenseStateMachine.getInstance();
        licenseStateMachine.setContext(this);

        refreshSetupState();

        // Setup is already complete, so the wizard jumps to settings and closes.
        if (setupState == 3) {
            Intent intent = new Intent(this, ZhuYinIMESettingsActivity.class);
            startActivity(intent);
            finish();
        }

        // Skip check for this initial run since we just performed this check right above.
        skipNextResumeCheck = true;

        setContentView(R.layout.setup_wizard);

        webView = findViewById(R.id.setup_wizard_notices);
        webView.getSettings().setJavaScriptEnabled(true);
        Tool.setupWebViewDayNightMode(this, webView);

        // Make sure PaidVersionLicenseStateDelegate is initialized if this is a paid version of the
        // ZhuYinIME.
        if (getPackageName().equals("tw.torrevex.paid")) {
            // Settings are created first if absent. Then the delegate's static
            // getInstance(Context) is invoked by reflection; any failure is logged and the wizard
            // carries on.
            try {
                if (ZhuYinIMESettings.instance == null) {
                    ZhuYinIMESettings.Companion.initInstance(this,
                            PreferenceManager.getDefaultSharedPreferences(this));
                }
                Method m = PaidVersionLicenseStateDelegate.class.getDeclaredMethod("getInstance", Context.class);
                m.invoke(null, this);
            } catch (Exception e) {
                Log.e("SetupWizardActivity", "Failed to start PaidVersionLicenseStateDelegate", e);
            }
        }
        licenseStateMachine.setContext(null);

        View appBar = findViewById(R.id.app_bar);
        View bottomBar = findViewById(R.id.button_container);
        View rootView = findViewById(R.id.setup_wizard_root);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SetupWizardInsetsListener(appBar, bottomBar, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The flag from onCreate suppresses only the first resume. Later resumes, such as
        // returning from system settings or the picker, re-read the state.
        if (!skipNextResumeCheck) {
            refreshSetupState();

            if (setupState == 3) {
                Intent intent = new Intent(this, ZhuYinIMESettingsActivity.class);
                startActivity(intent);
                finish();
            }
        }

        skipNextResumeCheck = false;

        // States 0 and 1 load bundled instructions from assets. Any other state, or a failed load,
        // shows a near-empty page.
        String localFileName = null;
        switch (setupState) {
            case 0:
                localFileName = "setup_wizard_enable_ime.html";
                break;

            case 1:
                localFileName = "setup_wizard_change_default_ime.html";
                break;

            default: {
                webView.loadData("<p>", "text/html", "UTF-8");
                return;
            }
        }

        try {
            webView.loadUrl("file:///android_asset/" + localFileName);
        } catch (Exception e) {
            webView.loadData("<p>", "text/html", "UTF-8");
        }
    }


}
