/*
 * Builds the app's object graph by hand: most properties are javax.inject Providers keyed by a
 * SwitchingProvider id, and inject copies values from them into BlackHatApplication's fields.
 * Providers made with shared are wrapped in Dagger's DoubleCheck, while those made with provider
 * are handed out bare, so nothing here caches their values. Several module fields alias one
 * ServiceProvidersModule and one AppComponentModule instance. BaseApplication.onCreate creates the
 * component and then calls inject. The companion exposes private providers and one-off lookups as
 * static functions for callers that hold only the component.
 */
package app.di2

import analytics.AnalyticsImpl
import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import app.di.ServiceModule
import billing.BillingModule
import chat.ServiceProvidersModule
import chunkstore.ChunkStore
import com.branelor.app.application.AppLifecycleObserver
import com.branelor.app.application.BlackHatApplication
import config.RemoteConfig
import core.AppComponentModule
import coroutines.CoroutineScopeHolder
import coroutines.DispatcherProvider
import dagger.MembersInjector
import dagger.internal.DoubleCheck
import inbox.InboxCache
import javax.inject.Provider
import mainapi.MainApiService
import manager.ManagerFunctions
import mappers.IndexedMapper
import network.NetworkMonitorImpl
import purchases.BillingManagerFunctions
import pushapi.PushApi
import pushapi.PushApiConfig
import stores.ConfigStore
import stores.TokenStore
import stores.UserStore

// One Provider per binding SwitchingProvider reads; shared ones (clients, databases, stores with state)
// go through DoubleCheck, so every get() returns the first instance.
class AppComponent(application: Application) {
    val applicationHolder = xf.a_2(application)
    val retrofitModule = ServiceProvidersModule()
    /**
     * dataModule, utilsModule and chatApiModule refer to the same object as retrofitModule rather
     * than copies, so any state on one is seen through all four.
     */
    val dataModule = retrofitModule
    val utilsModule = retrofitModule
    val chatApiModule = retrofitModule
    val b4Module = AppComponentModule()
    /**
     * encryptedModule is the same AppComponentModule instance as b4Module.
     */
    val encryptedModule = b4Module
    val billingModule = BillingModule()

    /**
     * The constructor calls get() on none of these. Each SwitchingProvider receives this while
     * later properties are still unassigned, so none may be read until construction has finished.
     */
    val okHttpClient = shared(1)
    val urlHolder = shared(2)
    val baseUrl = provider(3)
    val managerFunctions = shared(4)
    val profilerInterceptor = provider(6)
    val settingsStore = shared(8)
    val versionCode = provider(9)
    val settingsRepo = provider(10)
    val retrofit = provider(11)
    val apiUrl = provider(12)
    val sharedPreferencesManager = provider(13)
    val gsonConverterFactory = provider(14)
    val billingInterceptor = provider(15)
    val storage = shared(16)
    val cacheManager = shared(17)
    val buildTime = provider(18)
    val buildLabel = provider(19)
    val authInterceptor = provider(20)
    val cacheStore = shared(22)
    val clientHolder = shared(24)
    val dispatcherScope = provider(25)
    val chatRetrofit = provider(30)
    val chatApiUrl = provider(31)
    val apiOkHttpClient = shared(32)
    val sectionsRequestInterceptor = provider(33)
    val messagesListDb = shared(35)
    val notificationsRouter = provider(39)
    val remoteSource = provider(40)
    val localSource = shared(41)
    val preferencesWrapper = provider(42)
    val sharedPreferences = provider(43)
    val retrofitMain = provider(45)
    val badgesApi = provider(51)
    val badgesUrl = provider(52)
    val badgesOkHttpClient = shared(53)
    val sectionsDataSource = provider(56)
    val feedRepository = provider(59)
    val retrofitFiles = provider(60)
    val secondaryApiUrl = provider(61)
    val secondaryOkHttpClient = shared(62)
    val pinDao = provider(63)
    val blackHatDb = shared(64)
    val pinStore = shared(65)
    val feedCache = shared(66)
    val bookmarkStore = provider(69)
    val bookmarkApi = provider(70)
    val bookmarkMapper = provider(71)
    val headerStore = shared(72)
    val videoStore = provider(76)
    val pagingStore = provider(77)
    val pagingHelper = provider(78)
    val uploadStore = shared(79)
    val videoApi = shared(80)
    val filesServiceRetrofit = provider(82)
    val filesApiUrl = provider(83)

    // No binding of SwitchingProvider builds these stores; the component makes one of each.
    val chunkStore = shared { ChunkStore() }
    val configStore = shared { ConfigStore() }
    val userStore = shared { UserStore() }
    val tokenStore = shared { TokenStore() }

    /**
     * Private; only the companion's authHeaderInterceptorProvider and managerFunctionsProvider
     * hand these out.
     */
    private val authHeaderInterceptor = provider(7)
    private val rawManagerFunctions = provider(5)

    // Fills ManagerFunctions' @Inject field with billing that ServiceModule has set up.
    private val managerInjector = MembersInjector<ManagerFunctions> { it.billing = billingManager() }

    // The headers every request carries: the app version, the school client id and the SKU.
    fun requestHeaders(): Map<String, String> = mapOf(
        "X-App-Version" to buildLabel.get() as String,
        "X-Client-Id" to versionCode.get().toString(),
        "X-App-Sku" to appSku()
    )

    fun appInfo(): ApplicationInfo = applicationHolder.a.applicationInfo

    /**
     * The cast throws ClassCastException if binding 25 yields anything other than a
     * CoroutineDispatcher, which DispatcherProvider aliases.
     */
    fun dispatchers(): DispatcherProvider = dispatcherScope.get() as DispatcherProvider

    // The build doesn't show these merged mappers' indexes; 14 and 15 are used nowhere else.
    fun notificationsMapper() = IndexedMapper(14)

    /**
     * Returns a new IndexedMapper on every call; static callers reach it through the companion's
     * sectionsMapper.
     */
    private fun sectionsMapper() = IndexedMapper(15)

    /**
     * Makes a new SwitchingProvider with id 26 on every call and reads it at once. Nothing here
     * caches the SKU, so requestHeaders and inject each look it up again.
     */
    private fun appSku() = SwitchingProvider<String>(this, 26).get()

    /**
     * Builds a new BillingManagerFunctions on every call and passes that one object to the three
     * ServiceModule functions in this order before returning it. managerInjector calls this once
     * per injection, so each injected ManagerFunctions gets its own billing object.
     */
    private fun billingManager() = BillingManagerFunctions().also {
        ServiceModule.provideBillingSetup(retrofitModule, it)
        ServiceModule.bindBillingManager(retrofitModule, it)
        ServiceModule.provideBillingManager(billingModule, it)
    }

    /**
     * BaseApplication.onCreate calls this before its super.onCreate. NetworkMonitorImpl,
     * AppLifecycleObserver, AnalyticsImpl and RemoteConfig are created new on each call, while
     * managerFunctions and userSession come from DoubleCheck providers and so match what every
     * other caller receives.
     */
    fun inject(app: BlackHatApplication) {
        // The factory is given an empty map, so it has no worker entries to create from.
        app.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(emptyMap())
        app.managerFunctions = managerFunctions.get() as ManagerFunctions
        app.networkMonitor = NetworkMonitorImpl(applicationHolder.a)
        app.appLifecycleObserver = AppLifecycleObserver()
        app.userSession = clientHolder.get() as CoroutineScopeHolder
        // versionCode becomes AnalyticsImpl's clientId; the Int cast throws if binding 9 yields
        // another type.
        app.analytics = AnalyticsImpl(applicationHolder.a, versionCode.get() as Int)
        app.remoteConfig = RemoteConfig()
        app.appSku = appSku()
    }

    /**
     * Bare provider: each get() goes back to the SwitchingProvider, and nothing here keeps what it
     * returned.
     */
    private fun provider(id: Int): Provider<*> = SwitchingProvider<Any?>(this, id)

    /**
     * DoubleCheck defers the SwitchingProvider call until the first get(), makes that call under a
     * lock, and stores the result for later calls.
     */
    private fun shared(id: Int): Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(this, id))

    /**
     * Same wrapping for a lambda: create runs at most once per component, on the first get().
     */
    private fun shared(create: () -> Any): Provider<*> = DoubleCheck.provider(Provider<Any> { create() })

    /**
     * Each lookup built on SwitchingProvider makes a new provider and reads it at once, so none of
     * these results is cached here.
     */
    companion object {
        // Returns the single ServiceProvidersModule that retrofitModule and its three aliases
        // share.
        @JvmStatic fun roomsModule(component: AppComponent) = component.retrofitModule
        @JvmStatic fun authHeaderInterceptorProvider(component: AppComponent) = component.authHeaderInterceptor
        @JvmStatic fun managerInjector(component: AppComponent) = component.managerInjector
        @JvmStatic fun managerFunctionsProvider(component: AppComponent) = component.rawManagerFunctions
        @JvmStatic fun contentRemoteSource(component: AppComponent) = SwitchingProvider<MainApiService>(component, 48).get()
        @JvmStatic fun deviceTokenSource(component: AppComponent) = SwitchingProvider<PushApiConfig>(component, 46).get()
        @JvmStatic fun pushService(component: AppComponent) = SwitchingProvider<PushApi>(component, 44).get()
        @JvmStatic fun notificationsStore(component: AppComponent) = SwitchingProvider<InboxCache>(component, 57).get()
        @JvmStatic fun sectionsMapper(component: AppComponent) = component.sectionsMapper()
    }
}
