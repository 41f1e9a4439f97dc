// Stand-in for Firebase's entry points (Firebase, FirebaseApp); it keeps what the app sets and sends nothing.
package com.google.firebase

import android.content.Context

object Firebase

/**
 * initializeApp here never gives null; Firebase can.
 */
class FirebaseApp private constructor(val context: Context) {
    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        // One default app per application context, as in a real process.
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            default?.takeIf { it.context === context.applicationContext }
                ?: FirebaseApp(context.applicationContext).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
