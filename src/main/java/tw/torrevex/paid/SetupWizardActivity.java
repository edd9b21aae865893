/*
 * Walks the user through enabling this keyboard and making it the default input method, showing
 * step-specific HTML notes in a WebView. refreshImeStatus sorts the keyboard into disabled,
 * enabled or default by matching input_method_info_id against the enabled input methods and the
 * secure default setting. onCreate and onResume use that status to hand off to
 * ZhuYinIMESettingsActivity once the keyboard is default. The button handler nextStep opens system
 * settings or the picker to advance a step. The created flag keeps the first onResume from
 * repeating the status check that onCreate just made.
 */
package tw.torrevex.paid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import tw.torrevex.android.Tool;
import tw.torrevex.billing.LicenseStateMachine;
import tw.torrevex.core.R;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;
import tw.torrevex.preference.ZhuYinIMESettings;

import unnamed.SetupWizardInsetsListener;

public class SetupWizardActivity extends AppCompatActivity {

    /**
     * Kept from onCreate so onResume can load the notes for the current step.
     */
    public WebView noticesView;


    public static final int STATE_UNKNOWN = 0;
    private static final int STATE_IME_ENABLED = 1;
    /**
     * Shares the value 0 with STATE_UNKNOWN, so a status that was never refreshed is handled as
     * disabled by nextStep and onResume.
     */
    private static final int STATE_IME_DISABLED = STATE_UNKNOWN;
    private static final int STATE_IME_IS_DEFAULT = 3;
    public int imeStatus = STATE_UNKNOWN;


    /**
     * True only between onCreate and the first onResume that follows it.
     */
    public boolean created = false;

    /**
     * The default-IME setting is compared only after the keyboard is found among the enabled
     * methods. A missing InputMethodManager or no match leaves the status disabled.
     */
    public final void refreshImeStatus(){
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        String imeId = getString(R.string.input_method_info_id);
        if(inputMethodManager != null) {
            List<InputMethodInfo> imeList = inputMethodManager.getEnabledInputMethodList();
            for (InputMethodInfo ime : imeList) {
                if (imeId.equals(ime.getId())) {
                    String defaultImeId = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                    if(imeId.equals(defaultImeId)) {
                        imeStatus = STATE_IME_IS_DEFAULT;
                    } else {
                        imeStatus = STATE_IME_ENABLED;
                    }
                    return;
                }
            }
        }
        imeStatus = STATE_IME_DISABLED;
    }

    public void leave(View ignored){
        finish();
    }

    /**
     * Disabled opens the system input method settings in a new task. Enabled shows the picker and
     * creates the default_ime file. Default does nothing.
     */
    public void nextStep(View ignored){
        switch (imeStatus){
            case STATE_IME_DISABLED: {
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                break;
            }
            case STATE_IME_ENABLED: {
                InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                if(inputMethodManager != null) {
                    inputMethodManager.showInputMethodPicker();
                }
                File follower = new File(getFilesDir(),"default_ime");
                try {
                    // createNewFile does nothing if the file already exists, and an IOException is
                    // only printed.
                    follower.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case STATE_IME_IS_DEFAULT: {
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate. The insets listener set at the end of onCreate pads the
        // app bar and buttons.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        WeakReference<Context> contextWeakReference = new WeakReference<Context>(this);
        LicenseStateMachine licenseStateMachine = LicenseStateMachine.getInstance();
        licenseStateMachine.setContext(this);
        // The settings, which the settings activity shows, are created here when the keyboard has not made them.
        if (ZhuYinIMESettings.instance == null) {
            ZhuYinIMESettings.Companion.initInstance(this, PreferenceManager.getDefaultSharedPreferences(this));
        }

        refreshImeStatus();
        // finish() does not return, so the layout below is still set even when the activity is
        // leaving.
        if(imeStatus == STATE_IME_IS_DEFAULT){
            Intent intent = new Intent(this, ZhuYinIMESettingsActivity.class);
            startActivity(intent);
            finish();
        }
        created = true;
        setContentView(R.layout.setup_wizard);
        WebView webView = findViewById(R.id.setup_wizard_notices);
        noticesView = webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        Tool.setupWebViewDayNightMode(this, noticesView);

        licenseStateMachine.setContext(null);

        View rootView = findViewById(R.id.setup_wizard_root);
        View appBarView = findViewById(R.id.app_bar);
        View buttonView = findViewById(R.id.button_container);

        ViewCompat.setOnApplyWindowInsetsListener(rootView, new SetupWizardInsetsListener(appBarView, buttonView, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Skips the refresh when onCreate just did it. Resetting created makes later resumes, such
        // as returning from system settings, check again.
        if(! created) {
            refreshImeStatus();
            if(imeStatus == STATE_IME_IS_DEFAULT){
                Intent intent = new Intent(this, ZhuYinIMESettingsActivity.class);
                startActivity(intent);
                finish();
            }
        }
        created = false;

        String path;
        switch (imeStatus){
            case STATE_IME_DISABLED: {
                path = "setup_wizard_enable_ime.html";
                break;
            }
            case STATE_IME_ENABLED: {
                path = "setup_wizard_change_default_ime.html";
                break;
            }
            // Covers the default-keyboard status: the notes view is emptied and no asset is
            // loaded.
            default: {
                noticesView.loadData("", "text/html", "UTF-8");
                return;
            }
        }


        try {
            noticesView.loadUrl("file:///android_asset/"+path);
        } catch (Exception e) {
            // If loading the asset throws, the view shows an empty page instead.
            String noticesString = "";
            noticesView.loadData(noticesString, "text/html", "UTF-8");
        }
    }
}
