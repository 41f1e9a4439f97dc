package badgesauth

import okhttp3.Interceptor
import okhttp3.Response
import settings.SettingsStore

// Adds the store's auth token, when there is one, to badges requests.
class BadgesInterceptor(val settingsStore: SettingsStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read per request, so a change in the store applies to the next call.
        // header() replaces any Authorization value already set.
        val token = settingsStore.authToken ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
