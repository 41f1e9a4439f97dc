package session

import android.content.pm.ApplicationInfo
import chunkstore.ChunkStore
import common.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import mappers.IndexedMapper
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import settings.SettingsStore
import stores.ConfigStore
import stores.TokenStore
import stores.UserStore

// SwitchingProvider calls the same binding auth.AuthHeaderInterceptor.
class TokenAuthenticator(val settingsStore: SettingsStore) : Authenticator {
    // On a 401 the request is retried once with the store's current token; a request that
    // already carried that token, or no token at all, gives up (null).
    override fun authenticate(route: Route?, response: Response): Request? {
        // With no stored token this returns null at once, so OkHttp gives up and hands back the
        // 401.
        val header = "Bearer " + (settingsStore.authToken ?: return null)
        // Without this check, a token the server keeps rejecting would be retried on every 401
        // without end.
        if (response.request.header("Authorization") == header) return null
        return response.request.newBuilder().header("Authorization", header).build()
    }
}

class SessionManager(
    val chunkStore: ChunkStore,
    val errorMapper: ErrorMapper,
    val configStore: ConfigStore,
    val userStore: UserStore,
    val tokenStore: TokenStore,
    val appInfo: ApplicationInfo,
    val mapper: IndexedMapper,
    val dispatcher: CoroutineDispatcher
)
