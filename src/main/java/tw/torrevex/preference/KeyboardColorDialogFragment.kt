/*
 * Shows a grid of keyboard colour themes inside a preference dialog and acts on the chosen one
 * when the dialog closes. setupGridView loads the theme list into the themes field, builds four
 * parallel lists for the grid adapter, and hands this fragment to the grid's click listener;
 * onDialogClosed then checks selectedThemeIndex against that same list. For one particular theme
 * name it also builds a second, non-cancelable dialog with four HSV colour palettes and a preview
 * of eight sample keys, seeded from ZhuYinIMESettings and kept in currentDialog. For every valid
 * selection the theme is applied to the settings and its name is persisted through
 * KeyboardColorPreference.
 */
package tw.torrevex.preference

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.preference.PreferenceDialogFragmentCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import tw.torrevex.Environment
import tw.torrevex.core.R
import tw.torrevex.core.Util
import tw.torrevex.dao.ThemeDaoForPreference

import unnamed.ColorPaletteUpdater
import unnamed.ConfirmClickHandler
import unnamed.DialogDismissListener2
import unnamed.MultiCallback
import unnamed.MultiModeCallback
import unnamed.ThemeItemClickListener

class KeyboardColorDialogFragment : PreferenceDialogFragmentCompat() {

    /**
     * Filled by setupGridView from PreferenceUtil.loadThemes. Its order is the order of the grid
     * items, so a grid position and an index into this list name the same theme, as long as
     * loading did not fail partway.
     */
    var themes: List<ThemeDaoForPreference> = emptyList()
    /**
     * -1 stands for no choice. onDialogClosed acts only when this lies in 0 until themes.size, so
     * -1, or a stale index past the end of a shorter list, is skipped.
     */
    var selectedThemeIndex: Int = -1

    /**
     * Builds the dialog by hand: the preference supplies the title, icon and button texts, and the
     * grid view, when one is inflated, takes the place of the plain message.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        // 建立對話框本體
        val builder = MaterialAlertDialogBuilder(context)
        with(builder) {
            setTitle(preference.dialogTitle)
            setIcon(preference.dialogIcon)
            // Passing the fragment as the listener for both buttons lets the base class record
            // which button was pressed before it calls onDialogClosed.
            setPositiveButton(
                preference.positiveButtonText,
                this@KeyboardColorDialogFragment
            )
            setNegativeButton(
                preference.negativeButtonText,
                this@KeyboardColorDialogFragment
            )

            // 將自定義視圖添加到對話框
            onCreateDialogView(context)?.let { view ->
                super.onBindDialogView(view)
                // The base binding is called directly rather than this class's override, so
                // setupGridView runs once here and not twice for the same view.
                setupGridView(view)
                setView(view)
            } ?: run {
                // Reached only when onCreateDialogView returns null; the dialog then shows text
                // and no theme grid.
                setMessage(preference.dialogMessage)
            }
        }

        return builder.create()
    }

    /**
     * Fills the grid for any view the base class binds through this path; onCreateDialog above
     * does the same work itself for the view it creates.
     */
    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        setupGridView(view)
    }




    companion object {
        /**
         * Shared by all instances of the fragment, it holds the colour chooser after
         * onDialogClosed returns; each new chooser replaces the previous reference.
         */
        var currentDialog: AlertDialog? = null
    }


    /**
     * Reads the chosen theme from themes, then either opens the custom colour chooser or notifies
     * the settings activity, and finally applies and saves the theme name.
     */
    override fun onDialogClosed(positiveResult: Boolean) {

        // Example: with five themes loaded, index 4 passes, while index 5 or -1 skips everything
        // below and leaves the stored theme unchanged.
        if (selectedThemeIndex >= 0 && selectedThemeIndex < themes.size) {
            val selectedTheme = themes[selectedThemeIndex].theme_name
            // Only this theme name opens the extra colour chooser. show() does not block, so
            // applyTheme and saveTheme below run before the user confirms any colours.
            if (selectedTheme == "自選純彩") {
                val activity: Context = requireContext()
                // Without a ZhuYinIMESettings instance the chooser is not built at all, but the
                // theme is still applied and saved below.
                val settings = ZhuYinIMESettings.instance
                if (settings != null) {
                    // Each array holds one entry per sample key in the chooser layout; the loops
                    // below walk indices 0..7 and must match this size of 8.
                    val buttonImageViews = arrayOfNulls<ImageView>(8)
                    val buttonTextViews = arrayOfNulls<TextView>(8)
                    val buttonBackgroundViews = arrayOfNulls<View>(8)
                    val vLayout = LayoutInflater.from(activity)
                        .inflate(R.layout.user_defined_color_chooser, null as ViewGroup?)
                    // The checkbox starts from the stored grayscale setting, which each palette
                    // also receives through setGrayscaleMode, so the box and the palettes agree
                    // when the dialog opens.
                    val alpha = vLayout.findViewById<View>(R.id.grayscale_checkbox) as CheckBox
                    alpha.isChecked = settings.colorChooserGrayscaleMode
                    val candidateText: TextView = vLayout.findViewById<View>(R.id.candidate_text) as TextView
                    val colorPicker = vLayout.findViewById<View>(R.id.candidate_text_color_palette) as ColorPalette
                    val colorChangeListener =
                        MultiCallback(candidateText, 25)
                    colorPicker.label = "候選字色"
                    colorPicker.bottomBrightness = 0f
                    colorPicker.topBrightness = 1f
                    colorPicker.topSaturation = 0.01f
                    colorPicker.bottomSaturation = 0.9f
                    colorPicker.colorChangeListener = colorChangeListener
                    colorPicker.hue = settings.userCandidateTextColorH
                    colorPicker.saturation = settings.userCandidateTextColorS
                    colorPicker.brightness = settings.userCandidateTextColorB
                    // The palette's hue, saturation and brightness and its selectedColor all come
                    // from the same three stored values, so the swatch and the slider position
                    // start in agreement.
                    colorPicker.selectedColor =
                        Util.hsvToColor(
                            settings.userCandidateTextColorH,
                            settings.userCandidateTextColorS,
                            settings.userCandidateTextColorB
                        )
                    colorPicker.setGrayscaleMode(settings.colorChooserGrayscaleMode)
                    // Gives the preview text its starting colour directly, so it matches the
                    // palette before any change is made.
                    candidateText.setTextColor(colorPicker.selectedColor)
                    val layout =
                        vLayout.findViewById<View>(R.id.keyboard_background) as ViewGroup
                    buttonBackgroundViews[0] =
                        vLayout.findViewById<View>(R.id.sample_button_bg1)
                    buttonBackgroundViews[1] =
                        vLayout.findViewById<View>(R.id.sample_button_bg2)
                    buttonBackgroundViews[2] =
                        vLayout.findViewById<View>(R.id.sample_button_bg3)
                    buttonBackgroundViews[3] =
                        vLayout.findViewById<View>(R.id.sample_button_bg4)
                    buttonBackgroundViews[4] =
                        vLayout.findViewById<View>(R.id.sample_button_bg5)
                    buttonBackgroundViews[5] =
                        vLayout.findViewById<View>(R.id.sample_button_bg6)
                    buttonBackgroundViews[6] =
                        vLayout.findViewById<View>(R.id.sample_button_bg7)
                    buttonBackgroundViews[7] =
                        vLayout.findViewById<View>(R.id.sample_button_bg8)
                    val keyboardBackground =
                        vLayout.findViewById<View>(R.id.keyboard_background_color_palette) as ColorPalette
                    // One callback receives both the keyboard area and the array of eight key
                    // backgrounds, so a single palette drives all of them.
                    val keyboardBackgroundListener =
                        MultiModeCallback(
                            7,
                            layout as Any?,
                            buttonBackgroundViews
                        )
                    keyboardBackground.label = "鍵盤背景色"
                    keyboardBackground.bottomBrightness = 0.15f
                    keyboardBackground.topBrightness = 1f
                    keyboardBackground.topSaturation = 0.01f
                    keyboardBackground.bottomSaturation = 0.9f
                    keyboardBackground.colorChangeListener = keyboardBackgroundListener
                    keyboardBackground.hue = settings.userKeyboardBackgroundColorH
                    keyboardBackground.saturation = settings.userKeyboardBackgroundColorS
                    keyboardBackground.brightness = settings.userKeyboardBackgroundColorB
                    keyboardBackground.selectedColor =
                        Util.hsvToColor(
                            settings.userKeyboardBackgroundColorH,
                            settings.userKeyboardBackgroundColorS,
                            settings.userKeyboardBackgroundColorB
                        )
                    keyboardBackground.setGrayscaleMode(settings.colorChooserGrayscaleMode)
                    layout.setBackgroundColor(keyboardBackground.selectedColor)
                    // The keyboard area and all eight key backgrounds start with the palette's
                    // colour; a null entry, left by an id the layout lacks, is skipped.
                    for (i in 0..7) {
                        val listener = buttonBackgroundViews[i]
                        if (listener != null) {
                            listener.setBackgroundColor(keyboardBackground.selectedColor)
                        }
                    }
                    buttonImageViews[0] =
                        vLayout.findViewById<View>(R.id.sample_button_image1) as ImageView
                    buttonImageViews[1] =
                        vLayout.findViewById<View>(R.id.sample_button_image2) as ImageView
                    buttonImageViews[2] =
                        vLayout.findViewById<View>(R.id.sample_button_image3) as ImageView
                    buttonImageViews[3] =
                        vLayout.findViewById<View>(R.id.sample_button_image4) as ImageView
                    buttonImageViews[4] =
                        vLayout.findViewById<View>(R.id.sample_button_image5) as ImageView
                    buttonImageViews[5] =
                        vLayout.findViewById<View>(R.id.sample_button_image6) as ImageView
                    buttonImageViews[6] =
                        vLayout.findViewById<View>(R.id.sample_button_image7) as ImageView
                    buttonImageViews[7] =
                        vLayout.findViewById<View>(R.id.sample_button_image8) as ImageView
                    buttonTextViews[0] =
                        vLayout.findViewById<View>(R.id.sample_button_text1) as TextView
                    buttonTextViews[1] =
                        vLayout.findViewById<View>(R.id.sample_button_text2) as TextView
                    buttonTextViews[2] =
                        vLayout.findViewById<View>(R.id.sample_button_text3) as TextView
                    buttonTextViews[3] =
                        vLayout.findViewById<View>(R.id.sample_button_text4) as TextView
                    buttonTextViews[4] =
                        vLayout.findViewById<View>(R.id.sample_button_text5) as TextView
                    buttonTextViews[5] =
                        vLayout.findViewById<View>(R.id.sample_button_text6) as TextView
                    buttonTextViews[6] =
                        vLayout.findViewById<View>(R.id.sample_button_text7) as TextView
                    buttonTextViews[7] =
                        vLayout.findViewById<View>(R.id.sample_button_text8) as TextView
                    val buttonTextPalette = vLayout.findViewById<View>(R.id.button_text_color_palette) as ColorPalette
                    val buttonTextListener =
                        MultiCallback(buttonTextViews, 26)
                    buttonTextPalette.label = "按鍵字色"
                    buttonTextPalette.bottomBrightness = 0f
                    buttonTextPalette.topBrightness = 1f
                    buttonTextPalette.topSaturation = 0.01f
                    buttonTextPalette.bottomSaturation = 0.9f
                    buttonTextPalette.colorChangeListener = buttonTextListener
                    buttonTextPalette.hue = settings.userButtonTextColorH
                    buttonTextPalette.saturation = settings.userButtonTextColorS
                    buttonTextPalette.brightness = settings.userButtonTextColorB
                    buttonTextPalette.selectedColor =
                        Util.hsvToColor(settings.userButtonTextColorH, settings.userButtonTextColorS, settings.userButtonTextColorB)
                    buttonTextPalette.setGrayscaleMode(settings.colorChooserGrayscaleMode)
                    // The safe call skips any key text view that was not found.
                    for (i in 0..7) {
                        buttonTextViews[i]?.setTextColor(buttonTextPalette.selectedColor)
                    }
                    val buttonColorPalette = vLayout.findViewById<View>(R.id.button_color_palette) as ColorPalette
                    val buttonColorListener =
                        MultiModeCallback(8, buttonImageViews, activity)
                    buttonColorPalette.label = "按鍵色"
                    buttonColorPalette.bottomBrightness = 0.15f
                    buttonColorPalette.topBrightness = 1f
                    buttonColorPalette.topSaturation = 0.01f
                    buttonColorPalette.bottomSaturation = 0.9f
                    buttonColorPalette.colorChangeListener = buttonColorListener
                    buttonColorPalette.hue = settings.userButtonColorH
                    buttonColorPalette.saturation = settings.userButtonColorS
                    buttonColorPalette.brightness = settings.userButtonColorB
                    buttonColorPalette.selectedColor =
                        Util.hsvToColor(settings.userButtonColorH, settings.userButtonColorS, settings.userButtonColorB)
                    buttonColorPalette.setGrayscaleMode(settings.colorChooserGrayscaleMode)
                    // Tints every sample key image with the starting button colour.
                    for (i in 0..7) {
                        // The !! requires all eight image ids above to exist in the layout;
                        // otherwise this throws.
                        val imageView = buttonImageViews[i]!!
                        // A fresh drawable is fetched for each key and mutated before the filter
                        // is set, so the tint stays on this instance instead of spreading through
                        // the state shared by drawables from the same resource.
                        var buttonDrawable =
                            activity.getDrawable(R.drawable.saturated_button)
                        // SRC_ATOP colours only where the image already has pixels, so its
                        // transparent areas stay transparent.
                        buttonDrawable?.let { drawable ->
                            drawable.mutate()?.let { mutableDrawable ->
                                val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                    buttonColorPalette.selectedColor, BlendModeCompat.SRC_ATOP
                                )
                                mutableDrawable.setColorFilter(colorFilter)
                                imageView.setImageDrawable(mutableDrawable)
                            }
                        }
                    }

                    // Both palette panels are sized from the screen. The height is captured after
                    // updateScreenSize, and updateImeHeight is called first only when the reported
                    // height is 1 or less.
                    val environment = Environment.getInstance()
                    environment.updateScreenSize(activity)
                    if (environment.screenHeight <= 1) {
                        environment.updateImeHeight(activity)
                    }
                    var paneHeight = environment.screenHeight
                    environment.updateImeHeight(activity)
                    // Example: a portrait height of 2000 gives 2000 / 5 = 400, and a landscape
                    // height of 1080 gives 1080 * 7 / 24 = 315, with integer division dropping any
                    // remainder. The orientation test reads values after updateImeHeight, while
                    // paneHeight keeps the earlier height.
                    paneHeight = (if (environment.screenHeight > environment.screenWidth) {
                        paneHeight / 5
                    } else {
                        paneHeight * 7 / 24
                    })
                    // Example: a width of 2340 gives 1560. It is applied only in landscape, where
                    // screenHeight does not exceed screenWidth.
                    val panelWidth = environment.getScreenWidth() * 2 / 3

                    val upperPanel = vLayout.findViewById<View>(R.id.palette_upper_panel)
                    // Edits the panel's existing layout params in place before the dialog is
                    // shown; a missing panel or params object leaves that panel at its layout
                    // size.
                    upperPanel?.let {
                        val params = it.layoutParams
                        params?.let { layoutParams ->
                            layoutParams.height = paneHeight
                            environment.updateImeHeight(activity)
                            // 橫向時才限制面板寬度
                            if (environment.screenHeight <= environment.screenWidth) {
                                layoutParams.width = panelWidth
                            }
                        }
                    }

                    // The lower panel gets the same height and landscape width as the upper one.
                    val lowerPanel = vLayout.findViewById<View>(R.id.palette_lower_panel)
                    lowerPanel?.let {
                        val params = it.layoutParams
                        params?.let { layoutParams ->
                            layoutParams.height = paneHeight
                            environment.updateImeHeight(activity)
                            if (environment.screenHeight <= environment.screenWidth) {
                                layoutParams.width = panelWidth
                            }
                        }
                    }
                    // The whole chooser layout and the two palettes named here are drawn in
                    // software rather than by the hardware renderer.
                    vLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    colorPicker.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    buttonColorPalette.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    // The checkbox listener receives every palette and every preview view, so a
                    // grayscale toggle has all of them in reach.
                    alpha.setOnCheckedChangeListener(
                        ColorPaletteUpdater(
                            colorPicker,
                            keyboardBackground,
                            buttonTextPalette,
                            buttonColorPalette,
                            candidateText,
                            layout,
                            buttonBackgroundViews,
                            buttonTextViews,
                            buttonImageViews,
                            activity
                        )
                    )
                    // With setCancelable(false) and setCanceledOnTouchOutside(false) below, the
                    // chooser closes only through its buttons. Cancel has no listener and just
                    // dismisses, while OK hands the settings, the checkbox and all four palettes
                    // to ConfirmClickHandler.
                    val builder = AlertDialog.Builder(
                        activity
                    )
                        .setTitle(R.string.user_defined_saturated_color)
                        .setCancelable(false)
                        .setView(vLayout)
                        .setNegativeButton(R.string.cancel, null as DialogInterface.OnClickListener?)
                        .setPositiveButton(
                            R.string.ok,
                            ConfirmClickHandler(
                                settings, alpha, buttonColorPalette, buttonTextPalette, keyboardBackground, colorPicker, 0
                            )
                        )

                    // create() comes first, then the dismiss listener and the touch-outside flag
                    // are set, and show() comes last, so every setting is in place when the dialog
                    // appears.
                    currentDialog = builder.create()
                    currentDialog!!.setOnDismissListener(DialogDismissListener2())
                    currentDialog?.setCanceledOnTouchOutside(false)
                    currentDialog?.show()
                }
            } else {
                // Any other theme goes to the settings activity; when no activity instance exists,
                // the call is skipped.
                val activity = ZhuYinIMESettingsActivity.getInstance()
                activity?.onThemeSelected()
            }

            // The cast throws if this fragment was opened for a preference of another type.
            val keyboardColorPreference = preference as KeyboardColorPreference
            val settings = ZhuYinIMESettings.instance
            if (  settings !=null ){
                settings.applyTheme(selectedTheme)
            }
            keyboardColorPreference.saveTheme(selectedTheme)
        }
        preference as KeyboardColorPreference
    }

    /**
     * Resolves each theme's resource names to values through reflection and hands four
     * index-aligned lists to the grid adapter.
     */
    private fun setupGridView(view: View) {
        val context = requireContext()
        val gridView = view.findViewById<GridView>(R.id.grid_view)

        // 初始化數據列表
        val texts = ArrayList<String>()
        val imgIds = ArrayList<Int>()
        val bgColorIds = ArrayList<Int>()
        val txtColorIds = ArrayList<Int>()

        // Any failure, such as a name with no matching field (which throws NoSuchFieldException),
        // stops the loop. themes then keeps every loaded entry, the lists hold only the entries
        // before the failing one, and the grid still gets an adapter, possibly an empty one.
        try {
            // 獲取並轉換數據
            themes = PreferenceUtil.loadThemes(context)

            themes.forEach { theme ->
                // 將資源名稱轉換為實際的資源ID
                val imgResId = R.drawable::class.java.getDeclaredField(theme.button_image).getInt(null)

                val bgColorResId = R.color::class.java.getDeclaredField(theme.keyboard_background).getInt(null)
                // Despite the list's name, bgColorIds receives a resolved colour value, whereas
                // txtColorIds below receives the raw colour resource id.
                val bgColor = context.getColor(bgColorResId)


                val txtColorResId = R.color::class.java.getDeclaredField(theme.text_color).getInt(null)

                // The four adds run only after all three lookups succeed, so the lists always have
                // equal length.
                texts.add(theme.theme_name)
                bgColorIds.add(bgColor)
                imgIds.add(imgResId)
                txtColorIds.add(txtColorResId)
            }



        } catch (e: Exception) {
            // 添加錯誤處理
            Log.e("KeyboardColorDialog", "Error loading themes", e)
        }


        // 設置 Adapter
        gridView.adapter = KeyboardColorGridViewAdapter(
            LayoutInflater.from(context),
            texts,
            bgColorIds,
            imgIds,
            txtColorIds
        )

        // 設置點擊事件
        gridView.onItemClickListener = ThemeItemClickListener(this)
    }



}
