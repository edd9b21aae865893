/*
 * Uploads the app's database file to Drive on a background coroutine. When findBackupId finds no
 * backup, a new file is created; otherwise the newest backup's content is overwritten, so one file
 * under that name is kept. A write-ahead-log checkpoint runs first so the uploaded file holds
 * recent changes. Every outcome ends as a message, passed with the progress dialog to
 * DriveResultCallback.
 */
package tw.torrevex.preference

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import tw.torrevex.DictionaryInfo
import tw.torrevex.preference.GDriveDownloader.BACKUP_NAME
import tw.torrevex.preference.GDriveDownloader.baseUrl
import tw.torrevex.preference.GDriveDownloader.client
import tw.torrevex.preference.GDriveDownloader.request
import java.io.IOException

/** Backs the user database up to the user's Google Drive, replacing the one backup kept there (Drive v3 HTTP API). */
object GDriveUploader {
    fun upload(activity: ZhuYinIMESettingsActivity, accessToken: String) {
        val dialog = GDriveDownloader.progressDialog(activity, "備份使用者詞庫")
        val scope = activity.lifecycleScope
        scope.launch(Dispatchers.IO) {
            val result = try {
                // Writes what the write-ahead log still holds into the database file first.
                DictionaryInfo.instance?.database?.database?.rawQuery("PRAGMA wal_checkpoint(FULL)", null)?.use { it.moveToFirst() }
                // The body reads the file from disk when the request is sent, labelled as an
                // SQLite database.
                val content = activity.getDatabasePath(BACKUP_NAME).asRequestBody("application/x-sqlite3".toMediaType())
                val id = GDriveDownloader.findBackupId(activity, accessToken)
                val call = if (id == null) {
                    // A new file is sent as a multipart/related upload: a JSON metadata part that
                    // gives the name, then the content part.
                    val metadata = "{\"name\":\"$BACKUP_NAME\"}".toRequestBody("application/json; charset=UTF-8".toMediaType())
                    val body = MultipartBody.Builder().setType("multipart/related".toMediaType())
                        .addPart(metadata).addPart(content).build()
                    request(baseUrl(activity) + "/upload/drive/v3/files?uploadType=multipart", accessToken).post(body)
                } else {
                    // An existing backup gets a media PATCH, which replaces only its content and
                    // keeps its id and name.
                    request(baseUrl(activity) + "/upload/drive/v3/files/$id?uploadType=media", accessToken).patch(content)
                }
                // A response that is not successful throws, so the catch below turns it into the
                // failure message.
                client.newCall(call.build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                }
                "已備份使用者詞庫到Google Drive"
            } catch (e: Exception) {
                "備份使用者詞庫失敗: " + e.message
            }
            DriveResultCallback(scope, dialog, 1).invoke(result)
        }
    }
}
