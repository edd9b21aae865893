/*
 * Runnable that reports a CreateCredentialUnknownException to the controller's callback. Unlike
 * the password notifier, kind 0 gives the selector-launch message and any other kind gives the
 * no-provider-data one.
 */
package unnamed

import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController

class PublicKeyFailureNotifier(
    @JvmField val controller: CreatePublicKeyCredentialController,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> controller.callback.onFailure(CreateCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."))
            else -> controller.callback.onFailure(CreateCredentialUnknownException("No provider data returned."))
        }
    }
}
