// Stand-in for Firebase Analytics; it keeps the collection flag and default event parameters and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor(val context: Context) {
    /**
     * Starts false here, whereas Firebase Analytics collects by default until disabled.
     */
    var collectionEnabled = false
        private set
    var defaultEventParameters: Bundle? = null
        private set

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setDefaultEventParameters(parameters: Bundle?) {
        defaultEventParameters = parameters
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance?.takeIf { it.context === context.applicationContext }
                ?: FirebaseAnalytics(context.applicationContext).also { instance = it }
    }
}
