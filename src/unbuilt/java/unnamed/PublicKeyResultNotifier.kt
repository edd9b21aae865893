/*
 * Runnable that passes a stored exception to the controller's callback. Kind 0 substitutes a
 * CreateCredentialUnknownException when it is null, while any other kind passes it as it is, null
 * included.
 */
package unnamed

import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController

class PublicKeyResultNotifier(
    @JvmField val controller: CreatePublicKeyCredentialController,
    @JvmField val exception: CreateCredentialException?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> controller.callback.onFailure(exception ?: CreateCredentialUnknownException("No provider data returned"))
            else -> controller.callback.onFailure(exception)
        }
    }
}
