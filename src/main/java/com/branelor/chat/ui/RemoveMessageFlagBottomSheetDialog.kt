package com.branelor.chat.ui

import android.app.DialogFragment

class RemoveMessageFlagBottomSheetDialog : DialogFragment() {
    /** The shrunk name of dismiss. */
    fun k0() = dismiss()
}
