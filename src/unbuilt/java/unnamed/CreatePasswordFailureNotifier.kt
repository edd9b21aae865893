/*
 * Runnable that reports a CreateCredentialUnknownException to the controller's callback. Kind 0
 * says no provider data came back, and any other kind says the selector UI could not be launched.
 */
package unnamed

import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController

class CreatePasswordFailureNotifier(
    @JvmField val controller: CreatePasswordCredentialController,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> controller.callback.onFailure(CreateCredentialUnknownException("No provider data returned."))
            else -> controller.callback.onFailure(CreateCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
        }
    }
}
