/*
 * Each test builds a fresh ImeHarness, which starts TorrevexIME on an EditText. It then types
 * through taps on keys and candidates and checks the composer, the candidates or the field's text.
 * Any setting a test needs is committed to the default shared preferences before the harness is
 * built, so the input method reads it when it starts. WordComposer.instance and
 * ZhuYinIMESettings.instance are static instances that the tests read directly.
 */
package tw.torrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tw.torrevex.core.engine.WordComposer;
import tw.torrevex.paid.TorrevexIME;
import tw.torrevex.preference.ZhuYinIMESettings;

/** The input method's jobs, through TorrevexIME as Android starts it and a finger's touches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZhuYinIMETest {

    /**
     * The harness holds the service as an InputMethodService, so this cast only works because
     * TorrevexIME is a ZhuYinIME.
     */
    ZhuYinIME ime(ImeHarness harness) {
        return (ZhuYinIME) harness.ime;
    }

    @Test
    public void zhuyinKeysAndToneComposeASyllableAndACandidateTapCommitsIt() {
        // After two symbols the syllable has no tone yet. The tone mark completes ㄋㄧˇ, whose first
        // candidate is 你. Then ㄏㄠˇ is typed and tapping the candidate 你好 commits both syllables at
        // once.
        ImeHarness harness = new ImeHarness().type("ㄋ", "ㄧ");
        assertEquals("ㄋㄧ", WordComposer.instance.getPhonetics());
        harness.type("ˇ");
        assertEquals("ㄋㄧˇ", WordComposer.instance.composing.toString());
        assertEquals("你", ime(harness).candidateView.getCandidates().get(0).text);
        harness.type("ㄏ", "ㄠ", "ˇ", "你好");
        assertEquals("你好", harness.text());
    }

    @Test
    public void backspaceTakesBackTheLastSymbolThenTheLastSyllable() {
        // Space ends the ㄊㄚ syllable, so ㄇ starts a new one. The first backspace (code -5) removes
        // ㄇ and leaves ㄊㄚ composing. The second backspace empties the composer, and nothing has
        // reached the field.
        ImeHarness harness = new ImeHarness().type("ㄊ", "ㄚ", " ", "ㄇ").press(-5);
        assertEquals("", WordComposer.instance.getPhonetics());
        assertEquals("ㄊㄚ", WordComposer.instance.composing.toString());
        harness.press(-5);
        assertTrue(WordComposer.instance.isEmpty());
        assertEquals("", harness.text());
    }

    @Test
    public void aPickedPhraseComesFirstNextTime() {
        // In the first round 你 is not involved: 她們 is picked by tapping it. The second round types
        // the same syllables and ends with space. The field reads 她們 twice only if the earlier
        // pick came first.
        ImeHarness harness = new ImeHarness().type("ㄊ", "ㄚ", " ", "ㄇ", "ㄣ", "˙", "她們");
        harness.type("ㄊ", "ㄚ", " ", "ㄇ", "ㄣ", "˙", " ");
        assertEquals("她們她們", harness.text());
    }

    @Test
    public void aCommittedWordIsFollowedByItsNextPhraseSuggestions() {
        // 腦 is tapped straight after 電 is committed, with no syllable typed, so it must be offered
        // as a next-phrase candidate.
        ImeHarness harness = new ImeHarness().type("ㄉ", "ㄧ", "ㄢ", "ˋ", "電");
        harness.type("腦");
        assertEquals("電腦", harness.text());
    }

    @Test
    public void associationsFollowAsManyOfTheLastCharactersAsTheSettingSays() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(tw.torrevex.core.R.string.pref_start_association_len), "2").commit();
        // With the association length set to 2, 家 is offered after 大, and 好 is offered after the
        // last two characters, 大家.
        ImeHarness harness = new ImeHarness().type("ㄉ", "ㄚ", "ˋ", "大", "家", "好");
        assertEquals("大家好", harness.text());
    }

    @Test
    public void aComposingAreaThatMovesWithTheTextLeavesTheCompositionInTheField() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(tw.torrevex.core.R.string.pref_composing_area), "2").commit();
        // With the composing area set to 2, the composing view stays hidden and the unfinished
        // syllable is written into the field itself.
        ImeHarness harness = new ImeHarness().type("ㄋ", "ㄧ", "ˇ");
        assertEquals(View.GONE, ime(harness).composingView.getVisibility());
        assertEquals("ㄋㄧˇ", harness.text());
    }

    @Test
    public void theFixedNumberRowTypesDigitsOnTheZhuyinKeyboard() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(tw.torrevex.core.R.string.pref_fixed_number_row), true).commit();
        // The number row's 1 and 0 type digits on either side of a 你 that is composed as usual.
        ImeHarness harness = new ImeHarness().type("1", "ㄋ", "ㄧ", "ˇ", "你", "0");
        assertEquals("1你0", harness.text());
        // Its rows share the height that the keyboard has without the number row.
        assertEquals(Environment.getInstance().offsetHeight, harness.keyboardView().getHeight());
        assertTrue(harness.keyboardView().getKeyboard().totalHeight <= harness.keyboardView().getHeight());
    }

    @Test
    public void theFanJianButtonSwitchesOutputToSimplified() {
        ImeHarness harness = new ImeHarness();
        ZhuYinIME ime = ime(harness);
        long time = SystemClock.uptimeMillis();
        // A touch-down on the fan-jian button is enough to set the mode to 2. After that, the
        // candidate 電腦 is committed as 电脑.
        ime.candidateBar.onTouch(ime.candidateBar.fanjianButton, MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(2, ZhuYinIMESettings.instance.fanJianMode);
        harness.type("ㄉ", "ㄧ", "ㄢ", "ˋ", "ㄋ", "ㄠ", "ˇ", "電腦");
        assertEquals("电脑", harness.text());
    }

    @Test
    public void englishKeyboardTypesWithShiftAndCapsLock() {
        ImeHarness harness = new ImeHarness().type("英");
        assertSame(ime(harness).keyboardSwitcher.getNormalQwerty(), harness.keyboardView().getKeyboard());
        // 英 switches to the normal QWERTY keyboard. One shift press (-1) capitalises only h. Two
        // presses lock caps for o and k. A further press releases the lock, so the space and a
        // stay lowercase.
        harness.press(-1).type("h", "i").press(-1).press(-1).type("o", "k").press(-1).type(" ", "a");
        assertEquals("HiOK a", harness.text());
    }

    @Test
    public void capsLockTypesTheSymbolsTheKeysShow() {
        // With caps lock on, the comma and period keys type < and >.
        ImeHarness harness = new ImeHarness().type("英").press(-1).press(-1).type(",", ".");
        assertEquals("<>", harness.text());
    }

    @Test
    public void autoCapsShiftsTheEnglishKeyboardWhereTheFieldAsksForACapital() {
        // The sentence-caps flag shifts the first w and the w that follows a period and space, but
        // never e.
        ImeHarness harness = new ImeHarness(TorrevexIME.class, EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES)
                .type("英", "w", "e", ".", " ", "w", "e");
        assertEquals("We. We", harness.text());
        // A shifted key that is no letter types what it shows and lets the shift go, as a letter does.
        harness.type(".", " ", ",", "w");
        assertEquals("We. We. <w", harness.text());
    }

    @Test
    public void symbolPageTypesItsSymbolsAndReturns() {
        ImeHarness harness = new ImeHarness();
        // What the sym pad sends when its 半 item is chosen.
        harness.keyboardView().actionListener.onKey(-997, new int[]{-997});
        // After -997 the symbols keyboard is showing. Its 返回 key types nothing and brings back the
        // normal keyboard.
        assertSame(ime(harness).keyboardSwitcher.getSymbolsKeyboard(), harness.keyboardView().getKeyboard());
        harness.type("@", "#", "返回");
        assertEquals("@#", harness.text());
        assertSame(ime(harness).keyboardSwitcher.getNormalKeyboard(), harness.keyboardView().getKeyboard());
    }

    /** On a phone's screen: the phone keyboard is narrowed to at least 380dp, wider than Robolectric's default screen. */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    public void numberFieldsGetThePhoneKeyboard() {
        // A phone field opens the phone keyboard by itself; no switch key is pressed.
        ImeHarness harness = new ImeHarness(TorrevexIME.class, EditorInfo.TYPE_CLASS_PHONE).type("0", "9", "1");
        assertSame(ime(harness).keyboardSwitcher.getPhoneKeyboard(), harness.keyboardView().getKeyboard());
        assertEquals("091", harness.text());
    }

    /** On a screen narrower than 380dp the phone keyboard is drawn in the input method's window and types. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void numberFieldsGetThePhoneKeyboardOnANarrowScreenToo() {
        ImeHarness harness = new ImeHarness(TorrevexIME.class, EditorInfo.TYPE_CLASS_PHONE);
        ImeHarness.draw(harness.ime.getWindow().getWindow().getDecorView());
        assertEquals("091", harness.type("0", "9", "1").text());
    }

    @Test
    public void hardwareKeysTypeZhuyinInTheDaqianArrangementAndDigitsPickCandidates() {
        ImeHarness harness = new ImeHarness();
        ZhuYinIME ime = ime(harness);
        // In the Daqian arrangement S, U and 3 are ㄋ, ㄧ and ˇ, and then 1 picks the first
        // candidate, 你. Every key must be consumed, and a frame runs after each one.
        for (int code : new int[]{KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_U, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_1}) {
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, 0, 0, 1, 0);
            assertTrue(ime.onKeyDown(code, event));
            harness.frame();
        }
        assertTrue(ime.directInput);
        assertEquals("你", harness.text());
    }

    @Test
    public void theYitianLayoutTypesToo() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(tw.torrevex.core.R.string.pref_keyboard_layout), "2").commit();
        ImeHarness harness = new ImeHarness();
        assertNotSame(0, harness.keyboardView().getKeyboard().keys.size());
        // With keyboard layout setting 2, the keyboard has keys, and tapping ㄋ, ㄧ and ˇ still
        // leads to 你.
        harness.type("ㄋ", "ㄧ", "ˇ", "你");
        assertEquals("你", harness.text());
    }
}
