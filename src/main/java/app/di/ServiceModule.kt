/*
 * Builds the app's network, storage and coroutine objects as static factory methods for a
 * Dagger-style graph. Preference lookups supply base URLs, and each Retrofit built from such a URL
 * and a Gson converter is passed in to create the API interfaces. One base OkHttpClient carries
 * auth handling, a Stetho network interceptor and timeouts; further clients are copied from it
 * with newBuilder and gain extra interceptors or a hostname verifier. A single Room database
 * supplies the messages, contacts and sync-queue DAOs, so it must be provided before any of them.
 * The two billing methods return nothing and run only for their calls on BillingManagerFunctions.
 */
package app.di

import accounts.AccountsApi
import android.app.Application
import android.content.Context
import androidx.room.Room
import announcements.AnnouncementsApi
import attachments.AttachmentsApi
import auth.AuthApi
import auth.AuthTokenInterceptor
import billing.BillingModule
import chat.ServiceProvidersModule
import com.branelor.chat.provider.repository.local.MessagesListDB
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import conversations.ConversationsApi
import core.AppComponentModule
import dagger.internal.Preconditions
import dao.ContactsDao
import dao.MessagesDao
import dao.SyncQueueDao
import e2.d_2
import e2.e_2
import feed.AnnouncementsModule
import groups.GroupsApi
import helpers.AppNamingHelper
import interceptors.CommonInterceptor
import interceptors.SectionsRequestInterceptor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import livestreams.LiveStreamsApi
import network.OkHttpSetup
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import onboarding.OnboardingModule
import otp.OtpApi
import prefs.SharedPreferencesManager
import profiler.ProfilerInterceptor
import purchases.BillingManagerFunctions
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import schools.SchoolsApi
import security.SecureHostnameVerifier
import session.TokenAuthenticator
import settings.SettingsApi
import streaming.LiveStreamsModule
import users.UsersApi

abstract class ServiceModule : zf.c_2 {

	companion object {

		/**
		 * Each API provider like this one builds a Retrofit proxy for its interface, and
		 * checkNotNullFromProvides throws if the result is null, so a provider never silently
		 * hands out null.
		 */
		@JvmStatic
		fun provideAccountsApi(module: AppComponentModule, retrofit: Retrofit): AccountsApi =
			retrofit.create(AccountsApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		/**
		 * The DAO comes from the shared MessagesListDB, so it uses the same Room database as the
		 * other DAOs.
		 */
		@JvmStatic
		fun provideSyncDao(module: ServiceProvidersModule, dataBase: MessagesListDB): SyncQueueDao =
			dataBase.getSyncQueueDao().also { Preconditions.checkNotNullFromProvides(it) }

		@JvmStatic
		fun provideAuthUrl(module: AppComponentModule, sharedPreferencesManager: SharedPreferencesManager): String {
			val defaultAuthUrl = "https://login.portal.example/"
			// the stored url when it is non-empty, else (missing or empty) the default url
			return sharedPreferencesManager.getString("auth_url", defaultAuthUrl)
					.takeIf { it.isNotEmpty() }
					?: defaultAuthUrl
		}

		/**
		 * Unlike the auth URL, there is no fallback here: the value handed to getString when the
		 * key is missing is null.
		 */
		@JvmStatic
		fun provideChatUrl(module: ServiceProvidersModule, sharedPreferencesManager: SharedPreferencesManager): String =
			sharedPreferencesManager.getString("chat_url", null)

		/**
		 * The context and two AES-256 scheme constants, one SIV and one GCM, go to the d_2 factory
		 * together with the key value from e_2.
		 */
		@JvmStatic
		fun provideEncryptedPreferences(module: AppComponentModule, context: Context): d_2 =
			d_2.a(e_2.a(e_2.a), context, e2.b_2.AES256_SIV, e2.c_2.AES256_GCM)

		@JvmStatic
		fun provideGroupsApi(module: OnboardingModule, retrofit: Retrofit): GroupsApi =
			retrofit.create(GroupsApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		/**
		 * Returns Unit; it is provided only so that setup() runs on the manager.
		 */
		@JvmStatic
		fun provideBillingSetup(module: ServiceProvidersModule, managerFunctions: BillingManagerFunctions) {
			managerFunctions.setup()
		}

		@JvmStatic
		fun bindBillingManager(module: ServiceProvidersModule, managerFunctions: BillingManagerFunctions) {
			// The plan id is a fixed literal passed straight to configure.
			val basePlanId = "1062AZ"
			managerFunctions.configure(basePlanId)
		}

		@JvmStatic
		fun provideApplication(module: xf.a_2): Application = le.b_2.Y(module.a).also { Preconditions.checkNotNullFromProvides(it) }

		@JvmStatic
		fun provideOtpApi(module: OnboardingModule, retrofit: Retrofit): OtpApi =
			retrofit.create(OtpApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		@JvmStatic
		fun provideConversationsApi(module: ServiceProvidersModule, retrofit: Retrofit): ConversationsApi =
			retrofit.create(ConversationsApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		@JvmStatic
		fun provideAuthApi(module: AppComponentModule, retrofit: Retrofit): AuthApi =
			retrofit.create(AuthApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		/**
		 * Application interceptors run in the order they are added, so the optional interceptor
		 * sees each request before the auth interceptor does. Retrofit's baseUrl throws if the URL
		 * path does not end in "/", which the default auth URL satisfies.
		 */
		@JvmStatic
		fun provideRetrofit(
			module: AppComponentModule,
			url: String,
			gsonConverterFactory: GsonConverterFactory,
			authTokenInterceptor: AuthTokenInterceptor,
			profilerInterceptor: ProfilerInterceptor,
			interceptor500: Interceptor?
		): Retrofit =
			Retrofit.Builder().apply {
				baseUrl(url)
				addConverterFactory(gsonConverterFactory)
				// A new client is built here rather than reusing the OkHttpClient from
				// provideOkHttpClient, so it has none of that client's authenticator, Stetho hook
				// or timeout settings.
				val newClient = OkHttpClient.Builder().apply {
					interceptor500?.let { addInterceptor(it) }
					addInterceptor(authTokenInterceptor)
				}.build()
				client(newClient)
			}.build()

		@JvmStatic
		fun provideAttachmentsApi(module: ServiceProvidersModule, retrofit: Retrofit): AttachmentsApi =
			retrofit.create(AttachmentsApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		/**
		 * The given client is used as is, so every interceptor and timeout comes from whoever
		 * built okHttpClient.
		 */
		@JvmStatic
		fun provideRetrofitWithClient(
			module: ServiceProvidersModule,
			gsonConverterFactory: GsonConverterFactory,
			url: String,
			okHttpClient: OkHttpClient
		): Retrofit {
			return Retrofit.Builder().apply {
				baseUrl(url)
				addConverterFactory(gsonConverterFactory)
				client(okHttpClient)
			}.build()
		}

		// the websockets url falls back to the chat websockets url
		@JvmStatic
		fun provideGraphqlWebsocketsUrl(module: ServiceProvidersModule, preferences: SharedPreferencesManager): String? =
			preferences.getString("graphql_websockets_url", preferences.getString("ws_chat_url", null))

		/**
		 * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the
		 * scope itself.
		 */
		@JvmStatic
		fun provideDispatcherScope(module: ServiceProvidersModule, dispatcher: CoroutineDispatcher): CoroutineScope =
			CoroutineScope(SupervisorJob() + dispatcher)

		@JvmStatic
		fun provideUsersApi(module: AppComponentModule, retrofit: Retrofit): UsersApi =
			retrofit.create(UsersApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		@JvmStatic
		fun provideSchoolsApi(module: AppComponentModule, retrofit: Retrofit): SchoolsApi =
			retrofit.create(SchoolsApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		@JvmStatic
		fun provideGsonConverterFactory(module: ServiceProvidersModule): GsonConverterFactory {
			return GsonConverterFactory.create(Gson())
		}

		@JvmStatic
		fun provideAnnouncementsApi(module: AnnouncementsModule, retrofit: Retrofit): AnnouncementsApi =
			retrofit.create(AnnouncementsApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		/**
		 * The dispatcher handed to provideDispatcherScope resolves to Dispatchers.IO through this
		 * method.
		 */
		@JvmStatic
		fun provideSharedCoroutineHelper(module: ServiceProvidersModule): CoroutineDispatcher =
			Dispatchers.IO.also { Preconditions.checkNotNullFromProvides(it) }

		@JvmStatic
		fun provideSettingsApi(module: AppComponentModule, retrofit: Retrofit): SettingsApi =
			retrofit.create(SettingsApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		@JvmStatic
		fun provideContactsDao(module: ServiceProvidersModule, dataBase: MessagesListDB): ContactsDao =
			dataBase.getContactsDao().also { Preconditions.checkNotNullFromProvides(it) }

		/**
		 * With fallbackToDestructiveMigration, a schema version change that has no migration drops
		 * and recreates the tables, so all stored messages, contacts and sync-queue rows are lost.
		 * applicationContext ties the database to the application's lifetime.
		 */
		@JvmStatic
		fun provideMessagesListDatabase(module: ServiceProvidersModule, application: Application): MessagesListDB {
			return Room.databaseBuilder(
				context = application.applicationContext,
				klass = MessagesListDB::class.java,
				name = "messages_list.db",
			).fallbackToDestructiveMigration().build()
		}

		@JvmStatic
		fun provideAppHelper(module: ServiceProvidersModule, app: Application): AppNamingHelper {
			return AppNamingHelper(app)
		}

		@JvmStatic
		fun provideLiveStreamsApi(module: LiveStreamsModule, retrofit: Retrofit): LiveStreamsApi =
			retrofit.create(LiveStreamsApi::class.java).also { Preconditions.checkNotNullFromProvides(it) }

		/**
		 * The steps run in order: OkHttpSetup.configure runs first, so the timeouts set later
		 * replace any it may have set. The authenticator is asked for new credentials when a
		 * response is 401, and Stetho is added as a network interceptor, so it sees the requests
		 * actually sent over the connection.
		 */
		@JvmStatic
		fun provideOkHttpClient(
			module: ServiceProvidersModule,
			authTokenInterceptor: AuthTokenInterceptor,
			profilerInterceptor: ProfilerInterceptor,
			authenticator: TokenAuthenticator,
			interceptor500Client: Interceptor?
		): OkHttpClient = OkHttpClient.Builder().apply {
			OkHttpSetup.configure(this)
			addInterceptor(authTokenInterceptor)
			authenticator(authenticator)
			interceptor500Client?.let {
				addInterceptor(it)
			}

			addNetworkInterceptor(StethoInterceptor())
			// a zero timeout means no timeout
			connectTimeout(0, TimeUnit.SECONDS)
			readTimeout(0, TimeUnit.SECONDS)
			writeTimeout(0, TimeUnit.SECONDS)
			callTimeout(0, TimeUnit.SECONDS)
		}.build()

		@JvmStatic
		fun provideProfilerInterceptor(module: ServiceProvidersModule): ProfilerInterceptor = ProfilerInterceptor()

		@JvmStatic
		fun provideMessagesDao(module: ServiceProvidersModule, dataBase: MessagesListDB): MessagesDao =
			dataBase.getMessagesDao().also { Preconditions.checkNotNullFromProvides(it) }

		/**
		 * newBuilder keeps the base client's interceptors, authenticator and timeouts and shares
		 * its connection pool. The interceptors added here are appended, so they run after the
		 * base client's auth interceptor.
		 */
		@JvmStatic
		fun provideClientWithInterceptors(
			module: ServiceProvidersModule,
			interceptor: CommonInterceptor,
			sectionsRequestInterceptor: SectionsRequestInterceptor,
			profilerInterceptor: ProfilerInterceptor,
			interceptor500Client: Interceptor?,
			okHttpClient: OkHttpClient
		): OkHttpClient = okHttpClient.newBuilder().apply {
			addInterceptor(interceptor)
			addInterceptor(sectionsRequestInterceptor)
			interceptor500Client?.let { addInterceptor(it) }
		}.build()

		/**
		 * Returns Unit; the only effect is the null check on the injected manager.
		 */
		@JvmStatic
		fun provideBillingManager(module: BillingModule, manager: BillingManagerFunctions) {
			Preconditions.checkNotNullFromProvides(manager)
		}

		/**
		 * This copy of the base client adds the common interceptor and the optional one.
		 * SecureHostnameVerifier replaces OkHttp's default check of HTTPS certificate hostnames
		 * for this client only.
		 */
		@JvmStatic
		fun provideSecureClient(
			module: ServiceProvidersModule,
			okHttpClient: OkHttpClient,
			interceptor: CommonInterceptor,
			profilerInterceptor: ProfilerInterceptor,
			interceptor500Client: Interceptor?
		): OkHttpClient = okHttpClient.newBuilder().apply {
			addInterceptor(interceptor)
			interceptor500Client?.let { addInterceptor(it) }
			hostnameVerifier(SecureHostnameVerifier())
		}.build()
	}
}
