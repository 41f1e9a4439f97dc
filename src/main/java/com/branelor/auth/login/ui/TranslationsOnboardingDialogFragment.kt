package com.branelor.auth.login.ui

import android.app.DialogFragment
import java.util.Locale

class TranslationsOnboardingDialogFragment : DialogFragment() {
    var onLocaleSelected: (Locale) -> Unit = {}

    /**
     * The shrunk name of dismissInternal(allowStateLoss, fromOnDismiss). The framework dialog
     * fragment has no fromOnDismiss form, so only allowStateLoss picks the call.
     */
    fun l0(allowStateLoss: Boolean, fromOnDismiss: Boolean) =
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
}
