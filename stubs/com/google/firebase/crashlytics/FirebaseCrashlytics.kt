// Stand-in for Firebase Crashlytics; it keeps the collection flag and custom keys and sends nothing.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap

class FirebaseCrashlytics private constructor(val app: FirebaseApp) {
    /**
     * Starts off here; Crashlytics collects by default.
     */
    var collectionEnabled = false
        private set
    val customKeys = ConcurrentHashMap<String, String>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        @Volatile
        private var instance: FirebaseCrashlytics? = null

        // Like the real one, it needs FirebaseApp.initializeApp first.
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics {
            val app = FirebaseApp.getInstance()
            return instance?.takeIf { it.app === app } ?: FirebaseCrashlytics(app).also { instance = it }
        }
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
