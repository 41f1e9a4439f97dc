/*
 * Dialog holding two replaceable callbacks, one given a Long and one for no selection; both do
 * nothing until set.
 */
package com.branelor.app.filters

import android.app.DialogFragment

class FiltersBottomSheetDialog : DialogFragment() {
    var onFilterSelected: (Long) -> Unit = {}
    var onNoFilterSelected: () -> Unit = {}
}
