/*
 * An empty DialogFragment subclass with no members of its own.
 */
package com.branelor.chat.ui

import android.app.DialogFragment

class RemoveMessageFlagBottomSheetDialog : DialogFragment()
