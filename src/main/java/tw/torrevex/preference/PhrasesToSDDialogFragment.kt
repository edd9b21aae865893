package tw.torrevex.preference

import androidx.fragment.app.DialogFragment

/**
 * The dialog that moves the user phrases between internal memory and the SD card; only what the
 * built classes call (it is dismissed). Its job belongs to the user-dictionary issue (issue 9).
 */
class PhrasesToSDDialogFragment : DialogFragment()
