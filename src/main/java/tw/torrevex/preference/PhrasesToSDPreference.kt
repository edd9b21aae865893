package tw.torrevex.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference

/** The settings entry whose dialog is [PhrasesToSDDialogFragment]. */
class PhrasesToSDPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DialogPreference(context, attrs)
