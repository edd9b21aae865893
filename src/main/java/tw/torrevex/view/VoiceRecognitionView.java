/*
 * Runs one voice session at a time. handleRecognitionStart clears the results, may wait for a
 * Bluetooth SCO link, then calls startRecording and startVolumeMonitoring. handleRecognitionStop
 * ends either Android's recogniser, whose answer arrives in onResults or onError, or the raw
 * recording, which finishRecording wraps as WAV and transcribe sends off on a single background
 * thread. Every result or error comes back to the main thread through showResults, which rebuilds
 * the tappable list. The volatile fields recording and level are shared with the recording thread;
 * level is also fed by onRmsChanged and read every 100 ms by the volume task. stop discards a
 * session, and releaseAll also frees the recogniser and the executor.
 */
package tw.torrevex.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.openai.client.OpenAIClient;
import com.openai.client.okhttp.OpenAIOkHttpClient;
import com.openai.core.MultipartField;
import com.openai.errors.OpenAIIoException;
import com.openai.errors.OpenAIServiceException;
import com.openai.models.audio.transcriptions.TranscriptionCreateParams;
import com.openai.models.chat.completions.ChatCompletionCreateParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.R;
import tw.torrevex.preference.ZhuYinIMESettings;
import unnamed.CandidateTouchListener;
import unnamed.CheckedChangeDispatcher;
import unnamed.ClickDispatcher2;
import unnamed.ImeClickListener;
import unnamed.TouchDispatcher;
import unnamed.VoiceRecognitionTask;
import unnamed.ZhuYinClickListener;

/**
 * The voice input pane over the keyboard: a record button (toggle, or hold to talk, as the voice
 * settings choose), the volume, and the list of results, where a tap commits the text. The speech
 * is recognised by Android's SpeechRecognizer in the chosen language, or, with OpenAI Whisper on,
 * recorded here and sent to OpenAI's transcription endpoint, then rewritten by the AI refiner when
 * it is on. A connected Bluetooth headset's microphone is used when its SCO link comes up in time,
 * else the built-in one.
 */
public class VoiceRecognitionView extends LinearLayout implements RecognitionListener {
    /**
     * Lists the listeners read: the results shown now (sharedList), the texts committed, newest first
     * (RESULTS); the listeners only read ENTRIES and ITEMS, and nothing fills them.
     */
    public static final List<CharSequence> RESULTS = new ArrayList<>();
    /**
     * Each showResults call clears this and refills it with the texts passed in, so it is empty
     * while the earlier results are on offer.
     */
    public static final List<CharSequence> sharedList = new ArrayList<>();
    public static final List<CharSequence> ENTRIES = new ArrayList<>();
    public static final List<CharSequence> ITEMS = new ArrayList<>();

    /**
     * 16 kHz mono 16-bit PCM is 32000 bytes a second, so MAX_AUDIO_BYTES caps a Whisper recording
     * at 1,920,000 bytes, one minute; SCO_TIMEOUT_MS is how long handleRecognitionStart waits for
     * the headset link.
     */
    static final int SAMPLE_RATE = 16000;
    static final int MAX_AUDIO_BYTES = SAMPLE_RATE * 2 * 60;
    static final int SCO_TIMEOUT_MS = 4000;

    public final ZhuYinIME ime;
    public final CompoundButton toggleButton;
    public final List<TextView> textViews = new ArrayList<>();
    final LinearLayout resultsLayout;
    final ProgressBar volumeBar;
    final AudioManager audioManager;
    /**
     * Handler on the main thread: background work posts its results through it, and it runs the
     * volume task.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Has a single worker thread, so transcriptions run one after another and never overlap;
     * releaseAll shuts it down.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    SpeechRecognizer speechRecognizer;
    /**
     * True from startListening until onResults, onError or stop; it guards the stopListening and
     * cancel calls.
     */
    boolean listening;
    AudioRecord audioRecord;
    Thread recordThread;
    ByteArrayOutputStream pcm;
    /**
     * Volatile because the recording thread reads recording and writes level, while the main
     * thread writes recording and reads level.
     */
    volatile boolean recording;
    volatile int level;
    BroadcastReceiver scoReceiver;
    /**
     * Set when handleRecognitionStart starts SCO, so stopSco turns SCO off only if it was started,
     * and only once.
     */
    boolean scoStarted;
    Runnable scoTimeout, volumeTask;

    public VoiceRecognitionView(ZhuYinIME ime) {
        super(ime);
        this.ime = ime;
        audioManager = (AudioManager) ime.getSystemService(Context.AUDIO_SERVICE);
        setOrientation(VERTICAL);
        // Solid, so the keyboard under the pane does not show through.
        setBackgroundColor(0xFFECEFF1);
        LinearLayout bar = new LinearLayout(ime);
        addView(bar);
        Button keyboard = button(bar, "⌨");
        keyboard.setOnClickListener(new ImeClickListener(ime, 0));
        button(bar, "◀").setOnTouchListener(new CandidateTouchListener(this, 21));
        ToggleButton toggle = new ToggleButton(ime);
        toggle.setTextOn(ime.getString(R.string.voice_stop));
        toggle.setTextOff(ime.getString(R.string.voice_start));
        toggle.setChecked(false);
        // The record toggle takes twice the width of each side button.
        bar.addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        toggleButton = toggle;
        button(bar, "▶").setOnTouchListener(new CandidateTouchListener(this, 22));
        button(bar, "⏎").setOnClickListener(new ImeClickListener(ime, 1));
        volumeBar = new ProgressBar(ime, null, android.R.attr.progressBarStyleHorizontal);
        addView(volumeBar);
        ScrollView scroll = new ScrollView(ime);
        resultsLayout = new LinearLayout(ime);
        resultsLayout.setOrientation(VERTICAL);
        scroll.addView(resultsLayout);
        // Zero height with weight 1 lets the results scroll take all the height left under the bar
        // and the volume bar.
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Starts in the empty state: one blank line, followed by any texts committed earlier.
        showResults(Collections.emptyList(), false);
        // In hold mode the toggle is driven by touches and gets no checked-change listener; in
        // toggle mode it is the checked changes that are listened for.
        if ("hold".equals(ZhuYinIMESettings.instance.voiceRecordingMethod)) {
            toggleButton.setOnTouchListener(new TouchDispatcher(this, 3));
        } else {
            toggleButton.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 1));
            // Toggle recording starts as soon as the pane shows.
            post(new VoiceRecognitionTask(this, 1));
        }
    }

    private Button button(LinearLayout bar, String label) {
        Button button = new Button(getContext());
        button.setText(label);
        bar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Shows the texts as the results a tap commits; an error is one line that commits nothing. With
     * no text, the texts committed earlier are offered instead.
     */
    void showResults(List<? extends CharSequence> texts, boolean error) {
        resultsLayout.removeAllViews();
        textViews.clear();
        sharedList.clear();
        sharedList.addAll(texts);
        // An empty list still yields one blank line, so textViews is never empty after this call;
        // the tag is "error" for an error line and null otherwise.
        for (CharSequence text : texts.isEmpty() ? Collections.singletonList("") : texts) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setTextSize(20);
            view.setTextColor(error ? 0xFFB00020 : 0xFF000000);
            view.setPadding(24, 16, 24, 16);
            view.setTag(error ? "error" : null);
            view.setOnClickListener(new ClickDispatcher2(this, 5));
            resultsLayout.addView(view);
            textViews.add(view);
        }
        // Only the empty state lists the earlier committed texts, newest first, as buttons under
        // the blank line.
        if (texts.isEmpty()) {
            for (CharSequence text : RESULTS) {
                Button earlier = new Button(getContext());
                earlier.setText(text);
                earlier.setOnClickListener(new ZhuYinClickListener(ime, this, 1));
                resultsLayout.addView(earlier);
            }
        }
    }

    void showError(String message) {
        showResults(Collections.singletonList(message), true);
    }

    public void handleRecognitionStart() {
        showResults(Collections.emptyList(), false);
        AudioDeviceInfo headset = null;
        // If several SCO inputs are listed, the last one found wins; the device is only checked
        // for presence and is never passed on.
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) headset = device;
        }
        // With no SCO input, or when SCO cannot run outside a call, recording starts at once on
        // the default microphone.
        if (headset == null || !audioManager.isBluetoothScoAvailableOffCall()) {
            startRecording();
            startVolumeMonitoring();
            return;
        }
        // The headset's microphone is used once its SCO link is up; an error or a timeout falls
        // back to the built-in one.
        scoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as an error.
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
                if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    // On connect, the timeout is cancelled and the receiver unregistered before
                    // recording starts, so later state broadcasts cannot start a second recording.
                    removeCallbacks(scoTimeout);
                    unregisterScoReceiver();
                    startRecording();
                    startVolumeMonitoring();
                } else if (state == AudioManager.SCO_AUDIO_STATE_ERROR) {
                    // On error, the timeout is cancelled and a task is posted instead of falling
                    // back inline; the receiver stays registered until unregisterScoReceiver is
                    // next called.
                    removeCallbacks(scoTimeout);
                    post(new VoiceRecognitionTask(VoiceRecognitionView.this, 0));
                }
            }
        };
        ContextCompat.registerReceiver(getContext(), scoReceiver,
                new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED), ContextCompat.RECEIVER_EXPORTED);
        // Set before SCO starts, so a later stopSco or stop undoes it even if the link never comes
        // up.
        scoStarted = true;
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        scoTimeout = new VoiceRecognitionTask(this, 2);
        // This task runs if neither broadcast cancels it within 4000 ms.
        postDelayed(scoTimeout, SCO_TIMEOUT_MS);
    }

    public void fallBackToDeviceMic() {
        // Both teardown calls do nothing when their work is already done, so recording then starts
        // on the built-in microphone whatever state SCO was left in.
        unregisterScoReceiver();
        stopSco();
        Log.w("VoiceRecognitionView", "Bluetooth SCO failed, falling back to built-in mic");
        startRecording();
        startVolumeMonitoring();
    }

    public void unregisterScoReceiver() {
        if (scoReceiver != null) {
            // The field is nulled after unregistering so a second call does nothing; Android
            // throws if the same receiver is unregistered twice.
            getContext().unregisterReceiver(scoReceiver);
            scoReceiver = null;
        }
    }

    void stopSco() {
        if (scoStarted) {
            scoStarted = false;
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    /** Android's recogniser listens in the chosen language, or the microphone is recorded for Whisper. */
    public void startRecording() {
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        // On the recogniser path, the recogniser is created once and reused across sessions until
        // releaseAll destroys it.
        if (!settings.useOpenaiWhisper) {
            if (speechRecognizer == null) {
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
                speechRecognizer.setRecognitionListener(this);
            }
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, settings.voiceInputLanguage);
            // Up to five alternatives can come back in onResults, and each is shown as its own
            // line.
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
            listening = true;
            speechRecognizer.startListening(intent);
            return;
        }
        // getMinBufferSize returns a negative code for an unsupported format. The 3200-byte floor,
        // 100 ms of 16 kHz 16-bit audio, keeps the buffer positive and at least that long.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 3200);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            Log.e("VoiceRecognitionView", "Cannot record", e);
            if (audioRecord != null) audioRecord.release();
            audioRecord = null;
            showError(getContext().getString(R.string.voice_mic_unavailable));
            return;
        }
        // These locals are captured by the thread, so it keeps using this session's recorder and
        // buffer even after the fields change.
        final AudioRecord record = audioRecord;
        final ByteArrayOutputStream out = pcm = new ByteArrayOutputStream();
        recording = true;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[size];
            int read;
            // The loop ends when recording is cleared, when read returns zero or an error code, or
            // once a minute is stored; the last write can overshoot MAX_AUDIO_BYTES by up to one
            // buffer.
            while (recording && out.size() < MAX_AUDIO_BYTES && (read = record.read(buffer, 0, buffer.length)) > 0) {
                out.write(buffer, 0, read);
                int peak = 0;
                for (int i = 0; i + 1 < read; i += 2) {
                    // Samples are little-endian: the low byte is masked and the high byte
                    // sign-extended. The chunk's peak then scales to 0 through 100, so a peak of
                    // 16384 gives 16384 * 100 / 32768 = 50.
                    peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
                }
                level = peak * 100 / 32768;
            }
        }, "VoiceRecording");
        recordThread.start();
    }

    public void startVolumeMonitoring() {
        // Removing the old task first keeps a repeated call from running two update loops.
        handler.removeCallbacks(volumeTask);
        volumeTask = new Runnable() {
            @Override
            public void run() {
                volumeBar.setProgress(level);
                // The task reschedules itself every 100 ms only while the toggle is checked, so
                // unchecking the toggle ends the loop.
                if (toggleButton.isChecked()) handler.postDelayed(this, 100);
            }
        };
        handler.post(volumeTask);
    }

    /** Ends the recording: Android's recogniser then answers; Whisper's audio is sent off. */
    public void handleRecognitionStop() {
        // The volume task, any pending SCO timeout and the receiver are removed first, so no late
        // callback can start a new recording.
        handler.removeCallbacks(volumeTask);
        volumeBar.setProgress(0);
        removeCallbacks(scoTimeout);
        unregisterScoReceiver();
        // Android's recogniser still answers after this call, later, through onResults or onError.
        if (listening) speechRecognizer.stopListening();
        byte[] audio = audioRecord != null ? finishRecording() : null;
        // SCO is stopped only after finishRecording has stopped and joined the recorder; audio is
        // null on the recogniser path, so only Whisper recordings are transcribed.
        stopSco();
        if (audio != null) transcribe(audio);
    }

    /** Stops the recording and returns it as a WAV file. */
    byte[] finishRecording() {
        // Clearing the flag ends the thread's loop, stop unblocks a pending read, and join waits
        // up to one second so pcm is complete before it is copied.
        recording = false;
        try {
            audioRecord.stop();
            recordThread.join(1000);
        } catch (IllegalStateException | InterruptedException e) {
            Log.w("VoiceRecognitionView", "Stopping the recording", e);
        }
        audioRecord.release();
        audioRecord = null;
        byte[] data = pcm.toByteArray();
        // Builds the 44-byte WAV header: RIFF size 36 plus the data length, a 16-byte fmt chunk
        // (PCM format 1, one channel, 16000 Hz, 32000 bytes a second, 2-byte blocks, 16 bits),
        // then the data chunk. One second of audio, 32000 bytes, gives a 32044-byte file.
        ByteBuffer wav = ByteBuffer.allocate(44 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data.length).put(data);
        return wav.array();
    }

    /** Sends the audio to OpenAI's transcription endpoint, then to the AI refiner when it is on. */
    void transcribe(byte[] wav) {
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        // The settings are copied into finals here on the main thread, so the background task
        // keeps this request's values even if the settings change meanwhile.
        final String key = settings.openaiApiKey;
        if (TextUtils.isEmpty(key)) {
            showError(getContext().getString(R.string.voice_no_api_key));
            return;
        }
        final String model = settings.whisperModel, language = settings.whisperLanguage, prompt = settings.whisperPrompt;
        final boolean refine = settings.isAiRefinerEnabled;
        final String refinerModel = settings.aiRefinerModel, refinerPrompt = settings.aiRefinerPrompt;
        // The progress message is shown as an error line, so tapping it commits nothing.
        showResults(Collections.singletonList(getContext().getString(R.string.voice_transcribing)), true);
        executor.execute(() -> {
            String message;
            // A client is built for each request and closed in finally on every path, the early
            // return on success included.
            OpenAIClient client = OpenAIOkHttpClient.builder().fromEnv().apiKey(key).build();
            try {
                TranscriptionCreateParams.Builder params = TranscriptionCreateParams.builder()
                        .file(MultipartField.<InputStream>builder().value(new ByteArrayInputStream(wav))
                                .filename("speech.wav").contentType("audio/wav").build())
                        .model(model);
                if (!TextUtils.isEmpty(language)) params.language(language);
                if (!TextUtils.isEmpty(prompt)) params.prompt(prompt);
                // The transcription is trimmed; an empty one skips the refiner and ends as the
                // no-match error.
                String text = client.audio().transcriptions().create(params.build()).asTranscription().text().trim();
                if (refine && !text.isEmpty()) {
                    ChatCompletionCreateParams.Builder chat = ChatCompletionCreateParams.builder().model(refinerModel);
                    if (!TextUtils.isEmpty(refinerPrompt)) chat.addSystemMessage(refinerPrompt);
                    // Only the first choice is used, and the Whisper text is kept when that choice
                    // has no content.
                    text = client.chat().completions().create(chat.addUserMessage(text).build())
                            .choices().get(0).message().content().orElse(text).trim();
                }
                final String result = text;
                handler.post(() -> {
                    if (result.isEmpty()) showError(getContext().getString(R.string.voice_no_match));
                    else showResults(Collections.singletonList(result), false);
                });
                return;
            } catch (OpenAIIoException e) {
                message = getContext().getString(R.string.voice_network_error);
            } catch (OpenAIServiceException e) {
                message = getContext().getString(R.string.voice_request_failed, e.statusCode(), e.getMessage());
            } catch (RuntimeException e) {
                message = getContext().getString(R.string.voice_request_failed, 0, e.getMessage());
            } finally {
                client.close();
            }
            Log.w("VoiceRecognitionView", message);
            final String shown = message;
            // UI changes are posted back to the main thread, because this code runs on the
            // executor's thread.
            handler.post(() -> showError(shown));
        });
    }

    public void commitText(CharSequence text) {
        ime.commitText(text);
        saveResult(text);
    }

    /** Keeps a committed text first among the earlier ones. */
    public void saveResult(CharSequence text) {
        String saved = text.toString();
        RESULTS.remove(saved);
        RESULTS.add(0, saved);
        // Committing a text again moves it to the front instead of duplicating it; at 21 entries,
        // the one at index 20, the oldest, is dropped, which keeps 20.
        if (RESULTS.size() > 20) RESULTS.remove(20);
    }

    /** Drops the recording under way without sending it. */
    public void stop() {
        handler.removeCallbacks(volumeTask);
        removeCallbacks(scoTimeout);
        unregisterScoReceiver();
        stopSco();
        if (listening) {
            listening = false;
            speechRecognizer.cancel();
        }
        if (audioRecord != null) finishRecording();
        // The listener is removed before the toggle is unchecked, so the uncheck does not reach
        // the toggle-mode handler; it stays removed afterwards.
        toggleButton.setOnCheckedChangeListener(null);
        toggleButton.setChecked(false);
    }

    public void releaseAll() {
        stop();
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        // shutdownNow interrupts a running transcription, and the executor takes no more work, so
        // this view cannot transcribe again.
        executor.shutdownNow();
    }

    @Override
    public void onResults(Bundle results) {
        listening = false;
        // The alternatives are shown in the order the bundle lists them.
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts == null || texts.isEmpty()) showError(getContext().getString(R.string.voice_no_match));
        else showResults(texts, false);
        // Unchecking the toggle also stops the volume task from rescheduling.
        toggleButton.setChecked(false);
    }

    @Override
    public void onError(int error) {
        listening = false;
        // No-match and network errors get their own messages; every other code shares the generic
        // recognition error.
        showError(getContext().getString(error == SpeechRecognizer.ERROR_NO_MATCH ? R.string.voice_no_match
                : error == SpeechRecognizer.ERROR_NETWORK ? R.string.voice_network_error : R.string.voice_recognition_error));
        toggleButton.setChecked(false);
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // Maps rmsdB linearly onto 0 to 100: -2 dB and below give 0, 10.5 dB and above give 100,
        // and 5 dB gives (5 + 2) * 8 = 56.
        level = Math.max(0, Math.min(100, (int) ((rmsdB + 2) * 8)));
    }

    @Override public void onReadyForSpeech(Bundle params) {}
    @Override public void onBeginningOfSpeech() {}
    @Override public void onBufferReceived(byte[] buffer) {}
    @Override public void onEndOfSpeech() {}
    @Override public void onPartialResults(Bundle partialResults) {}
    @Override public void onEvent(int eventType, Bundle params) {}
}
