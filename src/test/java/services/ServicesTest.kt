/*
 * Robolectric tests of the DI component's network and storage wiring. Service URLs are read from
 * preferences written through SharedPreferencesManager, with built-in defaults. The tests check
 * the OkHttp clients with their interceptor order and hostname verifiers, the Retrofit base URLs,
 * the 401 authenticator, the two Room databases and their DAOs, and the bookmark and settings
 * stores. Each test gets the component of the application Robolectric starts for it, and providers
 * are read after the preference writes they depend on.
 */
package services

import androidx.compose.ui.platform.s0_2
import app.di.ServiceModule
import app.di2.AppComponent
import app.di2.SwitchingProvider
import auth.AuthTokenInterceptor
import badgesauth.BadgesInterceptor
import base.BaseApplication
import bookmarkcache.BookmarkCache
import com.branelor.chat.provider.repository.local.MessageEntity
import com.branelor.chat.provider.repository.local.MessagesListDB
import com.branelor.db.BlackHatDb
import com.branelor.db.VideoEntity
import com.facebook.stetho.okhttp3.StethoInterceptor
import dao.MessagesDao
import dao.VideoDao
import interceptors.CommonInterceptor
import interceptors.SectionsRequestInterceptor
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesManager
import retrofit2.Retrofit
import security.SecureHostnameVerifier
import session.TokenAuthenticator
import settings.SettingsStore
import verification.AppHostnameVerifier

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val c: AppComponent = (RuntimeEnvironment.getApplication() as BaseApplication).component
    /**
     * Values written through this manager are what the URL providers read when get() is called.
     */
    private val prefs = c.sharedPreferencesManager.get() as SharedPreferencesManager

    /**
     * Keeps interceptor order, so comparing lists checks both which interceptors are present and
     * their sequence.
     */
    private fun kinds(client: Any?) = (client as OkHttpClient).interceptors.map { it::class }

    @Test
    fun serviceUrlsComeFromPreferencesWithDefaults() {
        // With empty values stored, the providers fall back to the default URLs asserted next.
        prefs.putString("auth_url", "")
        prefs.putString("badges_url", "")
        assertEquals("https://login.portal.example/", c.apiUrl.get())
        assertEquals("https://badges-api.example/graphql", c.badgesUrl.get())
        prefs.putString("auth_url", "https://auth.school.example/")
        prefs.putString("badges_url", "https://badges.school.example/graphql")
        prefs.putString("chat_url", "https://chat.school.example/")
        prefs.putString("ws_chat_url", "wss://chat.school.example/ws")
        assertEquals("https://auth.school.example/", c.apiUrl.get())
        assertEquals("https://badges.school.example/graphql", c.badgesUrl.get())
        assertEquals("https://chat.school.example/", c.chatApiUrl.get())
        // The websocket URL has no component accessor, so the module function is called directly
        // with the module instance and preferences.
        assertEquals("wss://chat.school.example/ws", ServiceModule.provideGraphqlWebsocketsUrl(c.retrofitModule, prefs))
    }

    @Test
    fun clientsCarryTheirInterceptorsInOrder() {
        val base = c.okHttpClient.get() as OkHttpClient
        // The base client has exactly one application interceptor, the same instance the urlHolder
        // provider returns.
        assertSame(c.urlHolder.get(), base.interceptors.single())
        assertTrue(base.networkInterceptors.single() is StethoInterceptor && base.authenticator is TokenAuthenticator)
        // The api client runs auth first, then the common headers, then sections; the secondary
        // client differs only by leaving out the common interceptor.
        assertEquals(listOf(AuthTokenInterceptor::class, CommonInterceptor::class, SectionsRequestInterceptor::class), kinds(c.apiOkHttpClient.get()))
        assertEquals(listOf(AuthTokenInterceptor::class, SectionsRequestInterceptor::class), kinds(c.secondaryOkHttpClient.get()))
        val badges = c.badgesOkHttpClient.get() as OkHttpClient
        assertTrue(kinds(badges) == listOf(BadgesInterceptor::class) && badges.hostnameVerifier is AppHostnameVerifier)
        // Provider id 0 is built directly because the component has no named accessor for this
        // client.
        val rooms = SwitchingProvider<OkHttpClient>(c, 0).get()
        assertEquals(listOf(AuthTokenInterceptor::class, CommonInterceptor::class), kinds(rooms))
        assertTrue(rooms.hostnameVerifier is SecureHostnameVerifier)
        // a peer without a verified certificate is refused, as by OkHttp's default verifier
        val unverified = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SSLSession::class.java)) { _, _, _ ->
            throw SSLPeerUnverifiedException("no certificate")
        } as SSLSession
        // The session's peer-certificate calls all throw, and verify() must turn that into false
        // rather than let the exception escape.
        assertFalse(rooms.hostnameVerifier.verify("rooms-api.example", unverified))

        // chatRetrofit's base URL follows this value, which is the second entry expected below.
        prefs.putString("chat_url", "https://chat.school.example/")
        assertEquals(
            listOf("https://login.portal.example/", "https://chat.school.example/", "https://rooms-api.example/", "https://app.example/api/", "https://files-api.example/"),
            listOf(c.retrofit, c.chatRetrofit, c.retrofitMain, c.retrofitFiles, c.filesServiceRetrofit).map { (it.get() as Retrofit).baseUrl().toString() }
        )
        // Each listed id must yield a dynamic proxy, the kind of object Retrofit.create builds for
        // a service interface.
        for (id in listOf(10, 29, 44, 48, 56, 70, 73, 80, 81, 84)) assertTrue(Proxy.isProxyClass(SwitchingProvider<Any>(c, id).get().javaClass))
    }

    @Test
    fun unauthorizedIsRetriedOnceWithTheStoredToken() {
        val authenticator = (c.okHttpClient.get() as OkHttpClient).authenticator
        // OkHttp's Response.Builder needs a request, protocol, code and message before build()
        // succeeds.
        fun unauthorized(request: Request) =
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        val request = Request.Builder().url("https://rooms-api.example/me").build()
        // With no token stored, the authenticator gives null, so OkHttp hands the 401 back to the
        // caller.
        assertNull(authenticator.authenticate(null, unauthorized(request)))
        (c.settingsStore.get() as SettingsStore).update(SettingsStore.AUTH_TOKEN, "t1")
        // Once a token is stored, the retry request carries it as a Bearer Authorization header.
        val retry = authenticator.authenticate(null, unauthorized(request))!!
        assertEquals("Bearer t1", retry.header("Authorization"))
        // A 401 to a request that already carries the header gives null, so only one retry
        // happens.
        assertNull(authenticator.authenticate(null, unauthorized(retry)))
    }

    @Test
    fun oneDatabaseEachAndTheirDaosStoreRows() {
        val messages = c.messagesListDb.get() as MessagesListDB
        val blackHat = c.blackHatDb.get() as BlackHatDb
        // Reference equality shows each provider hands out one database instance.
        assertTrue(messages === c.messagesListDb.get() && blackHat === c.blackHatDb.get())
        assertEquals("messages_list.db" to "blackhat_db", messages.openHelper.databaseName to blackHat.openHelper.databaseName)
        val messagesDao = SwitchingProvider<MessagesDao>(c, 34).get()
        val videoDao = c.pagingHelper.get() as VideoDao
        // Room refuses queries on the main thread, which is the test's thread here
        val stored = Executors.newSingleThreadExecutor().submit(Callable {
            messagesDao.insert(MessageEntity(1, "hello"))
            videoDao.insert(VideoEntity(2, "https://files-api.example/v/2"))
            // The pair is built on the worker thread, and get() below rethrows any failure there.
            messagesDao.get(1)!!.body to videoDao.get(2)!!.url
        }).get()
        assertEquals("hello" to "https://files-api.example/v/2", stored)
    }

    @Test
    fun storesKeepTheirState() {
        val bookmarks = (c.headerStore.get() as BookmarkCache).state
        assertTrue(bookmarks.first.items.isEmpty() && bookmarks.entries.isEmpty())
        // Both sides of the bookmark state share one empty items list instance.
        assertSame(bookmarks.first.items, bookmarks.second.items)
        assertFalse(bookmarks.first.loading || bookmarks.second.loading)

        val store = c.settingsStore.get() as SettingsStore
        // selectedValue chooses the preference key that the next call of the s0_2 lambda writes.
        store.selectedValue.value = "school_id"
        s0_2(21, store).invoke("42")
        assertEquals("42", prefs.getString("school_id", null))
        store.selectedValue.value = SettingsStore.AUTH_TOKEN
        // The token must reach preferences, because the check below reads it through a newly built
        // component.
        s0_2(21, store).invoke("t2")
        // a component built after a restart reads the token back from preferences
        assertEquals("t2", (AppComponent(RuntimeEnvironment.getApplication()).settingsStore.get() as SettingsStore).authToken)
    }
}
