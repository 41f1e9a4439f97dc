/*
 * Dialog holding a replaceable Locale callback that does nothing until a caller assigns one.
 */
package com.branelor.auth.login.ui

import android.app.DialogFragment
import java.util.Locale

class TranslationsOnboardingDialogFragment : DialogFragment() {
    var onLocaleSelected: (Locale) -> Unit = {}
}
