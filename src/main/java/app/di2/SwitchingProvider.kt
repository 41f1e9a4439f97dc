/*
 * Builds every object in the app's dependency graph through one javax.inject.Provider class: each
 * instance is fixed to an integer id, and get() switches on that id to build one kind of object,
 * from OkHttp clients and Retrofit services to Room DAOs, repositories, URL strings and a
 * LaunchDarkly client. Each branch pulls its inputs from the AppComponent's provider fields or
 * static helpers, so one get() can set off get() calls on many other bindings. The class keeps no
 * state beyond its two constructor values, so every get() reruns its branch and any reuse of
 * objects comes from how the component's fields are wired. Ids outside the handled range throw
 * AssertionError.
 */
package app.di2

import android.content.SharedPreferences
import androidx.room.Room
import auth.AuthHeaderInterceptor
import badges.BadgesApi
import badges.BadgesRepository
import badges.BadgesSocketApi
import badgesauth.BadgesInterceptor
import bookmarkapi.BookmarkApi
import bookmarkcache.BookmarkCache
import bookmarklocal.BookmarkLocalSource
import bookmarkremote.BookmarkRemoteDataSource
import bookmarkremote.BookmarkRemoteSource
import bookmarkrepo.BookmarkRepository
import bookmarkstate.BookmarkState
import bookmarkstate.ListState
import cache.CacheManager
import cache.ClientConfigurator
import cache.DiskCacheManager
import chunkstore.ChunkStore
import collections.CollectionDefaults
import collections.EmptyEntries
import collections.EmptyItems
import com.branelor.chat.provider.repository.local.MessagesListDB
import com.branelor.db.BlackHatDb
import com.google.android.gms.internal.measurement.l1_2
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.B_2
import com.launchdarkly.sdk.android.L_2
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LaunchDarklyException
import com.launchdarkly.sdk.android.q_2
import common.ErrorMapper
import common.LogAdapter
import connection.BadgesConnector
import contentlocal.ContentCache
import contentrepo.ContentRepository
import contexts.ContextDefaults
import converters.IndexedConverter
import coroutines.CoroutineScopeHolder
import coroutines.DispatcherProvider
import dao.PinDao
import dao.UploadDao
import dao.VideoDao
import di.ProviderFunctions
import events.EventMessage
import events.IdentifyEvent
import events.MessageType
import feedapi.FeedApi
import feedcache.FeedCache
import feedcache.FeedPreferencesCache
import feeddata.FeedLocalSource
import feeddomain.FeedUseCase
import feedlocal.PinStore
import feedremote.FeedRemoteSource
import feedrepo.FeedRepository
import filesapi.FilesApi
import filesapi.FilesService
import flags.ContextKey
import inbox.InboxCache
import interceptors.AuthInterceptor
import interceptors.SectionsRequestInterceptor
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider
import launchapi.LaunchApi
import launchlocal.LaunchStore
import logchannel.LogChannel
import logchannel.LogLevel
import mainapi.MainApiService
import manager.ManagerFunctions
import mappers.IndexedMapper
import modifiers.EnvironmentContextModifier
import modules.ApiModule
import notifications.NotificationsRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import preferences.SharedPreferencesManager
import prefs.PreferencesWrapper
import profiler.ProfilerInterceptor
import pushapi.PushApi
import pushapi.PushApiConfig
import pushlocal.PushLocalStore
import pushremote.PushRemoteDataSource
import pushremote.PushRemoteSource
import pushrepo.PushRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdktasks.TaskExecutorBuilder
import sections.SectionsApi
import sections.SectionsRepository
import session.SessionManager
import settings.SettingsRepository
import settings.SettingsStore
import settings.UrlHolder
import storage.LocalStorage
import stores.ConfigStore
import stores.TokenStore
import stores.UserStore
import support.Checks
import verification.AppHostnameVerifier
import videoapi.VideoApi
import videolocal.VideoLocalDataSource
import videolocal.VideoLocalSource
import videoprefs.VideoPreferences
import videoremote.VideoRemoteSource
import videorepo.VideoRepository
import videoupload.UploadQueue
import core.CoreModule

/**
 * Holds only the component to read dependencies from and the id that picks the branch in get().
 * Branches that return a FactoryProvider hand it this instance, so the component and id stay
 * reachable through it.
 */
internal class SwitchingProvider<T>(
    private val component: AppComponent,
    private val switchId: Int
) : Provider<T> {

    /**
     * Every result goes through an unchecked cast to T, which the JVM cannot check once generics
     * are erased. If an id is bound to the wrong type, the ClassCastException surfaces where the
     * caller first uses the value, not here. The casts on dependencies such as
     * component.okHttpClient.get() as OkHttpClient are checked, and fail inside this method.
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST")
    override fun get(): T {
        // The id alone chooses the object. For example, SwitchingProvider(component, 2).get()
        // reads baseUrl and wraps it in a new UrlHolder. An id with no branch reaches else, whose
        // AssertionError carries the id for diagnosis.
        when (switchId) {
            // Builds the client for the rooms module from the base OkHttpClient plus the auth,
            // profiler and billing interceptors. The billing interceptor is cast to a nullable
            // type, so a provider that yields null gets through the cast.
            0 -> return ProviderFunctions.provideRoomsOkHttpClient(
                AppComponent.roomsModule(component),
                component.okHttpClient.get() as OkHttpClient,
                component.authInterceptor.get() as AuthInterceptor,
                component.profilerInterceptor.get() as ProfilerInterceptor,
                component.billingInterceptor.get() as Interceptor?
            ) as T

            // Differs from branch 0 in its inputs: it takes the UrlHolder and the
            // AuthHeaderInterceptor from the component's static provider, not the AuthInterceptor.
            1 -> return ProviderFunctions.provideRoomsAuthOkHttpClient(
                AppComponent.roomsModule(component),
                component.urlHolder.get() as UrlHolder,
                component.profilerInterceptor.get() as ProfilerInterceptor,
                AppComponent.authHeaderInterceptorProvider(component).get() as AuthHeaderInterceptor,
                component.billingInterceptor.get() as Interceptor?
            ) as T

            // Builds a new UrlHolder on each call, so two callers share a holder only if the
            // component reuses this provider's result.
            2 -> return UrlHolder(component.baseUrl.get() as String) as T
            3 -> {
                ProviderFunctions.provideRoomsUrl(
                    AppComponent.roomsModule(component),
                    component.managerFunctions.get() as ManagerFunctions
                )
                return "https://rooms-api.example/" as T
            }
            4 -> {
                // The order matters: the instance is passed to injectManagerFunctions before it is
                // returned, so callers always get the object after that injection step.
                val managerInjector = AppComponent.managerInjector(component)
                val managerFunctions = AppComponent.managerFunctionsProvider(component).get() as ManagerFunctions
                ProviderFunctions.injectManagerFunctions(managerInjector, managerFunctions)
                return managerFunctions as T
            }

            // Constructs a new ManagerFunctions on every call, with no dependencies.
            5 -> return ManagerFunctions() as T
            6 -> return ProviderFunctions.provideGson(component.retrofitModule) as T
            7 -> return AuthHeaderInterceptor(
                component.settingsStore.get() as SettingsStore
            ) as T

            // SettingsStore gets the version code, settings repository, local storage, URL holder,
            // preferences manager, a new IndexedMapper and the cache manager. Building it
            // therefore also builds each of those bindings first, including UrlHolder and its
            // baseUrl.
            8 -> return SettingsStore(
                component.versionCode.get() as Int,
                component.settingsRepo.get() as SettingsRepository,
                component.storage.get() as LocalStorage,
                component.urlHolder.get() as UrlHolder,
                component.sharedPreferencesManager.get() as SharedPreferencesManager,
                IndexedMapper(13),
                component.cacheManager.get() as CacheManager
            ) as T

            9 -> {
                CoreModule.verifyVersionCode(component.managerFunctions.get() as ManagerFunctions)
                return 4732 as T
            }
            // Creates the API service from component.retrofit, so building it first builds that
            // Retrofit and, through it, the API URL and the interceptors.
            10 -> return ProviderFunctions.provideApiService(
                component.b4Module,
                component.retrofit.get() as Retrofit
            ) as T

            // Gathers the base URL string, converter factory, URL holder and interceptors for
            // provideRetrofit. The billing interceptor again passes through a nullable cast.
            11 -> return ProviderFunctions.provideRetrofit(
                component.b4Module,
                component.apiUrl.get() as String,
                component.gsonConverterFactory.get() as GsonConverterFactory,
                component.urlHolder.get() as UrlHolder,
                component.profilerInterceptor.get() as ProfilerInterceptor,
                component.billingInterceptor.get() as Interceptor?
            ) as T

            // The API URL is derived from values held by SharedPreferencesManager, so it depends
            // on what the preferences store holds when this runs.
            12 -> return ProviderFunctions.provideApiUrl(
                component.b4Module,
                component.sharedPreferencesManager.get() as SharedPreferencesManager
            ) as T
            13 -> {
                // Resolves the application from the holder, then wraps it in a new
                // SharedPreferencesManager on each call.
                val application = ProviderFunctions.provideApplication(component.applicationHolder)
                return SharedPreferencesManager(application) as T
            }
            14 -> return ProviderFunctions.provideGsonConverterFactory(component.retrofitModule) as T
            // This binding yields null. Whatever consumes it must treat the value as nullable, or
            // the unchecked cast lets null reach a non-null type.
            15 -> return null as T
            16 -> return LocalStorage() as T
            17 -> {
                val context = component.applicationHolder.context
                // The context is checked before DiskCacheManager receives it, so a missing
                // application context stops here rather than inside the cache manager.
                Checks.checkNotNullFromProvides(context)
                return DiskCacheManager(
                    context,
                    component.buildTime.get() as Long,
                    component.versionCode.get() as Int,
                    component.buildLabel.get() as String
                ) as T
            }
            18 -> {
                return CoreModule.provideVersionLabel(component.managerFunctions.get() as ManagerFunctions) as T
            }
            19 -> return "3.34.0" as T
            // component.requestHeaders() is called afresh each time, so each new AuthInterceptor
            // gets its own result from that call. Branch 33 does the same for
            // SectionsRequestInterceptor.
            20 -> return AuthInterceptor(component.requestHeaders()) as T
            // Combines the remote source from the component's static helper, a new IndexedMapper
            // and the shared ContentCache binding.
            21 -> return ContentRepository(
                AppComponent.contentRemoteSource(component),
                IndexedMapper(28),
                component.cacheStore.get() as ContentCache
            ) as T

            22 -> return ContentCache() as T
            // The cache is built from the retrofit module and the application resolved here, not
            // from a Context read from the holder's field.
            23 -> return ProviderFunctions.provideCache(
                component.retrofitModule,
                ProviderFunctions.provideApplication(component.applicationHolder)
            ) as T

            // The coroutine scope is built over whatever DispatcherProvider the dispatcherScope
            // binding supplies.
            24 -> return ProviderFunctions.provideCoroutineScope(
                component.utilsModule,
                component.dispatcherScope.get() as DispatcherProvider
            ) as T

            25 -> return ProviderFunctions.provideDispatcher(
                component.utilsModule
            ) as T

            26 -> {
                ProviderFunctions.provideAppCode(
                    component.utilsModule,
                    component.managerFunctions.get() as ManagerFunctions
                )
                return "1062AZ" as T
            }
            // Returns a FactoryProvider over this provider with index 0, not an object built here.
            // Branches 47 and 49 do the same with indexes 1 and 2.
            27 -> return FactoryProvider(
                this, 0
            ) as T

            // SessionManager gets several stores, a new ErrorMapper and IndexedMapper, and the app
            // info and dispatchers taken straight from component methods rather than providers.
            28 -> return SessionManager(
                component.chunkStore.get() as ChunkStore,
                ErrorMapper(),
                component.configStore.get() as ConfigStore,
                component.userStore.get() as UserStore,
                component.tokenStore.get() as TokenStore,
                component.appInfo(),
                IndexedMapper(13),
                component.dispatchers()
            ) as T

            // The chat API comes from chatRetrofit. That Retrofit, built in a separate branch,
            // uses the chat URL and the shared API OkHttp client.
            29 -> return ProviderFunctions.provideChatApi(
                component.chatApiModule,
                component.chatRetrofit.get() as Retrofit
            ) as T

            // Reuses apiOkHttpClient, so chat requests pass through the same interceptor set as
            // the main API client.
            30 -> return ProviderFunctions.provideChatRetrofit(
                component.dataModule,
                component.gsonConverterFactory.get() as GsonConverterFactory,
                component.chatApiUrl.get() as String,
                component.apiOkHttpClient.get() as OkHttpClient
            ) as T

            // Like branch 12, the chat URL is resolved from SharedPreferencesManager.
            31 -> return ProviderFunctions.provideChatUrl(
                component.dataModule,
                component.sharedPreferencesManager.get() as SharedPreferencesManager
            ) as T

            // Layers the auth, sections, profiler and nullable billing interceptors over the base
            // okHttpClient passed last.
            32 -> return ProviderFunctions.provideApiOkHttpClient(
                component.retrofitModule,
                component.authInterceptor.get() as AuthInterceptor,
                component.sectionsRequestInterceptor.get() as SectionsRequestInterceptor,
                component.profilerInterceptor.get() as ProfilerInterceptor,
                component.billingInterceptor.get() as Interceptor?,
                component.okHttpClient.get() as OkHttpClient
            ) as T

            33 -> return SectionsRequestInterceptor(
                component.requestHeaders()
            ) as T

            // The three DAO branches (34, 36, 37) each read messagesListDb, so they all come from
            // whatever database instance that binding returns.
            34 -> return ProviderFunctions.provideMessagesDao(
                component.dataModule,
                component.messagesListDb.get() as MessagesListDB
            ) as T

            // The messages database is built from the application, resolved through the holder on
            // each call.
            35 -> return ProviderFunctions.provideMessagesListDb(
                component.dataModule,
                ProviderFunctions.provideApplication(component.applicationHolder)
            ) as T

            36 -> return ProviderFunctions.provideChannelsDao(
                component.dataModule,
                component.messagesListDb.get() as MessagesListDB
            ) as T

            37 -> return ProviderFunctions.provideThreadsDao(
                component.dataModule,
                component.messagesListDb.get() as MessagesListDB
            ) as T

            // The headers interceptor reads its input from SharedPreferencesManager.
            38 -> return ProviderFunctions.provideHeadersInterceptor(
                component.retrofitModule,
                component.sharedPreferencesManager.get() as SharedPreferencesManager
            ) as T

            // Builds the push repository from the remote source binding and a device token source
            // from the component's static helper.
            39 -> return PushRepository(
                component.remoteSource.get() as PushRemoteSource,
                AppComponent.deviceTokenSource(component)
            ) as T

            // The remote data source takes the local push store binding and a push service from
            // the component helper.
            40 -> return PushRemoteDataSource(
                component.localSource.get() as PushLocalStore,
                AppComponent.pushService(component)
            ) as T

            41 -> return PushLocalStore() as T
            42 -> return PreferencesWrapper(
                component.sharedPreferences.get() as SharedPreferences
            ) as T

            43 -> {
                val context = component.applicationHolder.context
                Checks.checkNotNullFromProvides(context)
                // Builds encrypted SharedPreferences only after the context check, passing the
                // encrypted module and the checked context.
                return ProviderFunctions.provideEncryptedSharedPreferences(
                    component.encryptedModule,
                    context
                ) as T
            }

            44 -> {
                val retrofit = component.retrofitMain.get() as Retrofit
                // Retrofit.create returns a proxy for the PushApi interface. The result is checked
                // for null before it is returned, and the DAO and service branches below follow
                // the same pattern.
                val pushApi = retrofit.create(PushApi::class.java)
                Checks.checkNotNullFromProvides(pushApi)
                return pushApi as T
            }

            45 -> {
                val gsonConverterFactory = component.gsonConverterFactory.get() as GsonConverterFactory
                val url = component.baseUrl.get() as String
                val okHttpClient = component.apiOkHttpClient.get() as OkHttpClient
                // Retrofit's builder requires a base URL whose path ends in "/", and build()
                // throws if that or the client setup is invalid, so a bad baseUrl binding fails
                // here at first use.
                val builder = Retrofit.Builder()
                builder.baseUrl(url)
                builder.addConverterFactory(gsonConverterFactory)
                builder.client(okHttpClient)
                return builder.build() as T
            }

            // PushApiConfig is constructed with no inputs.
            46 -> return PushApiConfig() as T
            47 -> return FactoryProvider(
                this, 1
            ) as T

            48 -> {
                val retrofit = component.retrofitMain.get() as Retrofit
                // MainApiService is created from retrofitMain, the same Retrofit used for PushApi,
                // SectionsApi and LaunchApi.
                val mainApiService = retrofit.create(MainApiService::class.java)
                Checks.checkNotNullFromProvides(mainApiService)
                return mainApiService as T
            }

            49 -> return FactoryProvider(
                this, 2
            ) as T

            // The badges repository wraps the BadgesApi binding.
            50 -> return BadgesRepository(
                component.badgesApi.get() as BadgesApi
            ) as T

            51 -> {
                // The connector and the socket factory both take badgesUrl and badgesOkHttpClient,
                // so both talk to the same endpoint through the same client binding.
                val connector = BadgesConnector(
                    component.badgesUrl.get() as String,
                    component.badgesOkHttpClient.get() as OkHttpClient,
                    component.settingsStore.get() as SettingsStore
                )
                // settingsStore.get() is called a second time. It is the same object the connector
                // got only if the component reuses that provider's result.
                val authRepository = component.settingsStore.get() as SettingsStore
                val versionCode = component.versionCode.get() as Int
                val badgesWebSocketFactory = l1_2(
                    component.badgesUrl.get() as String,
                    component.badgesOkHttpClient.get() as OkHttpClient
                )
                val mapper = CoreModule()
                component.badgesUrl.get()
                return BadgesSocketApi(connector, versionCode, authRepository, badgesWebSocketFactory, mapper) as T
            }

            52 -> {
                val sharedPreferencesManager = component.sharedPreferencesManager.get() as SharedPreferencesManager
                val defaultUrl = "https://badges-api.example/graphql"
                // getString gets the fixed endpoint as its fallback. A stored non-empty string
                // such as a custom endpoint is returned unchanged.
                val storedUrl = sharedPreferencesManager.getString("badges_url", defaultUrl)
                // An empty stored value falls back to the default endpoint
                return (if (storedUrl.length > 0) storedUrl else defaultUrl) as T
            }

            53 -> {
                val badgesInterceptor = BadgesInterceptor(component.settingsStore.get() as SettingsStore)
                component.profilerInterceptor.get()
                component.billingInterceptor.get()
                // This client starts from a new builder instead of okHttpClient.newBuilder(), so
                // it shares no connection pool or interceptors with the other clients.
                val builder = OkHttpClient.Builder()
                ClientConfigurator.configure(builder)
                // Set after ClientConfigurator.configure, so this hostname verifier replaces any
                // verifier that configure may have set. The badges interceptor is then appended
                // last.
                builder.hostnameVerifier(AppHostnameVerifier())
                builder.addInterceptor(badgesInterceptor)
                return builder.build() as T
            }

            // The notifications repository gets the notificationsRouter binding cast to
            // PushRepository, along with the AuthInterceptor and dispatchers.
            54 -> return NotificationsRepository(
                component.dispatchers(),
                component.notificationsMapper(),
                AppComponent.notificationsStore(component),
                component.notificationsRouter.get() as PushRepository,
                component.authInterceptor.get() as AuthInterceptor
            ) as T

            // ApiModule(17) is built fresh here. The scope holder and sectionsDataSource come from
            // bindings.
            55 -> return SectionsRepository(
                component.authInterceptor.get() as AuthInterceptor,
                component.sectionsDataSource.get() as SectionsApi,
                ApiModule(17),
                component.clientHolder.get() as CoroutineScopeHolder,
                AppComponent.sectionsMapper(component),
                component.sharedPreferencesManager.get() as SharedPreferencesManager,
                component.dispatchers()
            ) as T

            56 -> {
                val retrofit = component.retrofitMain.get() as Retrofit
                val sectionsApi = retrofit.create(SectionsApi::class.java)
                Checks.checkNotNullFromProvides(sectionsApi)
                return sectionsApi as T
            }

            // InboxCache is constructed with no inputs.
            57 -> return InboxCache() as T

            // Builds the LaunchDarkly config, initializes the client instances under a lock, and
            // then waits for the primary client with a zero timeout. Whatever path is taken, the
            // returned value is the future's result or the stored "default" instance, and it must
            // pass checkNotNullFromProvides.
            58 -> {
                val application = ProviderFunctions.provideApplication(component.applicationHolder)
                val logAdapter = LogAdapter()
                // The key map has a single entry named "default". The loop below builds one client
                // per entry, and the primary client is picked by matching this entry's value.
                val mobileKeys = HashMap<String, String>()
                mobileKeys["default"] = "YOUR_LAUNCHDARKLY_MOBILE_KEY"
                val serviceEndpoints = com.launchdarkly.sdk.android.p_2(
                    com.launchdarkly.sdk.android.N_2.a,
                    com.launchdarkly.sdk.android.N_2.b,
                    com.launchdarkly.sdk.android.N_2.c
                )
                // These fields are assigned before the objects are passed to the LDConfig
                // constructor on the next lines.
                val dataSource = q_2()
                dataSource.a = 3600000
                dataSource.b = 1000
                val events = com.launchdarkly.sdk.android.n_2()
                events.a = 100
                events.b = 900000
                events.c = 30000
                val http = com.launchdarkly.sdk.android.o_2()
                http.a = 10000
                val config = LDConfig(mobileKeys, serviceEndpoints, dataSource, events, http, false, logAdapter)
                val context = LDContext.b(com.launchdarkly.sdk.i_2(ContextKey("")))
                LDClient.t(config)
                (LDClient.k().channel as LogChannel).log(
                    LogLevel.INFO,
                    "Initializing Client and waiting up to {} for initialization to complete",
                    0
                )
                // Stays null unless a key value in the loop matches config.a["default"].
                var primaryClient: LDClient? = null
                val future: Future<*>
                // When context.q() is false, no client is built. The future is made from a
                // LaunchDarklyException whose message includes context.d().
                if (!context.q()) {
                    val exception = LaunchDarklyException(
                        "Client initialization requires a valid evaluation context (" + (context.d() + ")")
                    )
                    future = com.launchdarkly.sdk.android.G(0, exception)
                } else {
                    val logger = LDClient.t(config)
                    val awaitFuture = B_2()
                    var existingFuture: Future<*>? = null
                    var startContext: LDContext? = null
                    // All checks and writes of LDClient.E happen under the LDClient.H lock, so two
                    // threads cannot both build client sets.
                    synchronized(LDClient.H) {
                        // On a repeat call, the instances are not rebuilt. The future is made from
                        // the existing "default" entry, and the rest of the block is skipped.
                        if (LDClient.E != null) {
                            logger.warn("LDClient.init() was called more than once! returning primary instance.")
                            existingFuture = com.launchdarkly.sdk.android.G(1, LDClient.E["default"] as LDClient?)
                            return@synchronized
                        }
                        // These objects are built once per initialization and shared by every
                        // client in the loop. The context passes through LDClient.F and then
                        // LDClient.G, in that order, before any client receives it.
                        val connectionInfo = com.launchdarkly.sdk.android.f_2(logger)
                        val platformState = com.launchdarkly.sdk.android.d_2(application, connectionInfo, logger)
                        val store = com.launchdarkly.sdk.android.K_2(application, logger)
                        val persistentData = L_2(store, logger)
                        Checks.migrateWhenNeeded(store, logger)
                        val executorBuilder = TaskExecutorBuilder()
                        executorBuilder.threadFactory = null
                        val taskExecutor = executorBuilder.build()
                        LDClient.F = ContextDefaults(17)
                        LDClient.G = EnvironmentContextModifier(persistentData, false)
                        val defaultedContext = LDClient.F.modifyContext(context)
                        val modifiedContext = LDClient.G.modifyContext(defaultedContext)
                        val instances = HashMap<String, LDClient>()
                        // For each key and value, an LDClient is built with the shared objects
                        // plus that key and value.
                        for ((key, value) in mobileKeys) {
                            val instance = try {
                                val environmentData = com.launchdarkly.sdk.android.K_2(persistentData, value)
                                LDClient(
                                    platformState,
                                    taskExecutor,
                                    connectionInfo,
                                    environmentData,
                                    modifiedContext,
                                    config,
                                    value,
                                    key
                                )
                            } catch (e: LaunchDarklyException) {
                                // One failing client hands the exception to awaitFuture and leaves
                                // the block. LDClient.E is then never assigned and startContext
                                // stays null, so the code below skips the startup loop and waits
                                // on awaitFuture.
                                awaitFuture.c(e)
                                return@synchronized
                            }
                            instances[key] = instance
                            if (value == config.a["default"]) {
                                primaryClient = instance
                            }
                        }
                        // The map is published only after every client is built, so a partial set
                        // never lands in LDClient.E.
                        LDClient.E = instances
                        startContext = modifiedContext
                    }
                    // Copying the captured vars into vals lets the null checks below smart-cast
                    // them.
                    val existing = existingFuture
                    val clientContext = startContext
                    if (existing != null) {
                        future = existing
                    } else {
                        // Start every environment's client and record an identify event for the context
                        if (clientContext != null) {
                            // The counter starts at the number of configured keys. With the one
                            // "default" entry shown, it starts at 1, and the same callback is
                            // passed to each instance.
                            val counter = AtomicInteger(config.a.size)
                            val callback = com.launchdarkly.sdk.android.C_2(counter, awaitFuture, primaryClient)
                            for (instance in LDClient.E.values) {
                                // The identify event is queued only for instances whose
                                // C.d(callback) call returns true.
                                if (instance.C.d(callback)) {
                                    val identifyEvent = IdentifyEvent(System.currentTimeMillis(), clientContext)
                                    val eventProcessor = instance.B.z
                                    // A closed processor gets nothing. Otherwise the message is
                                    // offered without blocking.
                                    if (!eventProcessor.closed.get()) {
                                        val message = EventMessage(MessageType.EVENT, identifyEvent, false)
                                        if (!eventProcessor.inbox.offer(message)) {
                                            // The flag is set on every failed offer, but the
                                            // warning is logged only when it was false before, so
                                            // repeated drops do not repeat the warning.
                                            val alreadyExceeded = eventProcessor.inputCapacityExceeded
                                            eventProcessor.inputCapacityExceeded = true
                                            if (!alreadyExceeded) {
                                                eventProcessor.logger.warn(
                                                    "Events are being produced faster than they can be processed; some events will be dropped"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // On first initialization, the result comes from awaitFuture, whatever
                        // happened to the individual instances.
                        future = awaitFuture
                    }
                }
                // A zero timeout makes get() return at once, and a future that is not complete yet
                // throws TimeoutException into the last branch. Every failure path reads the
                // "default" entry of LDClient.E, which is still null when no client was built, and
                // checkNotNullFromProvides then rejects a null result.
                val client: LDClient? = try {
                    future.get(0, TimeUnit.SECONDS) as LDClient?
                } catch (e: InterruptedException) {
                    // Interrupted and execution failures are logged at error level with the stack
                    // trace at debug, then fall back to the stored "default" instance.
                    LDClient.k().error(e, "Exception during Client initialization: {}")
                    LDClient.k().debug(e.stackTraceToString())
                    LDClient.E?.get("default")
                } catch (e: ExecutionException) {
                    LDClient.k().error(e, "Exception during Client initialization: {}")
                    LDClient.k().debug(e.stackTraceToString())
                    LDClient.E?.get("default")
                } catch (e: TimeoutException) {
                    (LDClient.k().channel as LogChannel).log(
                        LogLevel.WARN,
                        "Client did not successfully initialize within {} seconds. It could be taking longer than expected to start up",
                        0
                    )
                    LDClient.E?.get("default")
                }
                // A null client, whether from a failed future or an empty LDClient.E, stops here
                // instead of being returned.
                Checks.checkNotNullFromProvides(client)
                return client as T
            }

            59 -> {
                // FeedApi comes from retrofitFiles. The repository then combines a remote source
                // over it with a local source built from the pin DAO, the pin store, the feed
                // cache and a new IndexedConverter.
                val retrofit = component.retrofitFiles.get() as Retrofit
                val feedApi = retrofit.create(FeedApi::class.java)
                Checks.checkNotNullFromProvides(feedApi)
                val feedRemoteSource = FeedRemoteSource(feedApi, CoreModule())
                val feedLocalSource = FeedLocalSource(
                    component.pinDao.get() as PinDao,
                    IndexedConverter(21),
                    component.pinStore.get() as PinStore,
                    component.feedCache.get() as FeedCache
                )
                return FeedRepository(feedRemoteSource, feedLocalSource) as T
            }

            60 -> {
                // Builds a separate Retrofit from the secondary URL and OkHttp client bindings,
                // sharing only the converter factory with the other Retrofit instances.
                val gsonConverterFactory = component.gsonConverterFactory.get() as GsonConverterFactory
                val url = component.secondaryApiUrl.get() as String
                val okHttpClient = component.secondaryOkHttpClient.get() as OkHttpClient
                val builder = Retrofit.Builder()
                builder.baseUrl(url)
                builder.addConverterFactory(gsonConverterFactory)
                builder.client(okHttpClient)
                return builder.build() as T
            }

            61 -> {
                component.managerFunctions.get() as ManagerFunctions
                return "https://app.example/api/" as T
            }
            62 -> {
                // profilerInterceptor.get() is called, but only the sections and billing
                // interceptors are added to this client.
                val sectionsRequestInterceptor = component.sectionsRequestInterceptor.get() as SectionsRequestInterceptor
                component.profilerInterceptor.get()
                val interceptor = component.billingInterceptor.get() as Interceptor?
                val okHttpClient = component.okHttpClient.get() as OkHttpClient
                // newBuilder keeps the base client's settings, interceptors, connection pool and
                // dispatcher. The interceptors added here run after the ones already on the base
                // client.
                val builder = okHttpClient.newBuilder()
                builder.addInterceptor(sectionsRequestInterceptor)
                // The billing interceptor is added only when non-null. For example, a null binding
                // leaves just the sections interceptor appended.
                if (interceptor != null) {
                    builder.addInterceptor(interceptor)
                }
                return builder.build() as T
            }

            63 -> {
                val db = component.blackHatDb.get() as BlackHatDb
                // The pin DAO is taken from the blackHatDb binding, as are the upload and video
                // DAOs in branches 77 and 78.
                val pinDao = db.pinDao()
                Checks.checkNotNullFromProvides(pinDao)
                return pinDao as T
            }
            64 -> {
                val application = ProviderFunctions.provideApplication(component.applicationHolder)
                // fallbackToDestructiveMigration makes Room drop and recreate the tables when it
                // finds no migration for a schema version change, so stored rows are lost in that
                // case.
                return Room.databaseBuilder(application, BlackHatDb::class.java, "blackhat_db")
                    .fallbackToDestructiveMigration()
                    .build() as T
            }
            65 -> return PinStore() as T
            // The feed preferences cache wraps the PreferencesWrapper binding, which itself wraps
            // SharedPreferences.
            66 -> return FeedPreferencesCache(component.preferencesWrapper.get() as PreferencesWrapper) as T
            // The use case depends only on the feedRepository binding.
            67 -> return FeedUseCase(
                component.feedRepository.get() as FeedRepository
            ) as T

            // Arguments are positional: bookmarkStore goes in as the remote source and
            // bookmarkMapper as the local source, as the casts require.
            68 -> return BookmarkRepository(
                component.bookmarkStore.get() as BookmarkRemoteSource,
                component.bookmarkMapper.get() as BookmarkLocalSource
            ) as T

            // Each call builds a new LogAdapter for the remote data source.
            69 -> return BookmarkRemoteDataSource(
                component.bookmarkApi.get() as BookmarkApi,
                LogAdapter()
            ) as T

            70 -> {
                // BookmarkApi is created from component.retrofit, not retrofitMain, so it follows
                // that Retrofit's URL and client.
                val retrofit = component.retrofit.get() as Retrofit
                val bookmarkApi = retrofit.create(BookmarkApi::class.java)
                Checks.checkNotNullFromProvides(bookmarkApi)
                return bookmarkApi as T
            }

            // The local source wraps the headerStore binding cast to BookmarkCache.
            71 -> return BookmarkLocalSource(
                component.headerStore.get() as BookmarkCache
            ) as T

            72 -> {
                val bookmarkCache = BookmarkCache()
                CollectionDefaults.emptyItems()
                val emptyItems = EmptyItems.INSTANCE
                val firstState = ListState(emptyItems, false)
                CollectionDefaults.emptyItems()
                val secondState = ListState(emptyItems, false)
                // The state is assigned before the cache is returned, so callers never see it
                // unset. Both list states share the same EmptyItems instance and start with false.
                bookmarkCache.state = BookmarkState(firstState, secondState, EmptyEntries.INSTANCE)
                return bookmarkCache as T
            }
            73 -> {
                val retrofit = component.retrofitMain.get() as Retrofit
                // LaunchApi is created from retrofitMain.
                val launchApi = retrofit.create(LaunchApi::class.java)
                Checks.checkNotNullFromProvides(launchApi)
                return launchApi as T
            }

            // LaunchStore is backed by SharedPreferencesManager.
            74 -> return LaunchStore(
                component.sharedPreferencesManager.get() as SharedPreferencesManager
            ) as T

            75 -> {
                // The repository gets the local source binding and a remote source built here from
                // VideoApi and a new IndexedConverter.
                val videoLocalSource = component.videoStore.get() as VideoLocalSource
                val videoApi = component.videoApi.get() as VideoApi
                val videoRemoteSource = VideoRemoteSource(videoApi, IndexedConverter(27))
                return VideoRepository(videoLocalSource, videoRemoteSource) as T
            }

            // pagingStore goes in as the UploadDao and pagingHelper as the VideoDao.
            // VideoPreferences is built new on each call over the shared PreferencesWrapper
            // binding.
            76 -> return VideoLocalDataSource(
                component.pagingStore.get() as UploadDao,
                component.pagingHelper.get() as VideoDao,
                IndexedConverter(26),
                VideoPreferences(component.preferencesWrapper.get() as PreferencesWrapper),
                component.uploadStore.get() as UploadQueue
            ) as T

            77 -> {
                val db = component.blackHatDb.get() as BlackHatDb
                val uploadDao = db.uploadDao()
                Checks.checkNotNullFromProvides(uploadDao)
                return uploadDao as T
            }
            78 -> {
                val db = component.blackHatDb.get() as BlackHatDb
                val videoDao = db.videoDao()
                Checks.checkNotNullFromProvides(videoDao)
                return videoDao as T
            }
            // UploadQueue is constructed with no inputs.
            79 -> return UploadQueue() as T
            80 -> {
                // VideoApi comes from retrofitFiles, like FeedApi and FilesApi.
                val retrofit = component.retrofitFiles.get() as Retrofit
                val videoApi = retrofit.create(VideoApi::class.java)
                Checks.checkNotNullFromProvides(videoApi)
                return videoApi as T
            }

            81 -> {
                // FilesService is created from filesServiceRetrofit, a different Retrofit binding
                // from retrofitFiles.
                val retrofit = component.filesServiceRetrofit.get() as Retrofit
                val filesService = retrofit.create(FilesService::class.java)
                Checks.checkNotNullFromProvides(filesService)
                return filesService as T
            }

            82 -> {
                val url = component.filesApiUrl.get() as String
                val gsonConverterFactory = component.gsonConverterFactory.get() as GsonConverterFactory
                // This Retrofit uses component.okHttpClient directly, unlike branch 45, which
                // takes apiOkHttpClient with its added interceptors.
                val okHttpClient = component.okHttpClient.get() as OkHttpClient
                val builder = Retrofit.Builder()
                builder.baseUrl(url)
                builder.addConverterFactory(gsonConverterFactory)
                builder.client(okHttpClient)
                return builder.build() as T
            }

            83 -> return "https://files-api.example/" as T
            84 -> {
                // FilesApi is created from retrofitFiles and checked for null before it is
                // returned.
                val retrofit = component.retrofitFiles.get() as Retrofit
                val filesApi = retrofit.create(FilesApi::class.java)
                Checks.checkNotNullFromProvides(filesApi)
                return filesApi as T
            }

            else -> throw AssertionError(switchId)
        }
    }
}
