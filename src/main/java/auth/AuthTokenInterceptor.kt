package auth

import okhttp3.Interceptor
import okhttp3.Response

// SwitchingProvider calls the same binding settings.UrlHolder: it holds the service URL and the
// token that SettingsStore keeps current.
class AuthTokenInterceptor(val url: String) : Interceptor {
    /**
     * Volatile, so a token set on one thread is seen by requests running on OkHttp's threads.
     */
    @Volatile
    var token: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no token, the request goes out unchanged, without an Authorization header.
        val token = token ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}

typealias AuthHeaderInterceptor = session.TokenAuthenticator
