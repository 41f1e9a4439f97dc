/*
 * Adapts SwitchingProvider's calls to the module functions. Most pass their module and
 * dependencies straight to a ServiceModule function with a different name. The rest build their
 * value here and ignore the module argument. The headers interceptor reads the stored language
 * once, when it is built, so a later change to that preference reaches only a newly built
 * interceptor.
 */
package di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.di.ServiceModule
import chat.ServiceProvidersModule
import com.branelor.chat.provider.repository.local.MessagesListDB
import core.AppComponentModule
import coroutines.CoroutineScopeHolder
import coroutines.DispatcherProvider
import dagger.MembersInjector
import interceptors.AuthInterceptor
import interceptors.CommonInterceptor
import interceptors.SectionsRequestInterceptor
import java.io.File
import java.util.Locale
import manager.ManagerFunctions
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import preferences.SharedPreferencesManager
import profiler.ProfilerInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import settings.UrlHolder
import auth.AuthHeaderInterceptor

// SwitchingProvider's names for ServiceModule's provider functions; each one with a twin there calls it.
object ProviderFunctions {
    /**
     * billing is nullable and passed on as is, so a null reaches ServiceModule unchanged; the same
     * holds for every billing parameter below.
     */
    fun provideRoomsOkHttpClient(module: ServiceProvidersModule, client: OkHttpClient, auth: AuthInterceptor, profiler: ProfilerInterceptor, billing: Interceptor?) =
        ServiceModule.provideSecureClient(module, client, auth, profiler, billing)

    fun provideRoomsAuthOkHttpClient(module: ServiceProvidersModule, urlHolder: UrlHolder, profiler: ProfilerInterceptor, authHeader: AuthHeaderInterceptor, billing: Interceptor?) =
        ServiceModule.provideOkHttpClient(module, urlHolder, profiler, authHeader, billing)

    /**
     * Returns a fixed literal; neither the module nor the manager affects it.
     */
    fun provideRoomsUrl(module: ServiceProvidersModule, manager: ManagerFunctions) = "https://rooms-api.example/"

    /**
     * With AppComponent's managerInjector, this sets manager.billing to a newly built
     * BillingManagerFunctions and returns Unit.
     */
    fun injectManagerFunctions(injector: MembersInjector<ManagerFunctions>, manager: ManagerFunctions) =
        injector.injectMembers(manager)

    fun provideGson(module: ServiceProvidersModule) = ServiceModule.provideProfilerInterceptor(module)

    /**
     * Along with provideRetrofit, provideApiUrl and provideEncryptedSharedPreferences, this takes
     * AppComponentModule, which AppComponent holds as b4Module, rather than
     * ServiceProvidersModule.
     */
    fun provideApiService(module: AppComponentModule, retrofit: Retrofit) = ServiceModule.provideSettingsApi(module, retrofit)

    fun provideRetrofit(module: AppComponentModule, url: String, factory: GsonConverterFactory, urlHolder: UrlHolder, profiler: ProfilerInterceptor, billing: Interceptor?) =
        ServiceModule.provideRetrofit(module, url, factory, urlHolder, profiler, billing)

    fun provideApiUrl(module: AppComponentModule, preferences: SharedPreferencesManager) = ServiceModule.provideAuthUrl(module, preferences)

    fun provideApplication(module: xf.a_2) = ServiceModule.provideApplication(module)

    fun provideGsonConverterFactory(module: ServiceProvidersModule) = ServiceModule.provideGsonConverterFactory(module)

    /**
     * Puts the cache in a folder under the app's cache directory with a cap of 10 × 1024 × 1024 =
     * 10,485,760 bytes; past that size OkHttp evicts the least recently used entries.
     */
    fun provideCache(module: ServiceProvidersModule, app: Application) =
        Cache(File(app.cacheDir, "http_cache"), 10L * 1024 * 1024)

    /**
     * Builds the scope from whatever dispatcher it is given, such as the one provideDispatcher
     * supplies.
     */
    fun provideCoroutineScope(module: ServiceProvidersModule, dispatcher: DispatcherProvider): CoroutineScopeHolder =
        ServiceModule.provideDispatcherScope(module, dispatcher)

    fun provideDispatcher(module: ServiceProvidersModule): DispatcherProvider = ServiceModule.provideSharedCoroutineHelper(module)

    /**
     * Returns a fixed code string; both parameters are ignored.
     */
    fun provideAppCode(module: ServiceProvidersModule, manager: ManagerFunctions) = "1062AZ"

    fun provideChatApi(module: ServiceProvidersModule, retrofit: Retrofit) = ServiceModule.provideConversationsApi(module, retrofit)

    fun provideChatRetrofit(module: ServiceProvidersModule, factory: GsonConverterFactory, url: String, client: OkHttpClient) =
        ServiceModule.provideRetrofitWithClient(module, factory, url, client)

    fun provideChatUrl(module: ServiceProvidersModule, preferences: SharedPreferencesManager) = ServiceModule.provideChatUrl(module, preferences)

    fun provideApiOkHttpClient(module: ServiceProvidersModule, auth: AuthInterceptor, sections: SectionsRequestInterceptor, profiler: ProfilerInterceptor, billing: Interceptor?, client: OkHttpClient) =
        ServiceModule.provideClientWithInterceptors(module, auth, sections, profiler, billing, client)

    fun provideMessagesDao(module: ServiceProvidersModule, db: MessagesListDB) = ServiceModule.provideMessagesDao(module, db)

    fun provideMessagesListDb(module: ServiceProvidersModule, app: Application) = ServiceModule.provideMessagesListDatabase(module, app)

    /**
     * Calls the database's getter directly rather than a ServiceModule function, and leaves the
     * module unused; provideThreadsDao below does the same.
     */
    fun provideChannelsDao(module: ServiceProvidersModule, db: MessagesListDB) = db.getChannelsDao()

    fun provideThreadsDao(module: ServiceProvidersModule, db: MessagesListDB) = db.getThreadsDao()

    // Sends the language kept in preferences, else the device's, with every request.
    fun provideHeadersInterceptor(module: ServiceProvidersModule, preferences: SharedPreferencesManager): Interceptor =
        CommonInterceptor(mapOf("Accept-Language" to preferences.getString("language", Locale.getDefault().toLanguageTag())))

    fun provideEncryptedSharedPreferences(module: AppComponentModule, context: Context): SharedPreferences =
        ServiceModule.provideEncryptedPreferences(module, context)
}
