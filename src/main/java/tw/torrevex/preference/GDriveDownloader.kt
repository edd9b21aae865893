/*
 * Finds the newest backup with the BACKUP_NAME name in Drive and restores it into the app's
 * database on a background coroutine. findBackupId lists the matching files newest first and takes
 * the first id. download streams that file into a temporary cache file, passes it to
 * Tool.copyDbFileToDatabase, deletes it, and turns each outcome into a message. A progress dialog
 * is shown before the work starts, and it is passed with the message to DriveResultCallback at the
 * end. The uploader reuses this client, the request builder, the base address and the backup
 * lookup.
 */
package tw.torrevex.preference

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import tw.torrevex.android.Tool
import java.io.File
import java.io.IOException

/** Restores the user database from its one backup in the user's Google Drive (Drive v3 HTTP API). */
object GDriveDownloader {
    const val BACKUP_NAME = "user_words_phrases.db"
    /** The setting that names the Drive API's address (a local stand-in in tests). */
    const val BASE_URL_KEY = "drive_api_base_url"
    /**
     * One OkHttpClient serves both the downloader and the uploader, so connections can be reused.
     */
    internal val client = OkHttpClient()

    /**
     * A value stored under BASE_URL_KEY in the default shared preferences replaces the public API
     * host.
     */
    internal fun baseUrl(context: Context): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString(BASE_URL_KEY, null) ?: "https://www.googleapis.com"

    /**
     * Every Drive call carries the access token as a Bearer Authorization header.
     */
    internal fun request(url: String, accessToken: String): Request.Builder =
        Request.Builder().url(url).header("Authorization", "Bearer $accessToken")

    /** The id of the newest backup, or null when Drive holds none. */
    internal fun findBackupId(context: Context, accessToken: String): String? {
        // The HttpUrl builder encodes the parameters, so the quotes and spaces in q are escaped.
        // The query matches the exact name, leaves out trashed files, and asks only for the id,
        // name and modified time.
        val url = (baseUrl(context) + "/drive/v3/files").toHttpUrl().newBuilder()
            .addQueryParameter("q", "name = '$BACKUP_NAME' and trashed = false")
            .addQueryParameter("orderBy", "modifiedTime desc")
            .addQueryParameter("fields", "files(id,name,modifiedTime)")
            .build().toString()
        client.newCall(request(url, accessToken).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            val files = JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("files")
            // The files are sorted by modifiedTime descending, so element 0 is the newest backup;
            // an empty list gives null.
            return if (files.isEmpty) null else files[0].asJsonObject.get("id").asString
        }
    }

    internal fun progressDialog(activity: ZhuYinIMESettingsActivity, title: String): AlertDialog {
        // The dialog is not cancelable, so the user cannot dismiss it with back or an outside
        // touch while the work runs.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage("請稍候…")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.show()
        return dialog
    }

    fun download(activity: ZhuYinIMESettingsActivity, accessToken: String) {
        val dialog = progressDialog(activity, "還原使用者詞庫")
        val scope = activity.lifecycleScope
        // The work runs on the IO dispatcher inside the activity's lifecycleScope, so it is
        // cancelled when the activity is destroyed.
        scope.launch(Dispatchers.IO) {
            val result = try {
                val id = findBackupId(activity, accessToken)
                if (id == null) {
                    "Google Drive上沒有使用者詞庫的備份"
                } else {
                    // The whole body is written to this cache file before the database is touched
                    // at all.
                    val file = File(activity.cacheDir, "$BACKUP_NAME.tmp")
                    // alt=media asks Drive for the file's content rather than its metadata.
                    client.newCall(request(baseUrl(activity) + "/drive/v3/files/$id?alt=media", accessToken).build())
                        .execute().use { response ->
                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                            file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                        }
                    val restored = Tool.copyDbFileToDatabase(activity, file)
                    file.delete()
                    if (restored) "已從Google Drive還原使用者詞庫" else "還原使用者詞庫失敗"
                }
            } catch (e: Exception) {
                "還原使用者詞庫失敗: " + e.message
            }
            // Exceptions, including the HTTP errors thrown above, become a failure message
            // carrying their text.
            DriveResultCallback(scope, dialog, 0).invoke(result)
        }
    }
}
