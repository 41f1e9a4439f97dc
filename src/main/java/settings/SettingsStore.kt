package settings

import cache.CacheManager
import kotlinx.coroutines.flow.MutableStateFlow
import mappers.IndexedMapper
import preferences.SharedPreferencesManager
import storage.LocalStorage

// Retrofit service; the app's endpoints were not recovered. SwitchingProvider calls it SettingsRepository.
interface SettingsApi

typealias SettingsRepository = SettingsApi

typealias UrlHolder = auth.AuthTokenInterceptor

// The settings and auth store: values are saved in preferences, and the auth token is also
// handed to the UrlHolder that adds it to requests.
class SettingsStore(
    val versionCode: Int,
    val settingsRepository: SettingsRepository,
    val storage: LocalStorage,
    val urlHolder: UrlHolder,
    val preferences: SharedPreferencesManager,
    val mapper: IndexedMapper,
    val cacheManager: CacheManager
) {
    // the key that update() callers save the picked value under
    val selectedValue = MutableStateFlow<String?>(null)

    /**
     * Read from urlHolder rather than preferences, so it reflects the latest update() at once.
     */
    val authToken: String? get() = urlHolder.token

    init {
        // An empty or missing saved token leaves urlHolder with null, not an empty string.
        urlHolder.token = preferences.getString(AUTH_TOKEN, "").ifEmpty { null }
    }

    fun update(key: String, value: String) {
        preferences.putString(key, value)
        // Only the auth key reaches urlHolder; an empty token clears it there but is still saved
        // as "".
        if (key == AUTH_TOKEN) urlHolder.token = value.ifEmpty { null }
    }

    companion object {
        const val AUTH_TOKEN = "auth_token"
    }
}
