/*
 * Robolectric tests that boot the real application class and check what its start-up leaves
 * behind. They cover the SKU and client ids handed to Firebase Analytics and Crashlytics, screen
 * views queued on the tracker, the registered network callback, the process lifecycle observer,
 * the WorkManager factory, and the component's preferences, billing and user-session scope. No
 * test calls start-up code itself: each drives activities, callbacks or the main looper and then
 * reads fields of the application instance.
 */
package com.branelor.app.application

import analytics.Analytics
import analytics.AnalyticsImpl
import android.app.Activity
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Looper
import androidx.startup.InitializationProvider
import callbacks.ConnectivityCallback
import com.datadog.android.Datadog
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.NetworkMonitorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import startup.AppStartup
import tracking.TrackerShutdownHook

/**
 * The only activity here that carries the analytics screen marker, so its start is expected to
 * queue a screen view named by screenName.
 */
class ScreenActivity : Activity(), Analytics.Event.AnalyticsScreen {
    override val screenName = "inbox"
}

class PlainActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Robolectric creates this application from the manifest and runs its onCreate before each
     * test; the cast fails if the manifest names another class.
     */
    private val app = RuntimeEnvironment.getApplication() as BlackHatApplication

    @Test
    fun startFillsFieldsAndSetsUpFirebaseAndTracker() {
        assertEquals("1062AZ", app.appSku)
        // The non-null assertion fails the test outright when start-up set no default parameters.
        val params = FirebaseAnalytics.getInstance(app).defaultEventParameters!!
        assertEquals("1062AZ", params.getString("SKU"))
        // The ids must be stored as Int values; getInt on a value of another type gives 0.
        assertEquals(4732, params.getInt("SCHOOL_CLIENT_ID"))
        assertEquals(4802, params.getInt("PARENT_ORG_ID"))
        assertTrue(FirebaseAnalytics.getInstance(app).collectionEnabled)
        assertTrue(Firebase.crashlytics.collectionEnabled)
        assertEquals("1062AZ", Firebase.crashlytics.customKeys["school_sku"])
        // The tracker is configured with the application itself, not with an activity context.
        assertSame(app, (app.analytics as AnalyticsImpl).tracker.configuration.context)
        assertTrue(AppStartup.initialized)
        assertSame(app.resources, app.managerFunctions.resources)
        // client 4732 is neither 4484 nor 8, so Datadog stays off
        assertEquals(4732, (app.analytics as AnalyticsImpl).clientId)
        assertFalse(Datadog.isInitialized())
    }

    @Test
    fun onlyAnalyticsScreensAreTrackedAndTheShutdownHookFinishesThem() {
        // setup() takes each activity through create, start and resume; the plain activity runs
        // first to show it adds nothing to the queue.
        Robolectric.buildActivity(PlainActivity::class.java).setup()
        Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val tracker = (app.analytics as AnalyticsImpl).tracker
        // Only the inbox screen is pending, so the plain activity was skipped and the screen view
        // was queued once but not yet sent.
        assertEquals(listOf(Analytics.ScreenView.Action("inbox")), tracker.pending.toList())
        // Runs the hook directly on the test thread instead of at JVM exit; it must move every
        // pending action to sent.
        TrackerShutdownHook(0, tracker).run()
        assertTrue(tracker.pending.isEmpty())
        assertEquals(listOf(Analytics.ScreenView.Action("inbox")), tracker.sent)
    }

    @Test
    fun networkChangesReachTheMonitor() {
        val monitor = app.networkMonitor as NetworkMonitorImpl
        // The shadow keeps every registered callback; single() also fails when the app registered
        // no ConnectivityCallback or more than one.
        val callback = shadowOf(app.getSystemService(ConnectivityManager::class.java))
            .networkCallbacks.single { it is ConnectivityCallback }
        val network = ShadowNetwork.newInstance(7)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        callback.onAvailable(network)
        callback.onCapabilitiesChanged(network, capabilities)
        assertTrue(network in monitor.networks)
        assertSame(capabilities, monitor.capabilities)
        callback.onLost(network)
        assertFalse(network in monitor.networks)
    }

    @Test
    fun processForegroundAndBackgroundReachTheObserver() {
        // Robolectric 4.18 installs no manifest provider by itself: start the declared androidx.startup one,
        // as the host does before the app runs, so the real ProcessLifecycleOwner follows activities.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.branelor.app.androidx-startup")
        // After setup() the activity is resumed, so the process owner has moved to the foreground.
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertTrue(app.appLifecycleObserver.isInForeground)
        activity.pause().stop()
        // ProcessLifecycleOwner reports the stop only after a delay posted on the main looper, so
        // the paused looper is advanced past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(app.appLifecycleObserver.isInForeground)
    }

    @Test
    fun workManagerUsesTheInjectedWorkerFactory() {
        // WorkManager must get the same factory instance the application holds.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
    }

    @Test
    fun encryptedPreferencesBillingAndScope() {
        val component = app.component
        (component.sharedPreferences.get() as SharedPreferences).edit().putString("token", "t1").commit()
        // commit() writes synchronously, so a fresh get() reads the token back at once.
        assertEquals("t1", (component.sharedPreferences.get() as SharedPreferences).getString("token", null))

        val billing = app.managerFunctions.billing
        assertTrue(billing.isSetUp)
        assertEquals("1062AZ", billing.basePlanId)
        // With no purchase made, billing is set up but unpaid.
        assertFalse(billing.isPaid())

        // a failing child leaves the scope alive: its job is a SupervisorJob, on the IO dispatcher
        val scope = app.userSession
        assertSame(scope, component.clientHolder.get())
        // A context's ContinuationInterceptor element is its dispatcher.
        assertSame(Dispatchers.IO, scope.coroutineContext[ContinuationInterceptor])
        // The handler absorbs the child's error so it never reaches the thread's
        // uncaught-exception handler; join() waits until the child has failed.
        runBlocking { scope.launch(CoroutineExceptionHandler { _, _ -> }) { error("fails") }.join() }
        assertTrue(scope.isActive)
    }
}
