/*
 * Holds one theme's name, JSON file name, background, button image and text color as a
 * serializable record.
 */
package tw.torrevex.dao

import kotlinx.serialization.Serializable

@Serializable
data class ThemeDaoForPreference(
    val theme_name: String,
    val json_file_name: String,
    val keyboard_background: String,
    val button_image: String,
    val text_color: String
)
