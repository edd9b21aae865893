/*
 * Reports a failed public key credential creation to the controller's callback when run, carrying
 * the caught exception's message, which may be null. Variant 0 sends a
 * CreateCredentialUnknownException, and any other variant sends a
 * CreatePublicKeyCredentialDomException wrapping an UnknownError.
 */
package unnamed

import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.domerrors.UnknownError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController

class PublicKeyErrorTask(
    val controller: CredentialProviderCreatePublicKeyCredentialController,
    val exception: Throwable,
    val variant: Int,
) : Runnable {

    override fun run() {
        when (variant) {
            0 -> {
                controller.callback.onFailure(
                            CreateCredentialUnknownException(exception.message),
                        )
            }

            else -> {
                controller.callback.onFailure(
                    CreatePublicKeyCredentialDomException(
                        UnknownError(),
                        exception.message,
                    ),
                )
            }
        }

    }
}
