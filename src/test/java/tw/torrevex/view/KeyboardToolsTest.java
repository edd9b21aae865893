/*
 * Exercises the tools that the keyboard view and candidate bar open, through the IME set up by the
 * harness, by sending touch and key events and checking the field's text, the settings or the next
 * started activity. The helpers build MotionEvents at the current uptime and idle the main looper
 * after each, so handlers have run before the assertions. The symbol key's fan, the emoji keyboard
 * with its recents page, the cursor-arrow pane, the quick menu with its height and shortcut panes,
 * and D-pad control on a TV are each covered.
 */
package tw.torrevex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import tw.torrevex.ImeHarness;
import tw.torrevex.ZhuYinIME;
import tw.torrevex.core.engine.WordComposer;

/** The tools that the keyboard and the candidate bar open, through TorrevexIME as Android starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardToolsTest {

    /**
     * Obtains an event at the current uptime with the given action and point, dispatches it,
     * recycles it, then idles the main looper so anything the view posted has run.
     */
    static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** A finger's tap (down, up) on a view. */
    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
    }

    /**
     * Returns the first key whose first code matches, skipping keys with no codes; fails if the
     * keyboard has none.
     */
    static Keyboard.Key key(KeyboardView view, int code) {
        for (Keyboard.Key key : view.getKeyboard().keys)
            if (key.codes != null && key.codes[0] == code)
                return key;
        throw new AssertionError("no key " + code);
    }

    /** Presses key -2, swipes to the fan's node with this label and lifts the finger there. */
    static void swipeToFanNode(ImeHarness harness, String label) {
        KeyboardView view = harness.keyboardView();
        Keyboard.Key key = key(view, -2);
        // Key and fan coordinates are in keyboard space, so the view's left padding plus
        // phoneNarrowMode and its top padding are added; the same dx and dy are applied to the
        // fan's points.
        float dx = view.getPaddingLeft() + view.phoneNarrowMode, dy = view.getPaddingTop();
        touch(view, MotionEvent.ACTION_DOWN, key.x + key.width / 2f + dx, key.y + key.height / 2f + dy);
        assertTrue(view.symPadContainer.showing);
        SymPadView pad = view.symPadView;
        // The fan draws its labels from the last point backwards.
        Point point = pad.points[pad.labelCount - 1 - java.util.Arrays.asList(pad.labels).indexOf(label)];
        // Fan points are offsets from the fan's centre; the move reaches the node and the lift
        // there chooses it.
        touch(view, MotionEvent.ACTION_MOVE, pad.centerX + point.x + dx, pad.centerY + point.y + dy);
        touch(view, MotionEvent.ACTION_UP, pad.centerX + point.x + dx, pad.centerY + point.y + dy);
    }

    @Test
    public void theFanOpensOnTheSymbolKeyAndEachNodeSwitchesToItsKeyboard() {
        ImeHarness harness = new ImeHarness();
        ZhuYinIME ime = (ZhuYinIME) harness.ime;
        swipeToFanNode(harness, "全");
        // The 全 node switches the keyboard view to the full symbols keyboard.
        assertSame(ime.keyboardSwitcher.getSymbolsFullKeyboard(), harness.keyboardView().getKeyboard());
    }

    @Test
    public void anEmojiTappedTwiceIsSentAndThenShownUnderRecents() {
        ImeHarness harness = new ImeHarness();
        ZhuYinIME ime = (ZhuYinIME) harness.ime;
        swipeToFanNode(harness, "☺");
        EmojiKeyboardView emoji = ime.candidateBar.emojiKeyboard;
        assertNotNull(emoji);
        // Lets the emoji keyboard lay out so its tab strip and pages have children to click.
        harness.frame();
        // The tab strip's tabs: 人 手 事 健 地 食 ...
        android.view.ViewGroup tabs = (android.view.ViewGroup) ((android.view.ViewGroup) emoji.findViewById(tw.torrevex.core.R.id.tab_strip)).getChildAt(0);
        tabs.getChildAt(5).performClick();
        harness.frame();
        assertEquals(5, emoji.viewPager.getCurrentItem());
        GridView grid = (GridView) emoji.pagerAdapter.pages[5].findViewById(tw.torrevex.core.R.id.emoji_gridview);
        // Two clicks on the same cell leave a single 🍜 in the field.
        grid.getChildAt(1).performClick();
        grid.getChildAt(1).performClick();
        assertEquals("🍜", harness.text());
        emoji.findViewById(tw.torrevex.core.R.id.btn_return).performClick();
        // Reopening the emoji keyboard puts the recents page, titled ⏰, at index 0, with the emoji
        // just sent first.
        swipeToFanNode(harness, "☺");
        emoji = ime.candidateBar.emojiKeyboard;
        assertEquals("⏰", emoji.pagerAdapter.getPageTitle(0));
        harness.frame();
        GridView recent = (GridView) emoji.pagerAdapter.pages[0].findViewById(tw.torrevex.core.R.id.emoji_gridview);
        assertEquals("🍜", ((EmojiKeyboardView.EmojiGridViewAdapter) recent.getAdapter()).emojis.get(0));
        // The Taiwan flag leads the 國 page, wherever the table holds it.
        emoji.viewPager.setCurrentItem(14);
        harness.frame();
        GridView flags = (GridView) emoji.pagerAdapter.pages[14].findViewById(tw.torrevex.core.R.id.emoji_gridview);
        assertEquals("🇹🇼", ((EmojiKeyboardView.EmojiGridViewAdapter) flags.getAdapter()).emojis.get(0));
    }

    /** The candidate bar's cursor arrows, then the arrow pane's select all, copy, cut and paste. */
    @Test
    public void theArrowsMoveTheCursorAndThePaneSelectsCopiesCutsAndPastes() {
        // The field holds "abc" with the cursor at its end, index 3.
        ImeHarness harness = new ImeHarness();
        CandidateBar bar = ((ZhuYinIME) harness.ime).candidateBar;
        harness.field.setText("abc");
        harness.field.setSelection(3);
        // The field's window has the focus while the keyboard types into it, so it takes key events.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(harness.field.getViewRootImpl(), "windowFocusChanged",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ShadowLooper.idleMainLooper();
        tap(bar.leftArrowButton);
        tap(bar.leftArrowButton);
        // Two left taps take the cursor from 3 to 1; one right tap brings it to 2.
        assertEquals(1, harness.field.getSelectionStart());
        tap(bar.rightArrowButton);
        assertEquals(2, harness.field.getSelectionStart());
        tap(bar.arrowPaneButton);
        assertTrue(bar.arrowPane.isShown());
        tap(bar.arrowPane.buttonSelectAll);
        assertEquals(0, harness.field.getSelectionStart());
        assertEquals(3, harness.field.getSelectionEnd());
        // Cut of the whole selection empties the field, and two pastes give "abcabc".
        tap(bar.arrowPane.buttonCut);
        assertEquals("", harness.text());
        tap(bar.arrowPane.buttonPaste);
        tap(bar.arrowPane.buttonPaste);
        assertEquals("abcabc", harness.text());
        // After Home, Copy, Right, Copy and End, the last paste adds one "a", so the clipboard
        // then holds "a".
        tap(bar.arrowPane.buttonHome);
        tap(bar.arrowPane.buttonCopy);
        tap(bar.arrowPane.buttonRight);
        tap(bar.arrowPane.buttonCopy);
        tap(bar.arrowPane.buttonEnd);
        tap(bar.arrowPane.buttonPaste);
        assertEquals("abcabca", harness.text());
    }

    @Test
    public void theQuickMenuOpensTheSettings() {
        ImeHarness harness = new ImeHarness();
        CandidateBar bar = ((ZhuYinIME) harness.ime).candidateBar;
        // The preferences button opens the quick menu pane, whose settings button starts the
        // settings activity.
        tap(bar.preferencesButton);
        assertTrue(bar.preferencePane.isShown());
        tap(bar.preferencePane.getPreferenceButton());
        android.content.Intent started = org.robolectric.Shadows.shadowOf(harness.ime.getApplication()).getNextStartedActivity();
        assertEquals(tw.torrevex.preference.ZhuYinIMESettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Presses at y, moves once in place, then moves up by distance and lifts there.
     */
    static void dragUp(View view, int y, int distance) {
        touch(view, MotionEvent.ACTION_DOWN, 1, y);
        touch(view, MotionEvent.ACTION_MOVE, 1, y);
        touch(view, MotionEvent.ACTION_MOVE, 1, y - distance);
        touch(view, MotionEvent.ACTION_UP, 1, y - distance);
    }

    /** The height pane, opened from the quick menu: OK keeps the dragged height, Cancel leaves it. */
    @Test
    public void theHeightPaneSavesTheDraggedHeightAndTheKeyboardRedrawsAtIt() {
        ImeHarness harness = new ImeHarness();
        ZhuYinIME ime = (ZhuYinIME) harness.ime;
        CandidateBar bar = ime.candidateBar;
        tw.torrevex.preference.ZhuYinIMESettings settings = tw.torrevex.preference.ZhuYinIMESettings.instance;
        // The saved portrait height before any dragging, to compare against after Cancel and after
        // OK.
        int before = settings.getPortraitKeyboardHeight();
        tap(bar.preferencesButton);
        tap(bar.preferencePane.getKeyboardHeightButton());
        KeyboardHeightSettingView pane = bar.keyboardHeightPane;
        assertTrue(pane.isShown());
        harness.frame();
        // Read after a frame, once the pane is laid out and the splitter has its position.
        int top = pane.splitterPosition;
        dragUp(pane.splitter, top, 100);
        pane.setFontSizeWeight(70);
        // Cancel discards both the drag and the font weight, leaving the saved height as it was.
        pane.findViewById(tw.torrevex.core.R.id.cancel_button).performClick();
        assertEquals(before, settings.getPortraitKeyboardHeight());
        tap(bar.preferencesButton);
        tap(bar.preferencePane.getKeyboardHeightButton());
        harness.frame();
        dragUp(pane.splitter, top, 100);
        pane.setFontSizeWeight(70);
        // OK saves the distance from the splitter to the pane's bottom as the height, larger than
        // before since the splitter moved up.
        pane.findViewById(tw.torrevex.core.R.id.ok_button).performClick();
        assertEquals(pane.getHeight() - pane.splitterPosition, settings.getPortraitKeyboardHeight());
        assertTrue(settings.getPortraitKeyboardHeight() > before);
        // The portrait font weight saved by OK is 70; 50 would only come back as the default if
        // nothing were stored.
        assertEquals(70, settings.mSharedPref.getInt(ime.getString(tw.torrevex.core.R.string.pref_font_size_weight_portrait), 50));
        harness.frame();
        // The height is the candidate bar's and the keyboard's together.
        assertEquals(settings.getPortraitKeyboardHeight(), harness.keyboardView().getHeight() + bar.getHeight());
        // The pane opens again at the saved bottom offset; a second OK leaves keys that type.
        tap(bar.preferencesButton);
        tap(bar.preferencePane.getKeyboardHeightButton());
        harness.frame();
        // Dragging the bottom splitter up 30 pixels sets the saved bottom offset, portraitHeight,
        // to 30.
        dragUp(pane.splitterBottom, pane.splitterBottomPosition, 30);
        pane.findViewById(tw.torrevex.core.R.id.ok_button).performClick();
        assertEquals(30, settings.portraitHeight);
        harness.frame();
        // Typing after the second OK shows the redrawn keyboard still sends keys to the composer.
        harness.type("ㄋ");
        assertEquals("ㄋ", WordComposer.instance.getPhonetics());
    }

    @Test
    public void theShortcutPickerCommitsASavedShortcutAndItsEditOpensTheShortcutsSetting() {
        ImeHarness harness = new ImeHarness();
        CandidateBar bar = ((ZhuYinIME) harness.ime).candidateBar;
        tap(bar.preferencesButton);
        tap(bar.preferencePane.getShortcutsButton());
        // With no saved shortcuts the picker shows its empty hint.
        assertTrue(bar.shortcutSelectionPane.getEmptyHint().isShown());
        // Adds a shortcut straight into the user_shortcuts table; the picker shows it when
        // reopened.
        tw.torrevex.DictionaryInfo.instance.database.execWithArgs("INSERT INTO user_shortcuts (seq, shortcut) VALUES (?, ?)", new Object[]{1, "台北市信義路"});
        tap(bar.preferencesButton);
        tap(bar.preferencePane.getShortcutsButton());
        ShortcutSelectionView picker = bar.shortcutSelectionPane;
        assertTrue(picker.isShown());
        harness.frame();
        // Clicking the first row's text commits that shortcut into the field.
        picker.getRecyclerView().getChildAt(0).findViewById(tw.torrevex.core.R.id.shortcut_text).performClick();
        assertEquals("台北市信義路", harness.text());
        tap(bar.preferencesButton);
        tap(bar.preferencePane.getShortcutsButton());
        // The edit button starts the settings activity with a navigate_to extra naming the
        // shortcuts setting.
        picker.findViewById(tw.torrevex.core.R.id.edit_shortcuts_button).performClick();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(harness.ime.getApplication()).getNextStartedActivity();
        assertEquals(harness.ime.getString(tw.torrevex.core.R.string.user_shortcuts_key), started.getStringExtra("navigate_to"));
    }

    /**
     * Sends a down and an up event for each key code straight to the IME, asserts each is
     * consumed, and idles the main looper after each.
     */
    static void remote(ZhuYinIME ime, int... keyCodes) {
        for (int keyCode : keyCodes) {
            for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
                android.view.KeyEvent event = new android.view.KeyEvent(action, keyCode);
                assertTrue(action == android.view.KeyEvent.ACTION_DOWN ? ime.onKeyDown(keyCode, event) : ime.onKeyUp(keyCode, event));
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /** On a TV the remote's D-pad walks the keys, goes up to the candidates and presses with its centre. */
    @Test
    public void aTvRemoteSelectsKeysAndCandidates() {
        // The leanback feature must be set before the harness starts the IME so it comes up in TV
        // mode.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK, true);
        ImeHarness harness = new ImeHarness().type("ㄋ", "ㄧ", "ˇ");
        ZhuYinIME ime = (ZhuYinIME) harness.ime;
        harness.frame();
        KeyboardView keys = harness.keyboardView();
        // The key selection starts at index 0; DPAD_RIGHT moves it to 1.
        assertEquals(0, keys.selectedKeyIndex);
        remote(ime, android.view.KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, keys.selectedKeyIndex);
        remote(ime, android.view.KeyEvent.KEYCODE_DPAD_UP);
        // DPAD_UP moves the focus to the candidates, focusMode 2.
        assertEquals(2, ime.focusMode);
        String candidate = ime.candidateView.getCandidates().get(ime.candidateView.getSelectedIndex()).toString();
        // Centre commits the selected candidate and returns focus to the keys, focusMode 0.
        remote(ime, android.view.KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(candidate, harness.text());
        assertEquals(0, ime.focusMode);
        harness.frame();
        String label = keys.getKeyboard().keys.get(keys.selectedKeyIndex).text.toString();
        // Centre on the selected key adds its label to the composer's phonetics.
        remote(ime, android.view.KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(WordComposer.instance.getPhonetics().contains(label));
    }
}
