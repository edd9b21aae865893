/*
 * Runs the soft and hardware keyboards of a Zhuyin input method on top of the shared WordComposer,
 * Dictionary and StateMachine instances. onCreate wires the settings, the dictionary files and the
 * composer once; onCreateInputView builds the candidate bar and keyboard views, and onStartInput
 * and onStartInputView pick a mode for each editor. Soft keys arrive through handleKey and
 * hardware keys through onKeyDown and simulateKeyDown; both feed Zhuyin symbols to typePhonetic,
 * which updates the composing text and, once a syllable is finished, looks up candidates.
 * commitCandidate and commitComposingFirst send text to the editor, teach the user dictionary and
 * offer next-phrase suggestions, and resetInput returns to plain typing.
 */
package tw.torrevex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.inputmethodservice.InputMethodService;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import tw.torrevex.core.R;
import tw.torrevex.core.engine.Candidate;
import tw.torrevex.core.engine.CandidateList;
import tw.torrevex.core.engine.CandidateListGroup;
import tw.torrevex.core.engine.Dictionary;
import tw.torrevex.core.engine.WordComposer;
import tw.torrevex.core.state.EventData;
import tw.torrevex.core.state.HkbCandidateSelectionState;
import tw.torrevex.core.state.HkbSuggestedWordState;
import tw.torrevex.core.state.State;
import tw.torrevex.core.state.StateMachine;
import tw.torrevex.core.state.SuggestedWordState;
import tw.torrevex.preference.ZhuYinIMESettings;
import tw.torrevex.preference.ZhuYinIMESettingsActivity;
import tw.torrevex.view.ArrowPaneView;
import tw.torrevex.view.CandidateBar;
import tw.torrevex.view.CandidateDropDownView;
import tw.torrevex.view.CandidateView;
import tw.torrevex.view.ComposingView;
import tw.torrevex.view.EmojiKeyboardView;
import tw.torrevex.view.GlassPane;
import tw.torrevex.view.Keyboard;
import tw.torrevex.view.KeyboardSwitcher;
import tw.torrevex.view.KeyboardView;
import tw.torrevex.view.PreferencePaneView;

import unnamed.OnKeyboardActionListener;

/**
 * The input method: it builds the candidate bar and keyboard, turns keys into Zhuyin syllables,
 * looks them up in the dictionary and commits the chosen candidates to the editor.
 */
public class ZhuYinIME extends InputMethodService implements OnKeyboardActionListener {
    /** Input modes of KeyboardSwitcher.setInputMode. */
    public static final int MODE_QWERTY = 1, MODE_ZHUYIN = 2, MODE_PHONE = 4, MODE_SYMBOLS = 5,
            MODE_SYMBOLS_FULL = 6, MODE_NUMBERS = 7, MODE_SMILEYS = 8, MODE_JAPANESE = 9;
    /** The 大千 arrangement of a hardware keyboard: the characters typed and their Zhuyin symbols. */
    public static final String DAQIAN_KEYS = "1qaz2wsxedcrfv5tgbyhnujm8ik,9ol.0p;/-6347";
    /**
     * Each position pairs with the same position in DAQIAN_KEYS; both strings hold 41 characters.
     * For example, 'q' at index 1 gives ㄆ and '6' at index 37 gives ˊ.
     */
    public static final String DAQIAN_SYMBOLS = "ㄅㄆㄇㄈㄉㄊㄋㄌㄍㄎㄏㄐㄑㄒㄓㄔㄕㄖㄗㄘㄙㄧㄨㄩㄚㄛㄜㄝㄞㄟㄠㄡㄢㄣㄤㄥㄦˊˇˋ˙";
    public static final String TONES = "ˊˇˋ˙";

    /**
     * Set in onCreate. computeFontSizes reads it for the display density and skips the cap while
     * it is null.
     */
    public static ZhuYinIME instance;
    public static String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

    public KeyboardView keyboardView;
    public CandidateBar candidateBar;
    public CandidateView candidateView;
    public CandidateDropDownView candidateDropDownView;
    public View candidateContainerView;
    public ComposingView composingView;
    public GlassPane glassPane;
    public View inputView;
    public KeyboardSwitcher keyboardSwitcher;

    /**
     * Becomes true in onKeyDown when a hardware key is typed, and nothing in this class sets it
     * back. While it is true, candidates start with index 0 selected and the Hkb states are used.
     */
    public boolean directInput;
    public boolean chineseMode = true;
    public boolean suggestEnabled = true;
    public boolean compatEnabled;
    public boolean helpMode;
    public boolean inputViewShown;
    public boolean windowShown;
    public boolean windowVisible;
    public boolean tvRemoteActive;
    /**
     * 0 means the keyboard keys hold the D-pad focus, 1 the candidate bar buttons, 2 the
     * candidates; isSymPadMode tests for 3.
     */
    public int focusMode;
    public boolean shiftLocked;
    public boolean isZhuYinKeyboard = true;
    /** The mode of the keyboard for the current editor: MODE_ZHUYIN, MODE_QWERTY or MODE_PHONE. */
    public int inputMode = MODE_ZHUYIN;
    /**
     * Starts empty so that inputType and imeOptions read as 0 until onStartInput stores the real
     * editor's info.
     */
    public EditorInfo editorInfo = new EditorInfo();
    /** The chosen key-click sound (raw/keypress_*), loaded when the choice changes. */
    public SoundPool soundPool;
    public String loadedSoundName;
    public int soundId;

    public static ZhuYinIME getInstance() {
        return instance;
    }

    /**
     * The key font size and the candidate bar height for a keyboard height: the bar takes a sixth
     * of it, and the font half a row, at most maxFontSize dp when that is set.
     */
    public static float[] computeFontSizes(int keyboardHeight, int maxFontSize, boolean portrait) {
        // Example: a 600 px keyboard gives row = 100, so the font is 45 in portrait or 55 in
        // landscape. With maxFontSize 30 at density 2 the cap is 60, so 45 stays.
        float row = keyboardHeight / 6f;
        float font = row * (portrait ? 0.45f : 0.55f);
        if (maxFontSize > 0 && instance != null)
            font = Math.min(font, maxFontSize * instance.getResources().getDisplayMetrics().density);
        return new float[]{font, row};
    }

    @Override
    public void onCreate() {
        // The theme is applied before super.onCreate so that views inflated later use it.
        setTheme(R.style.Theme_ZhuYinIME);
        super.onCreate();
        instance = this;
        // The settings come first because the Dictionary and KeyboardSwitcher built below read
        // ZhuYinIMESettings.instance.
        ZhuYinIMESettings.initInstance(this, PreferenceManager.getDefaultSharedPreferences(this));
        // The constructor copies any missing dictionary files before returning and sets
        // DictionaryHelper.instance, which DictionaryInfo needs when it first opens the database
        // or builds the character map.
        new DictionaryHelper(this);
        DictionaryInfo.instance = new DictionaryInfo();
        // The constructed object is not kept here; the rest of the class reaches the composer
        // through WordComposer.instance.
        new WordComposer(Dictionary.getInstance(ZhuYinIMESettings.instance, DictionaryInfo.instance));
        keyboardSwitcher = new KeyboardSwitcher(this);
        updateLayoutSizes();
    }

    /** Sizes the keyboard and candidate bar for the screen's orientation. */
    public final void updateLayoutSizes() {
        Environment environment = Environment.getInstance();
        environment.updateScreenSize(this);
        // A square screen counts as landscape.
        boolean portrait = environment.screenHeight > environment.screenWidth;
        int height = getKeyboardHeight(!portrait);
        float[] sizes = computeFontSizes(height, 0, portrait);
        // A maxFontSize of 0 leaves the font uncapped here. The returned row height becomes the
        // candidate bar height.
        environment.updateLayout(height, 0, sizes[0], (int) sizes[1]);
    }

    /** A new orientation or screen size gets the keyboard and bar sizes of its own. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The sizes are recomputed before super so that any view rebuilt during the configuration
        // change sees the new values.
        updateLayoutSizes();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateInputView() {
        glassPane = null;
        // The view is inflated without a parent; the framework attaches it when it shows the input
        // view.
        View view = LayoutInflater.from(this).inflate(R.layout.input, null);
        inputView = view;
        candidateBar = view.findViewById(R.id.candidate_bar);
        candidateContainerView = candidateBar;
        CandidateBar bar = candidateBar;
        // The chained assignment stores the same view in the bar and in this service, so both
        // refer to one CandidateView.
        bar.candidateView = candidateView = view.findViewById(R.id.candidate_view);
        candidateView.setImeService(this);
        bar.placeholderView = view.findViewById(R.id.placeholder);
        bar.candidateArea = view.findViewById(R.id.candidate_area);
        bar.scrollControls = view.findViewById(R.id.scroll_controls);
        bar.separatorView = view.findViewById(R.id.separator);
        bar.anchorView = view.findViewById(R.id.anchor);
        bar.expandButton = button(R.id.expand_button);
        bar.scrollBackButton = button(R.id.scroll_back_button);
        bar.scrollForwardButton = button(R.id.scroll_forward_button);
        bar.clearButton = button(R.id.clear_button);
        bar.closeButton = button(R.id.close_button);
        bar.preferencesButton = button(R.id.preferences_button);
        bar.voiceButton = button(R.id.voice_button);
        bar.fanjianButton = button(R.id.fanjian_button);
        bar.leftArrowButton = button(R.id.left_arrow_button);
        bar.rightArrowButton = button(R.id.right_arrow_button);
        bar.arrowPaneButton = button(R.id.arrow_pane_button);
        bar.firstDivider = view.findViewById(R.id.first_divider);
        bar.secondDivider = view.findViewById(R.id.second_divider);
        bar.voiceDivider = view.findViewById(R.id.voice_divider);
        bar.fanjianDivider = view.findViewById(R.id.fanjian_divider);
        bar.arrowDivider = view.findViewById(R.id.arrow_divider);
        bar.arrowDivider2 = view.findViewById(R.id.arrow_divider2);
        bar.thirdDivider = view.findViewById(R.id.third_divider);
        bar.fourthDivider = view.findViewById(R.id.fourth_divider);
        // The drop-down list is created in code rather than inflated; commitCandidate takes its
        // selection first whenever it is shown.
        bar.dropDownView = candidateDropDownView = new CandidateDropDownView(this);
        bar.arrowPane = new ArrowPaneView(this, bar);
        bar.preferencePane = new PreferencePaneView(this, bar);
        keyboardView = view.findViewById(R.id.keyboard_view);
        keyboardView.setOnKeyboardActionListener(this);
        bar.popupView = glassPane.getPopupView();
        composingView = glassPane.getComposingView();
        keyboardSwitcher.setKeyboardView(keyboardView);
        // Clearing the switcher's keyboards drops those built for an earlier view before the new
        // one gets its keyboards.
        keyboardSwitcher.clearKeyboards();
        // The view starts with the Zhuyin keyboard, which setInputMode keeps for a mode it has none for.
        keyboardSwitcher.setNormalKeyboard(keyboardSwitcher.createKeyboard(R.id.mode_normal));
        keyboardView.setKeyboard(keyboardSwitcher.getNormalKeyboard());
        bar.refreshButtons();
        return view;
    }

    /**
     * The candidate bar handles the touch and long-click of every bar button. inputView must be
     * assigned before this runs.
     */
    private ImageButton button(int id) {
        ImageButton button = inputView.findViewById(id);
        button.setOnTouchListener(candidateBar);
        button.setOnLongClickListener(candidateBar);
        return button;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Stored for later use by applyInputType, sendEditorAction and updateShiftKeyState.
        editorInfo = attribute;
        WordComposer.instance.clear();
        // Any composition or suggestion left over from the previous field is dropped without being
        // committed.
        StateMachine.instance.currentState = State.INSTANCE;
        // Number, phone and date fields force MODE_PHONE. Leaving such a field returns to Zhuyin
        // or QWERTY according to chineseMode; any other mode, such as QWERTY in a text field, is
        // kept.
        int type = attribute.inputType & InputType.TYPE_MASK_CLASS;
        if (type == InputType.TYPE_CLASS_NUMBER || type == InputType.TYPE_CLASS_PHONE || type == InputType.TYPE_CLASS_DATETIME)
            inputMode = MODE_PHONE;
        else if (inputMode == MODE_PHONE)
            inputMode = chineseMode ? MODE_ZHUYIN : MODE_QWERTY;
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        // All three flags are set together whenever the input view starts.
        inputViewShown = windowShown = windowVisible = true;
        applyInputType();
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        // The composition is dropped, not committed, when the editor goes away.
        clearComposing();
    }

    @Override
    /** Fullscreen as the keyboard height setting of the orientation asks. */
    public boolean onEvaluateFullscreenMode() {
        Environment environment = Environment.getInstance();
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        // Follows the same orientation test as updateLayoutSizes, so a square screen uses the
        // landscape setting.
        return environment.screenHeight > environment.screenWidth ? settings.portraitFullscreen : settings.landscapeFullscreen;
    }

    /** Shows the keyboard of the current mode for the editor's input type. */
    public void applyInputType() {
        // Before onCreateInputView has run there is no keyboard to change, so nothing happens.
        if (keyboardView == null)
            return;
        int variation = editorInfo.inputType & InputType.TYPE_MASK_VARIATION;
        // Maps the editor's variation to the switcher's keyboard variation: URI to 2, e-mail to 3,
        // short message to 4, anything else to 0.
        int keyboardVariation = variation == InputType.TYPE_TEXT_VARIATION_URI ? 2
                : variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS ? 3
                : variation == InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE ? 4 : 0;
        keyboardSwitcher.setInputMode(inputMode, keyboardVariation, editorInfo.imeOptions);
        keyboardView.setProximityCorrectionEnabled(ZhuYinIMESettings.instance.proximityCorrection);
        candidateBar.updateCandidateVisibility();
        updateShiftKeyState();
    }

    /** Switches to a mode's keyboard; 0 keeps the mode and shows its keyboard again. */
    public void setInputMode(int mode) {
        if (mode != 0) {
            inputMode = mode;
            // chineseMode is true only for MODE_ZHUYIN; any other mode turns it off, and
            // onStartInput uses it to leave phone mode.
            chineseMode = mode == MODE_ZHUYIN;
        }
        applyInputType();
    }

    /** Closes the expand button's list. */
    public void dismissDropDown() {
        candidateBar.popupView.dismiss();
    }

    public void setKeyboardMode(int mode) {
        // Shows a secondary keyboard such as symbols but leaves inputMode and chineseMode
        // unchanged, so code -998 (applyInputType) returns to the mode's own keyboard.
        keyboardSwitcher.setInputMode(mode, keyboardSwitcher.getVariation(), keyboardSwitcher.getOptions());
    }

    public void reloadInputView() {
        // Builds a fresh view hierarchy and then reapplies the current mode, because the new
        // keyboard view starts with the normal keyboard.
        setInputView(onCreateInputView());
        applyInputType();
    }

    public View getContentViewGroup() {
        // Returns null before the first input view is built.
        return inputView == null ? null : (View) inputView.getParent();
    }

    public View getInputView() {
        return inputView;
    }

    // ---- the keyboard's action listener ----

    @Override
    public void onPress(int primaryCode) {
        vibrateKey();
        // The delete key passes -5 and every other key passes 0.
        playKeySound(primaryCode == -5 ? -5 : 0);
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        // Any pending composition is committed first, so it lands before the key's text.
        commitComposingFirst();
        commitText(text);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        handleKey(primaryCode, keyCodes);
    }

    /** Swipe left: drops the composition. */
    @Override
    public void swipeLeft() {
        clearComposing();
    }

    /** Swipe up: hides the keyboard. */
    @Override
    public void swipeUp() {
        requestHideSelf(0);
    }

    /** Swipe down: commits the composition as it is shown. */
    @Override
    public void swipeDown() {
        commitComposingFirst();
    }

    /**
     * Negative codes are commands, each handled and returned from in the switch. Code 10 is Enter.
     * Other codes are characters that either enter the composition or are committed directly.
     */
    public void handleKey(int primaryCode, int[] keyCodes) {
        WordComposer composer = WordComposer.instance;
        switch (primaryCode) {
            case -1:
                handleShift(false);
                return;
            case -101:
                handleShift(true);
                return;
            case -2:
                resetAndOpenSettings();
                return;
            case -5:
                deleteBackward();
                return;
            case -999:
                // Toggles between the Zhuyin and QWERTY keyboards through setInputMode, which also
                // flips chineseMode.
                setInputMode(inputMode == MODE_ZHUYIN ? MODE_QWERTY : MODE_ZHUYIN);
                return;
            case -998:
                applyInputType();
                return;
            case -997:
                setKeyboardMode(MODE_SYMBOLS);
                return;
            case -996:
                setKeyboardMode(MODE_SYMBOLS_FULL);
                return;
            case -995:
            case -993:
                setKeyboardMode(MODE_NUMBERS);
                return;
            case -994:
                setKeyboardMode(MODE_SMILEYS);
                return;
            case -992:
                setKeyboardMode(MODE_JAPANESE);
                return;
            case -989:
                // The fan's emoji node: the emoji keyboard covers the candidate bar and the keyboard.
                candidateBar.emojiKeyboard = new EmojiKeyboardView(this, keyboardView);
                // The emoji view is placed at the bar's top and spans the keyboard's width. Its
                // height is the keyboard's plus the navigation bar's, minus the top inset.
                candidateBar.popupView.showView(candidateBar.emojiKeyboard, 0, candidateBar.getTop(), keyboardView.getWidth(),
                        keyboardView.getHeight() + Environment.getInstance().getNavigationBarHeight() - Environment.getInstance().topInset);
                return;
            case 10:
                // Enter first commits a pending composition. Otherwise it performs the editor's
                // action, and only without one does it type a newline.
                if (!composer.isEmpty()) {
                    commitComposingFirst();
                } else if (!sendEditorAction()) {
                    sendKeyChar('\n');
                }
                return;
            default:
                break;
        }
        // Negative codes not listed above are ignored.
        if (primaryCode < 0)
            return;
        char c = (char) primaryCode;
        // On the Zhuyin keyboard a Zhuyin symbol always joins the composition. Space or a tone
        // does so only while a syllable is still being typed, because only then does it end the
        // syllable.
        if (isZhuYinKeyboard && (isZhuyinSymbol(c) || !composer.getPhonetics().isEmpty() && (c == ' ' || TONES.indexOf(c) >= 0))) {
            typePhonetic(c);
            return;
        }
        // Space with finished syllables and nothing pending picks the first candidate.
        if (c == ' ' && !composer.isEmpty()) {
            commitCandidate(0);
            return;
        }
        // Any other character first commits the composition, so the character follows it in the
        // editor.
        commitComposingFirst();
        Keyboard keyboard = keyboardView == null ? null : keyboardView.getKeyboard();
        if (keyboard != null && keyboard.shifted) {
            // The key types what it shows: its shifted label.
            c = keyboardView.shiftedLabel(String.valueOf(c)).charAt(0);
            // A one-shot shift is released after one character; a locked shift stays on.
            if (!shiftLocked)
                setShifted(false, false);
        }
        commitText(String.valueOf(c));
        // After the commit, the editor may ask for a capital again, for example at the start of a
        // new sentence.
        updateShiftKeyState();
    }

    /** With auto caps on, the English keyboard is shifted where the editor asks for a capital. */
    private void updateShiftKeyState() {
        InputConnection ic = getCurrentInputConnection();
        // This only turns shift on; it never turns an already shifted keyboard off.
        if (ZhuYinIMESettings.instance.autoCaps && ic != null && keyboardSwitcher.isQwertyShowing()
                && !keyboardView.getKeyboard().shifted && ic.getCursorCapsMode(editorInfo.inputType) != 0)
            setShifted(true, false);
    }

    public static boolean isZhuyinSymbol(char c) {
        return c >= '\u3105' && c <= '\u3129';
    }

    /** Adds a Zhuyin symbol or ends the syllable with a tone, then shows its candidates. */
    public void typePhonetic(char c) {
        WordComposer composer = WordComposer.instance;
        if (isZhuyinSymbol(c)) {
            composer.addPhonetic(c);
        } else {
            composer.finishSyllable(c);
        }
        showComposing();
        // Candidates are looked up only once the pending symbols form a finished syllable.
        if (composer.getPhonetics().isEmpty())
            showCandidates();
    }

    public void handleShift(boolean lock) {
        Keyboard keyboard = keyboardView.getKeyboard();
        // Repeated presses cycle from off to shifted, to locked, to off. A lock request always
        // locks; pressing while shifted but unlocked locks; otherwise shift toggles unlocked.
        if (lock || keyboard.shifted && !shiftLocked)
            setShifted(true, true);
        else
            setShifted(!keyboard.shifted, false);
    }

    private void setShifted(boolean shifted, boolean locked) {
        Keyboard keyboard = keyboardView.getKeyboard();
        keyboard.shifted = shifted;
        shiftLocked = locked;
        // Turning shift off resets the shift key's on flag, icon and shiftState by hand, and only
        // when the keyboard has a shift key.
        if (shifted) {
            keyboard.updateShiftKey(locked);
        } else if (keyboard.shiftKey != null) {
            keyboard.shiftKey.on = false;
            keyboard.shiftKey.icon = keyboard.shiftKeyIcon;
            keyboard.shiftState = 0;
        }
        // Redraws every key so the shifted or unshifted labels are shown.
        keyboardView.invalidateAll();
    }

    private boolean sendEditorAction() {
        int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        InputConnection ic = getCurrentInputConnection();
        // Returns false with no connection, with an action of unspecified or none (both at most
        // IME_ACTION_NONE), or when the editor asks for no Enter action; the caller then types a
        // newline.
        if (ic == null || action <= EditorInfo.IME_ACTION_NONE || (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0)
            return false;
        return ic.performEditorAction(action);
    }

    // ---- composing and candidates ----

    public void showComposing() {
        WordComposer composer = WordComposer.instance;
        // The finished syllables' text followed by the symbols still being typed.
        String text = composer.composing.toString() + composer.getPhonetics();
        updateComposingText(0, text);
    }

    /**
     * Shows text as the editor's composing text, which moves with the typed text, and, with the
     * composing area fixed above the candidates (1), in the composing view.
     */
    public void updateComposingText(int cursor, String text) {
        if (composingView != null) {
            composingView.setComposingText(text);
            // The composing view is shown only when the text is not empty and the composing area
            // setting is 1.
            composingView.setVisibility(text.isEmpty() || ZhuYinIMESettings.instance.composingArea != 1 ? View.GONE : View.VISIBLE);
        }
        InputConnection ic = getCurrentInputConnection();
        if (ic != null)
            ic.setComposingText(text, 1);
    }

    public void hideComposingView() {
        // The view stays visible while a composition remains.
        if (composingView != null && WordComposer.instance.isEmpty())
            composingView.setVisibility(View.GONE);
    }

    /** The candidates for the finished syllables: the whole conversion, the phrases, then characters. */
    public List<Candidate> lookupCandidates() {
        WordComposer composer = WordComposer.instance;
        Dictionary dictionary = composer.dictionary;
        ArrayList<Candidate> result = new ArrayList<>();
        List<String> syllables = composer.syllables;
        // Pending symbols with no finished syllable give an empty list.
        if (syllables.isEmpty())
            return result;
        CandidateListGroup group = new CandidateListGroup();
        // Whole-conversion and phrase candidates apply only to two or more syllables. With three
        // syllables the list is the whole conversion, then the phrases over all three, then the
        // characters of the first syllable.
        if (syllables.size() > 1) {
            CandidateList phrases = new CandidateList(group, String.join("", syllables), true);
            dictionary.queryPhraseByCharacters(new ArrayList<>(syllables), phrases);
            // The user's phrases come first in the list, and queryCandidate takes its first.
            composer.phraseCandidateCache.put(phrases.phonetic, phrases);
            Candidate whole = dictionary.queryCandidate(syllables);
            // Candidate.EMPTY marks a conversion that found nothing, so it is left out like null.
            if (whole != null && whole != Candidate.EMPTY)
                result.add(whole);
            addAll(result, phrases);
        }
        CandidateList words = new CandidateList(group, syllables.get(0), true);
        dictionary.queryPhrase(syllables.get(0), words);
        addAll(result, words);
        return result;
    }

    private static void addAll(List<Candidate> result, CandidateList list) {
        // Takes at most 60 entries from each list and stops at the first null. contains skips
        // entries already added from an earlier list.
        for (int i = 0; i < 60; i++) {
            Candidate candidate = list.get(i);
            if (candidate == null)
                break;
            if (!result.contains(candidate))
                result.add(candidate);
        }
    }

    public void showCandidates() {
        List<Candidate> candidates = lookupCandidates();
        // Direct input from a hardware keyboard uses the Hkb selection state, which lets digit
        // keys pick candidates.
        StateMachine.instance.currentState = directInput ? HkbCandidateSelectionState.INSTANCE : State.INSTANCE;
        setCandidates(candidates);
    }

    public void setCandidates(List<? extends Candidate> candidates) {
        if (candidateView != null && candidateView.getParent() != null)
            candidateView.setCandidates(directInput ? 0 : -1, candidates == null || candidates.isEmpty() ? null : candidates);
    }

    /**
     * Commits the candidate at index (arg 0 of a touch: the candidate view's selection) and
     * returns the state that follows: suggestions for the next phrase, or typing.
     */
    public State commitCandidate(int index) {
        // The drop-down's selection wins, then the bar's selection, then the shown candidate at
        // index, then the first fresh lookup. With none of these nothing is committed and plain
        // typing resumes.
        Candidate candidate = candidateDropDownView.isShown() ? candidateDropDownView.getSelectedCandidate() : candidateView.getSelectedCandidate();
        List<Candidate> shown = candidateView.getCandidates();
        if (candidate == null && index < shown.size())
            candidate = shown.get(index);
        if (candidate == null) {
            List<Candidate> candidates = lookupCandidates();
            if (candidates.isEmpty())
                return State.INSTANCE;
            candidate = candidates.get(0);
        }
        WordComposer composer = WordComposer.instance;
        String text = candidate.text;
        // A suggestion consumes no syllables and teaches nothing; it is only committed.
        boolean suggestion = StateMachine.instance.currentState instanceof SuggestedWordState;
        if (!suggestion && !composer.syllables.isEmpty()) {
            // Example: three syllables and a two-character phrase give count = 2. The first two
            // syllables are learned with the phrase, and the third is put back with any pending
            // symbols, so composing continues.
            int count = Math.min(text.length(), composer.syllables.size());
            List<String> used = new ArrayList<>(composer.syllables.subList(0, count));
            learn(text, used);
            ArrayList<String> rest = new ArrayList<>(composer.syllables.subList(count, composer.syllables.size()));
            String typing = composer.getPhonetics();
            // The composer is cleared before it is refilled with only the unused syllables and the
            // retyped pending symbols.
            composer.clear();
            for (String syllable : rest) {
                composer.syllables.add(syllable);
                composer.composing.append(syllable);
            }
            for (char c : typing.toCharArray())
                composer.addPhonetic(c);
        }
        commitText(output(text));
        // While syllables remain, their candidates are shown, and the state showCandidates set is
        // returned.
        if (!composer.isEmpty()) {
            showComposing();
            showCandidates();
            return StateMachine.instance.currentState;
        }
        updateComposingText(0, "");
        // The phrases that follow the last startAssociationLength characters in the field (text as
        // chosen, before any Simplified output), or fewer when those have none.
        int length = ZhuYinIMESettings.instance.startAssociationLength;
        InputConnection ic = getCurrentInputConnection();
        CharSequence before = ic == null ? null : ic.getTextBeforeCursor(length, 0);
        // Example: with a length of 3, "天天氣" before the cursor and "天氣" chosen gives typed =
        // "天天氣". The loop then queries "天天氣", "天氣" and "氣" until one returns phrases.
        String typed = before == null || before.length() < text.length() ? text
                : before.subSequence(0, before.length() - text.length()) + text;
        List<String> next = new ArrayList<>();
        // With suggestions turned off the loop never runs, so next stays empty and plain typing
        // resumes.
        for (int i = Math.max(0, typed.length() - length);
                ZhuYinIMESettings.instance.showSuggestions && next.isEmpty() && i < typed.length(); i++)
            next = composer.queryAssociations(typed.substring(i));
        if (next.isEmpty()) {
            setCandidates(null);
            return State.INSTANCE;
        }
        ArrayList<Candidate> suggestions = new ArrayList<>();
        for (String phrase : next) {
            Candidate c = Candidate.create(phrase);
            // The flag marks the candidate as a next-phrase suggestion rather than a conversion of
            // typed syllables.
            c.forecasting = true;
            suggestions.add(c);
        }
        setCandidates(suggestions);
        // The suggestion state makes the next commitCandidate skip learning, and the next key
        // dismisses the suggestions.
        return directInput ? HkbSuggestedWordState.INSTANCE : SuggestedWordState.INSTANCE;
    }

    /** Counts a chosen word or phrase in the user's dictionary. */
    private void learn(String text, List<String> syllables) {
        // Only an exact match of characters and syllables is learned; one syllable becomes a user
        // word, more become a user phrase of type "U".
        if (text.length() != syllables.size() || WordComposer.isExcluded(text))
            return;
        Dictionary dictionary = WordComposer.instance.dictionary;
        char[][] phones = new char[syllables.size()][];
        for (int i = 0; i < phones.length; i++)
            phones[i] = WordComposer.toPhonetics(syllables.get(i));
        if (phones.length == 1)
            dictionary.addUserWord(text, phones[0]);
        else
            dictionary.addUserPhrase(text, phones, "U");
        // Marks the composer as holding unsaved learning.
        WordComposer.instance.dirty = true;
    }

    /** The text as the editor gets it: Simplified when the 繁/簡 button is on 簡. */
    public String output(String text) {
        // Only mode 2 converts; any other value passes the text through unchanged.
        if (ZhuYinIMESettings.instance.fanJianMode == 2)
            return WordComposer.instance.dictionary.convertToSimplified(text);
        return text;
    }

    /** Commits the composition's best conversion (or its symbols when it has none). */
    public void commitComposingFirst() {
        WordComposer composer = WordComposer.instance;
        // With nothing composed, this only dismisses any shown suggestions.
        if (composer.isEmpty()) {
            if (StateMachine.instance.currentState instanceof SuggestedWordState)
                resetInput();
            return;
        }
        // Symbols without a finished syllable are committed as raw Zhuyin.
        if (composer.syllables.isEmpty()) {
            commitText(composer.getPhonetics());
        } else {
            Candidate whole = composer.syllables.size() > 1 ? composer.dictionary.queryCandidate(composer.syllables) : null;
            List<Candidate> candidates = lookupCandidates();
            // The whole conversion is preferred, then the first candidate, then the composing text
            // itself.
            String text = whole != null && whole != Candidate.EMPTY ? whole.text
                    : candidates.isEmpty() ? composer.composing.toString() : candidates.get(0).text;
            commitText(output(text));
        }
        // Clears the composer and candidates so the next key starts a new composition.
        resetInput();
    }

    public void commitText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        // Without a connection the text is dropped. The value 1 places the cursor after the text.
        if (ic != null)
            ic.commitText(text, 1);
    }

    /** Commits each character of text as typed. */
    public void commitSequence(String text) {
        commitText(text);
    }

    public void deleteBackward() {
        WordComposer composer = WordComposer.instance;
        // Backspace first edits the composition. Candidates are cleared once it is empty or while
        // a syllable is unfinished, and refreshed otherwise.
        if (!composer.isEmpty()) {
            composer.deleteLast();
            showComposing();
            if (composer.isEmpty() || !composer.getPhonetics().isEmpty())
                setCandidates(null);
            else
                showCandidates();
            return;
        }
        // Backspace dismisses suggestions and still deletes in the editor.
        if (StateMachine.instance.currentState instanceof SuggestedWordState) {
            resetInput();
        }
        InputConnection ic = getCurrentInputConnection();
        if (ic == null)
            return;
        CharSequence selected = ic.getSelectedText(0);
        // A selection is replaced with nothing; otherwise a DEL key event deletes one character.
        if (selected != null && selected.length() > 0)
            ic.commitText("", 1);
        else
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
    }

    public void finishComposing() {
        InputConnection ic = getCurrentInputConnection();
        // Keeps the composing text in the editor as typed, whereas clearComposing blanks it.
        if (ic != null)
            ic.finishComposingText();
        WordComposer.instance.clear();
        hideComposingView();
    }

    public void clearComposing() {
        WordComposer.instance.clear();
        // Blanking the composing text removes the uncommitted text from the editor.
        updateComposingText(0, "");
        resetInput();
    }

    /** Drops the candidates and suggestions and returns to plain typing. */
    public void resetInput() {
        WordComposer.instance.clear();
        if (composingView != null)
            composingView.setVisibility(View.GONE);
        StateMachine.instance.currentState = State.INSTANCE;
        setCandidates(null);
    }

    public void switchView(int mode) {
        setKeyboardMode(mode);
    }

    // ---- hardware keyboard ----

    public boolean isHardKeyboardPresented() {
        return getResources().getConfiguration().keyboard == Configuration.KEYBOARD_QWERTY;
    }

    public boolean isDirectInputMode() {
        return directInput;
    }

    public boolean isSoftKeyboardInChineseMode() {
        return !directInput && isZhuYinKeyboard;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (handleDpad(keyCode, event))
            return true;
        // A printing key from a real device (id 0 or above), or Delete, Space or Enter, switches
        // to direct input. The && binds before the ||.
        if (event.getDeviceId() >= 0 && event.isPrintingKey() || keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_ENTER)
            directInput = true;
        // Keys that simulateKeyDown does not consume go on to the framework's handling.
        if (directInput && simulateKeyDown(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // D-pad releases are consumed the same way as presses, so the editor never sees half of a
        // pair.
        return handleDpad(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    /**
     * A TV remote's D-pad over the shown keyboard: in focus mode 0 it moves the selected key and its
     * centre presses it; past the top row the focus goes to the candidates (mode 2), where left and
     * right choose one, the centre picks it and down returns to the keys; from the bar's buttons
     * (mode 1) down returns to the keys.
     */
    public boolean handleDpad(int keyCode, KeyEvent event) {
        // Acts only on a TV with the keyboard shown, and only for the five D-pad keys, up through
        // centre.
        if (!detectAndroidTv() || keyboardView == null || !keyboardView.isShown()
                || keyCode < KeyEvent.KEYCODE_DPAD_UP || keyCode > KeyEvent.KEYCODE_DPAD_CENTER)
            return false;
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        if (focusMode == 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                keyboardView.simulateTouch(down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP);
            else if (down && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                keyboardView.moveSelectionLeft();
            else if (down && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                keyboardView.moveSelectionRight();
            else if (down && keyCode == KeyEvent.KEYCODE_DPAD_UP)
                keyboardView.moveSelectionUp();
            else if (down)
                keyboardView.moveSelectionDown();
            return true;
        }
        // Other focus modes, such as 3, leave the key to the framework.
        if (focusMode != 1 && focusMode != 2)
            return false;
        // In modes 1 and 2, releases are consumed without further action.
        if (!down)
            return true;
        if (focusMode == 2 && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            int index = candidateView.selectedIndex + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
            // A move past either end is ignored; for example, LEFT at index 0 gives -1 and changes
            // nothing.
            if (index >= 0 && index < candidateView.getContentSize()) {
                candidateView.selectedIndex = index;
                candidateView.invalidate();
            }
        } else if (focusMode == 2 && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The pick goes through the state machine like a touch, and the focus returns to the
            // keys with no candidate selected.
            StateMachine.instance.dispatch(new EventData(EventData.CANDIDATE_PICKED, candidateView.getSelectedIndex()));
            candidateView.selectedIndex = -1;
            setFocusMode(0);
            keyboardView.invalidateAll();
        } else if (focusMode == 2 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            candidateView.commitSelectedToKeyboard();
        } else if (focusMode == 1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            View button = candidateBar.selectedDpadButton;
            candidateBar.selectedDpadButton = null;
            candidateBar.highlightButton(button);
            setFocusMode(0);
            keyboardView.invalidateAll();
        }
        return true;
    }

    /**
     * A hardware key in Chinese mode: a 大千 key types its Zhuyin symbol or tone, a number picks a
     * candidate shown with labels, shift+space switches Chinese and English.
     */
    public boolean simulateKeyDown(int keyCode, KeyEvent event) {
        WordComposer composer = WordComposer.instance;
        // Shift+Space toggles the language even in English mode and commits any composition first.
        if (keyCode == KeyEvent.KEYCODE_SPACE && event.isShiftPressed()) {
            chineseMode = !chineseMode;
            commitComposingFirst();
            return true;
        }
        // In English mode every other key goes to the editor unchanged.
        if (!chineseMode)
            return false;
        State state = StateMachine.instance.currentState;
        // The character is read without meta state, so Shift does not change which 大千 key is
        // matched.
        int ch = event.getUnicodeChar(0);
        // Digits pick candidates only while finished syllables await a choice, or while
        // suggestions are shown, and only when candidates are on screen.
        boolean choosing = (state == HkbCandidateSelectionState.INSTANCE && composer.getPhonetics().isEmpty() && !composer.isEmpty()
                || state == HkbSuggestedWordState.INSTANCE) && candidateView != null && candidateView.getContentSize() > 0;
        if (choosing && ch >= '1' && ch <= '9') {
            Candidate candidate = candidateView.candidateForKey(ch);
            if (candidate != null) {
                StateMachine.instance.dispatch(new EventData(EventData.CANDIDATE_PICKED, candidateView.getSelectedIndex()));
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // With nothing composed and no suggestions, Delete goes to the editor.
            if (composer.isEmpty() && !(state instanceof SuggestedWordState))
                return false;
            deleteBackward();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (composer.isEmpty())
                return false;
            commitComposingFirst();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            // Space ends a pending syllable, picks the first candidate for finished syllables, and
            // otherwise clears state and is typed normally.
            if (!composer.getPhonetics().isEmpty()) {
                typePhonetic(' ');
            } else if (!composer.isEmpty()) {
                StateMachine.instance.dispatch(new EventData(EventData.CANDIDATE_PICKED, 0));
            } else {
                resetInput();
                return false;
            }
            return true;
        }
        // Letters are lowercased before the 大千 lookup; a key with no character gives -1.
        int index = ch == 0 ? -1 : DAQIAN_KEYS.indexOf(Character.toLowerCase((char) ch));
        if (index < 0) {
            // A printed character outside the 大千 keys, such as '[', commits the composition and
            // then reaches the editor.
            if (ch != 0)
                commitComposingFirst();
            return false;
        }
        // A new Zhuyin key dismisses the suggestions before composing starts.
        if (state instanceof SuggestedWordState)
            resetInput();
        char symbol = DAQIAN_SYMBOLS.charAt(index);
        // A tone key with no syllable in progress is typed as its plain character, for example '6'
        // for a number.
        if (TONES.indexOf(symbol) >= 0 && composer.getPhonetics().isEmpty())
            return false;
        typePhonetic(symbol);
        return true;
    }

    // ---- modes, feedback, geometry ----

    public boolean detectAndroidTv() {
        // Used as the test for TV devices in handleDpad.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public boolean isCandidateFocusMode() {
        return focusMode == 2;
    }

    public void setFocusMode(int mode) {
        focusMode = mode;
    }

    public boolean isHelpActive() {
        return helpMode;
    }

    public boolean isSymPadMode() {
        return focusMode == 3;
    }

    public void playKeySound(int keyCode) {
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        // A volume of 0 or less plays nothing and loads nothing.
        if (settings.volume <= 0)
            return;
        // As the sound dialog loads it: the standard entry is keypress_standard, another name keypress_<name>.
        String name = settings.soundName == null || settings.soundName.equals(getString(R.string.pref_sound_name_standard))
                ? "standard" : settings.soundName.toLowerCase(java.util.Locale.ROOT);
        // After the sound choice changes, the first press only starts loading. The load listener
        // then plays that sample once, ignoring any earlier load whose id is no longer soundId.
        if (!name.equals(loadedSoundName)) {
            if (soundPool == null) {
                // Up to two clicks can sound at once.
                soundPool = new SoundPool.Builder().setMaxStreams(2).build();
                // The key that loads a sample hears it once the sample is ready.
                soundPool.setOnLoadCompleteListener((pool, id, status) -> {
                    if (status == 0 && id == soundId)
                        playKeySound(0);
                });
            }
            int resId = R.raw.keypress_standard;
            try {
                // Looks up the raw resource by field name, for example keypress_standard for
                // "standard".
                resId = R.raw.class.getField("keypress_" + name).getInt(null);
            } catch (ReflectiveOperationException e) {
                // An unknown name keeps the standard click.
            }
            soundId = soundPool.load(this, resId, 1);
            loadedSoundName = name;
            return;
        }
        // The volume setting is a percentage; 50 plays at 0.5 on both channels, once, at normal
        // rate.
        soundPool.play(soundId, settings.volume / 100f, settings.volume / 100f, 1, 0, 1f);
    }

    public void vibrateKey() {
        int duration = ZhuYinIMESettings.instance.vibrateDuration;
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A duration of 0 or less turns vibration off.
        if (duration > 0 && vibrator != null)
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    public void vibrateAndPlayClick() {
        vibrateKey();
        playKeySound(0);
    }

    public int getScreenWidth() {
        return Environment.getInstance().getScreenWidth();
    }

    /** The height of the system navigation bar in the given orientation. */
    public int getNavigationBarHeight(boolean portrait) {
        int id = getResources().getIdentifier(portrait ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
        // A missing resource gives 0.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** The stored keyboard height for the orientation, or the default share of the screen. */
    public int getKeyboardHeight(boolean landscape) {
        ZhuYinIMESettings settings = ZhuYinIMESettings.instance;
        int height = landscape ? settings.getLandscapeKeyboardHeight() : settings.getPortraitKeyboardHeight();
        // A stored height of 0 or less means no setting, so the environment's default is used.
        return height > 0 ? height : Environment.getInstance().getKeyboardHeight();
    }

    public int getCursorOffset() {
        ExtractedText text = extractedText();
        // Gives 0 when the editor provides no extracted text.
        return text == null ? 0 : text.selectionStart;
    }

    public int getTextAfterCursorLength() {
        ExtractedText text = extractedText();
        // The characters after the selection's end, or 0 without text.
        return text == null || text.text == null ? 0 : text.text.length() - text.selectionEnd;
    }

    private ExtractedText extractedText() {
        InputConnection ic = getCurrentInputConnection();
        return ic == null ? null : ic.getExtractedText(new ExtractedTextRequest(), 0);
    }

    /** Collapses a selection to its end. */
    public void collapseSelection() {
        InputConnection ic = getCurrentInputConnection();
        ExtractedText text = extractedText();
        if (ic != null && text != null)
            ic.setSelection(text.selectionEnd, text.selectionEnd);
    }

    public boolean isEmojiKeyboardShown() {
        return candidateBar != null && candidateBar.emojiKeyboard != null && candidateBar.emojiKeyboard.isShown();
    }

    /** Drops the composition and opens the settings. */
    public void resetAndOpenSettings() {
        // The composition is dropped before the keyboard hides, so no text is left composing in
        // the editor.
        clearComposing();
        requestHideSelf(0);
        Intent intent = new Intent(this, ZhuYinIMESettingsActivity.class);
        // A service context needs FLAG_ACTIVITY_NEW_TASK to start an activity. CLEAR_TOP reuses a
        // settings screen that is already open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
