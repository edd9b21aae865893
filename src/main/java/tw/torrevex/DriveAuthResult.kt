package tw.torrevex

/** The outcome of asking for the Google Drive file scope: an access token, or the error and its message. */
sealed class DriveAuthResult {
    data class Success(val accessToken: String) : DriveAuthResult()

    data class Error(val exception: Throwable, val message: String) : DriveAuthResult()
}
