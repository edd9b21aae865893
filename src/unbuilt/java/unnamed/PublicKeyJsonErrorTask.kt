/*
 * Reports a JSON failure during public key credential creation to the controller's callback when
 * run, always as a CreatePublicKeyCredentialDomException with an EncodingError. Only variant 0
 * checks the message, while other variants pass it through as it stands, null included.
 */
package unnamed

import androidx.credentials.exceptions.domerrors.EncodingError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import org.json.JSONException

@Suppress("DEPRECATION")
class PublicKeyJsonErrorTask(
    val controller: CredentialProviderCreatePublicKeyCredentialController,
    val exception: JSONException,
    val variant: Int,
) : Runnable {

    override fun run() {
        when (variant) {
            0 -> {
                val message = exception.message
                // Null and empty messages are treated alike, so in this variant the callback
                // always receives non-empty text, falling back to "Unknown error".
                if (message != null && message.isNotEmpty()) {
                    controller.callback.onFailure(
                        CreatePublicKeyCredentialDomException(
                            EncodingError(),
                            message,
                        ),
                    )
                } else {
                    controller.callback.onFailure(
                        CreatePublicKeyCredentialDomException(
                            EncodingError(),
                            "Unknown error",
                        ),
                    )
                }
            }

            else -> controller.callback.onFailure(
                CreatePublicKeyCredentialDomException(
                    EncodingError(),
                    exception.message,
                ),
            )
        }

    }
}
