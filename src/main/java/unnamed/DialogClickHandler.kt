/*
 * Handles a dialog button press by kind. Kind 0 dismisses the dialog and clears the candidate
 * view's removeDialogShowing flag. Kind 1 checks a typed code against one computed from the device
 * id and, on a match, makes sure the paid file is written. Other kinds do nothing.
 */
package unnamed

import android.content.DialogInterface
import android.util.Log
import android.widget.EditText

import tw.torrevex.billing.LicenseStateMachine
import tw.torrevex.view.CandidateView

/**
 * Dialog button listener that acts on [target] according to [kind].
 */
class DialogClickHandler(@JvmField val target: Any?, @JvmField val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val candidateView = target as CandidateView
                dialog.dismiss()
                candidateView.removeDialogShowing = false
            }
            1 -> {
                val editText = target as EditText
                val deviceId = LicenseStateMachine.getInstance().loadDeviceId()
                val deviceIdHash: String = LicenseStateMachine.computeDeviceId(deviceId)
                // substring needs the computed code to be at least six characters long.
                val shortDeviceId = deviceIdHash.substring(0, 6)
                val editTextContent = editText.text.toString()

                // Either the full code or its first six characters is accepted
                if (editTextContent == deviceIdHash || editTextContent == shortDeviceId) {
                    val licenseStateMachine = LicenseStateMachine.getInstance()
                    // writePaidFile runs only while isPaid() is false; otherwise the press just
                    // logs.
                    if (!licenseStateMachine.isPaid()) {
                        Log.d("LicenseStateMachine", "Purchase state is purchased, create P file.")
                        licenseStateMachine.writePaidFile()
                    } else {
                        Log.d("LicenseStateMachine", "Purchase state is purchased, and P file exists.")
                    }
                }
            }
        }
    }
}
