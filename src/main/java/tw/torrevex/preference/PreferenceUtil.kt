package tw.torrevex.preference

import android.content.Context
import android.graphics.Color
import kotlinx.serialization.json.Json
import tw.torrevex.dao.ThemeDao
import tw.torrevex.dao.ThemeDaoForPreference

/**
 * Theme files and colours for the settings and the keyboard theme.
 */
object PreferenceUtil {
    private val json = Json { ignoreUnknownKeys = true }

    /** The themes listed in assets/themes/themes.json. */
    @JvmStatic
    fun loadThemes(context: Context): List<ThemeDaoForPreference> =
        json.decodeFromString(context.assets.open("themes/themes.json").reader().use { it.readText() })

    /** A theme file of assets/themes. */
    @JvmStatic
    fun loadTheme(context: Context, fileName: String): ThemeDao =
        json.decodeFromString(context.assets.open("themes/$fileName").reader().use { it.readText() })

    /** The colour at half its alpha, for a disabled button. */
    @JvmStatic
    fun getDisabledColor(color: Int): Int = Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color))
}
