/*
 * When run, passes the stored create-credential exception to the controller callback's onError;
 * every tag value takes the same path.
 */
package unnamed

import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController

class CredentialErrorRunner(
    @JvmField val controller: CredentialProviderCreatePasswordController,
    @JvmField val exception: CreateCredentialException,
    @JvmField val tag: Int
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> controller.callback.onError(exception)
            else -> controller.callback.onError(exception)
        }
    }
}
