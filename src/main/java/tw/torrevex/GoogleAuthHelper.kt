package tw.torrevex

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import com.google.android.gms.auth.api.identity.AuthorizationClient
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Scope
import kotlinx.coroutines.tasks.await
import tw.torrevex.preference.ZhuYinIMESettingsActivity

/**
 * Authorization for the Google Drive file scope through Play services' AuthorizationClient, and
 * sign-out through the credential manager. Without Play services every request fails.
 */
class GoogleAuthHelper(private val activity: ZhuYinIMESettingsActivity) {
    val authorizationClient: AuthorizationClient by lazy { Identity.getAuthorizationClient(activity) }

    private val driveRequest: AuthorizationRequest = AuthorizationRequest.builder()
        .setRequestedScopes(listOf(Scope(DRIVE_FILE_SCOPE)))
        .build()

    /** Asks for the Drive file scope; the result holds a token, or a pending intent for the user's consent. */
    suspend fun authorize(): AuthorizationResult {
        check(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            "Google Play services unavailable"
        }
        return authorizationClient.authorize(driveRequest).await()
    }

    /** Signed in when the Drive scope is granted without asking the user again. */
    suspend fun isSignedIn(): Boolean = try {
        !authorize().hasResolution()
    } catch (e: Exception) {
        false
    }

    suspend fun signOut() {
        CredentialManager.create(activity).clearCredentialState(ClearCredentialStateRequest())
    }

    companion object {
        const val DRIVE_FILE_SCOPE = "https://www.googleapis.com/auth/drive.file"
    }
}
