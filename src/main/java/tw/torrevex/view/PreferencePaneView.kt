/*
 * A pane of three buttons inflated from preference_pane, whose touches all go to onTouch and act
 * on ACTION_DOWN only. The preference button resets the IME and opens its settings. The other two
 * each build a pane once, cache it on candidateBar, fill it and show it through
 * candidateBar.popupView, after dismissing that popup when isAnchorShown. drawnWidth and
 * drawnHeight hold the size from the last onDraw, and the size getters fall back to the measured
 * size until a draw has happened.
 */
package tw.torrevex.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import tw.torrevex.DictionaryInfo
import tw.torrevex.Environment
import tw.torrevex.ZhuYinIME
import tw.torrevex.android.Tool
import tw.torrevex.core.R
import tw.torrevex.preference.ZhuYinIMESettings
import tw.torrevex.sqlite.Cursor

@SuppressLint("ViewConstructor")
class PreferencePaneView(context: Context, val candidateBar: CandidateBar)
    : LinearLayout(context), View.OnTouchListener {
    val preferenceButton: Button
    val keyboardHeightButton: Button
    val shortcutsButton: Button

    var drawnWidth = 0
    var drawnHeight = 0

    init {
        inflate(getContext(), R.layout.preference_pane, this)

        preferenceButton = findViewById(R.id.button_preference)!!
        preferenceButton.setOnTouchListener(this)

        keyboardHeightButton = findViewById(R.id.button_keyboard_height_adjustment)!!
        keyboardHeightButton.setOnTouchListener(this)

        shortcutsButton = findViewById(R.id.button_user_shortcuts)!!
        shortcutsButton.setOnTouchListener(this)
    }

    fun getViewHeight(): Int {
        return if (drawnHeight == 0) measuredHeight else drawnHeight
    }

    fun getViewWidth(): Int {
        return if (drawnWidth == 0) measuredWidth else drawnWidth
    }

    /**
     * Recording the size on every draw lets the getters report the laid-out size once the view has
     * been drawn.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawnWidth = getWidth()
        drawnHeight = getHeight()
    }

    /**
     * Every event is reported as consumed, including non-down actions and a press with no running
     * IME, so the buttons' own touch handling does not run.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            if (view == preferenceButton) {
                val ime = ZhuYinIME.getInstance()
                if (ime != null) {
                    ime.resetAndOpenSettings()
                    return true
                }
            } else if (view == keyboardHeightButton) {
                if (candidateBar.popupView.isAnchorShown) {
                    candidateBar.popupView.dismiss()
                }
                // The height pane is created on first use from the keyboard view's context, so the
                // IME instance and its keyboardView must exist at that point; later presses reuse
                // it.
                if (candidateBar.keyboardHeightPane == null) {
                    val context = ZhuYinIME.getInstance()!!.keyboardView!!.context
                    candidateBar.keyboardHeightPane = KeyboardHeightSettingView(context).apply {
                        setParentPopup(candidateBar.popupView)
                    }
                }
                val pane = candidateBar.keyboardHeightPane!!
                // getLocationInWindow fills in x and y, and only y is used as the splitter top.
                var pos = IntArray(2)
                candidateBar.getLocationInWindow(pos)
                val barTop = pos[1]
                val env = Environment.getInstance()
                val pref = ZhuYinIMESettings.instance
                val isLandscape = env.isLandscape(candidateBar.context)
                // The splitter's top is the candidate bar's y in the window. Its bottom is
                // anchorBottom minus 80dp minus the stored bottom offset. For example, with
                // anchorBottom 2000, 80dp as 220 px and an offset of 600, it is 1180.
                pane.setSplitterPosition(barTop)
                var currentHeight =
                    if (isLandscape) pref.landscapeHeight else pref.portraitHeight
                pane.setSplitterBottomPosition(
                    env.anchorBottom - Tool.dpToPx(80f).toInt() - currentHeight
                )

                // The font size weight for the current orientation comes from shared preferences,
                // and is 50 when it was never stored.
                pane.setFontSizeWeight(
                    if (isLandscape) {
                        pref.mSharedPref.getInt(
                            pref.getPreferenceKey(R.string.pref_font_size_weight_landscape),
                            50
                        )
                    } else {
                        pref.mSharedPref.getInt(
                            pref.getPreferenceKey(R.string.pref_font_size_weight_portrait),
                            50
                        )
                    }
                )

                // The height pane fills the popup from its origin.
                candidateBar.popupView.showView(
                    pane, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                return true
            } else if (view == shortcutsButton) {
                if (candidateBar.popupView.isAnchorShown) {
                    candidateBar.popupView.dismiss()
                }
                if (candidateBar.shortcutSelectionPane == null) {
                    candidateBar.shortcutSelectionPane = ShortcutSelectionView(
                        candidateBar.context, candidateBar.popupView
                    )
                }
                val ssv = candidateBar.shortcutSelectionPane!!
                val shortcuts = ssv.shortcuts
                val rcv = ssv.recyclerView
                val emptyMessage = ssv.emptyHint
                // The list is rebuilt on every press, so rows from an earlier opening do not
                // linger.
                shortcuts.clear()
                if (DictionaryInfo.instance == null) {
                    DictionaryInfo.instance = DictionaryInfo()
                }
                val di = DictionaryInfo.instance!!.database
                // Without a database the query is skipped and the empty hint is shown; the adapter
                // is not notified on this path.
                if (di == null) {
                    rcv.visibility = GONE
                    emptyMessage.visibility = VISIBLE
                } else {
                    var cursor: Cursor? = null
                    try {
                        // The columns are read back by position, so id, seq and shortcut must stay
                        // at indexes 0, 1 and 2; rows arrive in ascending seq order.
                        val cols = arrayOf("id", "seq", "shortcut")
                        cursor = Cursor(
                            di.database.query(
                                false, "user_shortcuts", cols, null, null, null, null, "seq ASC", null
                            )
                        )
                        val c = cursor.cursor
                        while (c.moveToNext()) {
                            val id = c.getLong(0)
                            val seq = c.getInt(1)
                            val shortcut = c.getString(2)
                            if (shortcut != null && shortcut.isNotEmpty()) {
                                shortcuts.add(
                                    ShortcutSelectionView.Shortcut(id, seq, shortcut)
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // A failing query is only printed, rows read before the failure stay in
                        // the list, and finally closes the underlying cursor either way.
                        e.printStackTrace()
                    } finally {
                        cursor?.cursor?.close()
                    }
                    // The hint is chosen after filtering, so a table holding only empty shortcuts
                    // also shows it.
                    if (shortcuts.isEmpty()) {
                        rcv.visibility = GONE
                        emptyMessage.visibility = VISIBLE
                    } else {
                        rcv.visibility = VISIBLE
                        emptyMessage.visibility = GONE
                    }
                    ssv.adapter.notifyDataSetChanged()
                }

                // show the ssv in popup
                val ime = ZhuYinIME.getInstance()!!
                val kv = ime.keyboardView!!
                val env = Environment.getInstance()
                // The shortcut pane starts at the candidate bar's top and spans the keyboard's
                // width. Its height is the keyboard view's height plus the navigation bar minus
                // the top inset, so 800 + 120 - 60 gives 860.
                val height = kv.height + env.navigationBarHeight - env.topInset
                candidateBar.popupView.showView(
                    ssv, 0, candidateBar.top, kv.width, height
                )
                return true
            }
        }
        return true
    }
}
