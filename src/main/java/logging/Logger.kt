/*
 * Writes error-level messages to Android's log under one constant tag.
 */
package logging

import android.util.Log

object Logger {
    private const val TAG = "BlackHat"

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
