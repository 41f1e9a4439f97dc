/*
 * Dialog holding a replaceable callback for the chosen CountryCode; it does nothing until set.
 */
package com.branelor.auth.login.ui

import android.app.DialogFragment
import com.branelor.auth.login.ui.adapters.CountryCode

class CountryCodeSelectorFragment : DialogFragment() {
    var onCountryCodeSelected: (CountryCode) -> Unit = {}
}
