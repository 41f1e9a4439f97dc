package prefs

import android.content.Context
import android.content.SharedPreferences

// SwitchingProvider uses the same class as preferences.SharedPreferencesManager.
class SharedPreferencesManager(context: Context) {
    /**
     * Same file name as Android's default preferences, so values are shared with readers of the
     * default file.
     */
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    // a missing key with a null default reads as ""
    fun getString(key: String, defaultValue: String?): String = preferences.getString(key, defaultValue) ?: ""

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}

class PreferencesWrapper(val preferences: SharedPreferences)
