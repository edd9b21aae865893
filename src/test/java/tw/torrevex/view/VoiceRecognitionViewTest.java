/*
 * Exercises the keyboard's voice input under Robolectric. It covers opening the pane from the
 * candidate bar, Android's SpeechRecognizer results, hold-to-talk, choosing a Bluetooth SCO
 * microphone, Whisper transcription with an optional chat refiner, failure messages, and the voice
 * settings screen. Before each test an OpenAiStandInServer is started and the openai.baseUrl
 * system property points at it, so OpenAI calls reach a local server. The helpers build on each
 * other: openVoice taps the button, recordForWhisper feeds fake audio through it, and waitFor
 * polls for work that finishes on other threads.
 */
package tw.torrevex.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import tw.torrevex.ImeHarness;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.R;
import tw.torrevex.preference.ZhuYinIMESettings;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;
import tw.torrevex.preference.ZhuYinIMEVoiceSettingsFragment;
import tw.torrevex.stubs.OpenAiStandInServer;

/** Voice input: the candidate bar's voice button, Android's recogniser, Whisper and the refiner, the voice settings. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecognitionViewTest {
    /**
     * Expected first result of the Whisper tests; it names the model, language, prompt and audio
     * size, so one comparison checks all four.
     */
    static final String TRANSCRIPT = "model=whisper-1, language=zh, prompt=這是一段繁體中文的語音轉錄。, audio=32044 bytes";
    /**
     * JUnit makes a new test instance per test method, so each test gets a server of its own.
     */
    final OpenAiStandInServer server = new OpenAiStandInServer();
    String baseUrl;

    @Before
    public void startStandIn() throws Exception {
        // start returns the server's base URL, which failuresShowTheirMessageAndCommitNothing
        // reuses to build a path that fails.
        baseUrl = server.start();
        System.setProperty("openai.baseUrl", baseUrl);
    }

    @After
    public void stopStandIn() {
        // Cleared before stopping so a later test never reads the address of a stopped server,
        // including the altered one set by the failure test.
        System.clearProperty("openai.baseUrl");
        server.stop();
    }

    /** Taps the candidate bar's voice button; the pane opens and (toggle method) starts listening. */
    static VoiceRecognitionView openVoice(ImeHarness harness) {
        ZhuYinIME ime = (ZhuYinIME) harness.ime;
        // Android tells the input view that its window shows (the candidate bar then reads the licence state);
        // Robolectric's input method window leaves it at GONE.
        harness.inputView.dispatchWindowVisibilityChanged(View.VISIBLE);
        // Simulates a real tap with a down then an up event at point (1, 1), using the same
        // timestamp and no meta state.
        View button = ime.candidateBar.voiceButton;
        assertTrue(button.isEnabled());
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            button.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1, 1, 0));
        }
        // Runs work the tap posted to the main thread, such as opening the pane and starting to
        // listen, before the pane is returned.
        ShadowLooper.idleMainLooper();
        return ime.candidateBar.voiceRecognitionPane;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 20 seconds; each pass sleeps 20 ms and then idles the main looper, so
        // answers posted from background threads get delivered while the loop waits.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static String firstResult(VoiceRecognitionView voice) {
        // The first result view shows the transcript and also status text such as the transcribing
        // placeholder and error messages.
        return voice.textViews.get(0).getText().toString();
    }

    /** Records one second of audio for Whisper, stops, and waits for the answer in the results list. */
    static VoiceRecognitionView recordForWhisper(ImeHarness harness) throws InterruptedException {
        // Bytes the fake microphone has left to give. Each read returns min(requested, left) and
        // subtracts it, so a 4096-byte read with 32000 left returns 4096 and leaves 27904; once
        // left is 0 every read returns 0.
        AtomicInteger left = new AtomicInteger(32000);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                int n = Math.min(sizeInBytes, left.get());
                left.addAndGet(-n);
                return n;
            }
        });
        VoiceRecognitionView voice = openVoice(harness);
        // With the toggle method, opening the pane starts recording at once, so the button is
        // already checked.
        assertTrue(voice.toggleButton.isChecked());
        // Stops only after all 32000 bytes have been read, then waits until the placeholder is
        // replaced by a result or an error.
        waitFor(() -> left.get() == 0);
        voice.toggleButton.performClick();
        waitFor(() -> !firstResult(voice).equals(voice.getContext().getString(R.string.voice_transcribing)));
        return voice;
    }

    static long chatRequests(OpenAiStandInServer server) {
        // completionCount is a private AtomicLong on the server, read by reflection; it counts
        // chat completion requests, which only the refiner makes.
        return ((AtomicLong) ReflectionHelpers.getField(server, "completionCount")).get();
    }

    @Test
    public void androidRecogniserListensInTheChosenLanguageAndATappedResultIsCommitted() {
        ImeHarness harness = new ImeHarness();
        VoiceRecognitionView voice = openVoice(harness);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        ShadowSpeechRecognizer shadow = shadowOf(recognizer);
        // The recogniser intent must ask for Taiwanese Mandarin in traditional script.
        assertEquals("cmn-Hant-TW", shadow.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("你好", "妳好")));
        shadow.triggerOnResults(results);
        ShadowLooper.idleMainLooper();
        // Each recognised alternative gets its own result view, in the order the recogniser gave
        // them.
        assertEquals(2, voice.textViews.size());
        voice.textViews.get(1).performClick();
        assertEquals("妳好", harness.text());
        // The committed text is also stored first in the static RESULTS list.
        assertEquals("妳好", VoiceRecognitionView.RESULTS.get(0));
    }

    @Test
    public void holdToTalkListensOnlyWhileTheButtonIsHeld() {
        ImeHarness harness = new ImeHarness();
        // With hold-to-talk, opening the pane must not create a recogniser; listening starts only
        // on ACTION_DOWN and ends on ACTION_UP.
        ZhuYinIMESettings.instance.voiceRecordingMethod = "hold";
        VoiceRecognitionView voice = openVoice(harness);
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        long time = SystemClock.uptimeMillis();
        voice.toggleButton.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(voice.listening && voice.toggleButton.isChecked());
        voice.toggleButton.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1, 1, 0));
        assertFalse(voice.toggleButton.isChecked());
    }

    @Test
    public void aBluetoothHeadsetMicIsUsedOnceConnectedAndTheBuiltInOneAfterATimeout() {
        ImeHarness harness = new ImeHarness();
        AudioManager audioManager = (AudioManager) harness.ime.getSystemService(Context.AUDIO_SERVICE);
        ShadowAudioManager audio = shadowOf(audioManager);
        // An SCO input device that is available off call makes the pane wait for a Bluetooth link
        // before it creates a recogniser.
        audio.setInputDevices(List.of(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build()));
        audio.setIsBluetoothScoAvailableOffCall(true);
        VoiceRecognitionView voice = openVoice(harness);
        assertTrue(audioManager.isBluetoothScoOn());
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The connected state makes the pane's receiver start listening and unregister itself,
        // which leaves scoReceiver null.
        harness.ime.sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
        ShadowLooper.idleMainLooper();
        assertTrue(voice.listening);
        assertNull(voice.scoReceiver);

        // The pane's keyboard button closes it; the next one waits for a link that never comes.
        ((ViewGroup) voice.getChildAt(0)).getChildAt(0).performClick();
        // Closing the pane must turn SCO back off.
        assertFalse(audioManager.isBluetoothScoOn());
        VoiceRecognitionView again = openVoice(harness);
        assertFalse(again.listening);
        // Moves the main looper's clock forward by the timeout, so the pane gives up on the
        // headset and listens with the built-in microphone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VoiceRecognitionView.SCO_TIMEOUT_MS));
        assertTrue(again.listening);
        assertNull(again.scoReceiver);
    }

    @Test
    public void whisperTranscribesTheRecordingWithTheUsersModelLanguageAndPrompt() throws Exception {
        ImeHarness harness = new ImeHarness();
        ZhuYinIMESettings.instance.useOpenaiWhisper = true;
        ZhuYinIMESettings.instance.openaiApiKey = "sk-test";
        VoiceRecognitionView voice = recordForWhisper(harness);
        assertEquals(TRANSCRIPT, firstResult(voice));
        // Without the refiner, the transcript is shown without any chat request.
        assertEquals(0, chatRequests(server));
        voice.textViews.get(0).performClick();
        assertEquals(TRANSCRIPT, harness.text());
    }

    @Test
    public void theRefinerRewritesTheTranscriptWithTheChosenChatModel() throws Exception {
        ImeHarness harness = new ImeHarness();
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        settings.useOpenaiWhisper = true;
        settings.openaiApiKey = "sk-test";
        settings.isAiRefinerEnabled = true;
        VoiceRecognitionView voice = recordForWhisper(harness);
        // The stand-in's chat answers with the user's text unchanged.
        assertEquals(TRANSCRIPT, firstResult(voice));
        // With the refiner on, exactly one chat request is made for the single transcript.
        assertEquals(1, chatRequests(server));
    }

    @Test
    public void failuresShowTheirMessageAndCommitNothing() throws Exception {
        ImeHarness harness = new ImeHarness();
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        settings.useOpenaiWhisper = true;
        // An empty key yields the no-key message instead of a network call.
        settings.openaiApiKey = "";
        VoiceRecognitionView voice = recordForWhisper(harness);
        assertEquals(voice.getContext().getString(R.string.voice_no_api_key), firstResult(voice));

        settings.openaiApiKey = "sk-test";
        // Sending requests to an unknown path makes the server answer 404, which the pane reports
        // in a message starting with "OpenAI".
        System.setProperty("openai.baseUrl", baseUrl + "/nowhere");
        voice.toggleButton.performClick();
        ShadowLooper.idleMainLooper();
        voice.toggleButton.performClick();
        waitFor(() -> firstResult(voice).startsWith("OpenAI"));
        assertTrue(firstResult(voice), firstResult(voice).contains("404"));
        // Tapping an error message leaves the text field empty.
        voice.textViews.get(0).performClick();
        assertEquals("", harness.text());
    }

    @Test
    public void voiceSettingsFillTheRefinerModelsFromTheApiAndRevertToDefaults() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // As the launcher does before the settings open.
        ZhuYinIMESettings.initInstance(app, PreferenceManager.getDefaultSharedPreferences(app));
        // A model picked from an earlier fetched list, not among the defaults.
        ZhuYinIMESettings.instance.setAiRefinerModel("o3-mini");
        // setup() takes the activity through create, start and resume, so the main settings
        // fragment is attached.
        ZhuYinIMESettingsActivity activity = Robolectric.buildActivity(ZhuYinIMESettingsActivity.class).setup().get();
        PreferenceFragmentCompat main = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Clicking the entry swaps the voice settings fragment into android.R.id.content.
        main.findPreference("voice_input_settings").performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ZhuYinIMEVoiceSettingsFragment voice = (ZhuYinIMEVoiceSettingsFragment) shown;
        EditTextPreference key = voice.findPreference("openai_api_key");
        ListPreference models = voice.findPreference("ai_refiner_model");
        assertEquals(activity.getString(R.string.pref_openai_api_key_summary), key.getSummary());
        // A saved model outside the defaults must still show as the selected value.
        assertEquals("o3-mini", models.getValue());

        // callChangeListener runs the fragment's listener as if a key had been entered; it returns
        // true when the key is accepted. Accepting it starts fetching the model list, so the test
        // waits until three entries arrive.
        assertTrue(key.callChangeListener("sk-test"));
        waitFor(() -> models.getEntryValues().length == 3);
        // Chat models only, newest first.
        assertArrayEquals(new CharSequence[]{"gpt-4.1-mini", "gpt-4o-mini", "o3-mini"}, models.getEntryValues());
        // The saved model appears in the fetched list, so it is kept.
        assertEquals("o3-mini", ZhuYinIMESettings.instance.aiRefinerModel);
        // The fetched list is cached as one comma-joined string in a separate preferences file.
        assertEquals("gpt-4.1-mini,gpt-4o-mini,o3-mini", activity.getSharedPreferences("openai_models_cache",
                Context.MODE_PRIVATE).getString("cached_chat_models", null));

        // Reverting to defaults clears the API key to null and restores the key's default summary.
        voice.findPreference(activity.getString(R.string.pref_voice_revert_defaults_key)).performClick();
        assertNull(ZhuYinIMESettings.instance.openaiApiKey);
        assertEquals(activity.getString(R.string.pref_openai_api_key_summary), key.getSummary());
    }
}
