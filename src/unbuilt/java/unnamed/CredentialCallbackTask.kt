/*
 * A Runnable that delivers a credential-creation result to the controller's callback, with the
 * mode choosing how a missing exception is handled.
 */
package unnamed

import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController

internal class CredentialCallbackTask(private val controller: CreatePasswordCredentialController, private val exception: CreateCredentialException?, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            // Mode 0 never passes null: a missing exception becomes an unknown-exception with a
            // fixed message. Other modes pass the exception as is, null included.
            0 -> controller.callback.a(exception ?: CreateCredentialUnknownException("No provider data returned"))
            else -> controller.callback.a(exception)
        }
    }
}
