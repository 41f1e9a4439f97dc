/*
 * Sets up process-wide services when the Android application starts, reading fields that Hilt
 * injects, since each lateinit field throws if it is read before it is set. onCreate runs in a
 * fixed order: Firebase first, Datadog monitoring only for two client ids, then a tracker attached
 * to analytics before AppStartup runs. It then turns on Firebase Analytics and Crashlytics,
 * initializes manager resources and registers a network callback. Finally it hooks activity and
 * process lifecycle events, so that resumed screens are reported to analytics. WorkManager takes
 * its configuration from here so that workers are built by the injected Hilt factory.
 */
package com.branelor.app.application

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration

import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics

import javax.inject.Inject
import javax.inject.Named

import analytics.Analytics
import analytics.AnalyticsImpl
import base.BaseApplication
import callbacks.ConnectivityCallback
import config.RemoteConfig
import logging.Logger
import manager.ManagerFunctions
import network.NetworkMonitor
import network.NetworkMonitorImpl
import scope.CoroutineScopeHolder
import startup.AppStartup
import tracking.Tracker
import tracking.TrackerConfiguration
import tracking.TrackerShutdownHook

import com.datadog.android.core.configuration.Configuration as DatadogConfiguration

class BlackHatApplication : BaseApplication(), Configuration.Provider {
    @Inject lateinit var workerFactory : HiltWorkerFactory

    /**
     * WorkManager reads this when it initializes on demand, and the getter reads workerFactory, so
     * it must not run before injection.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    @Inject lateinit var managerFunctions : ManagerFunctions

    @Inject lateinit var networkMonitor : NetworkMonitor

    @Inject lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject lateinit var userSession : CoroutineScopeHolder

    @Inject lateinit var analytics : Analytics

    @Inject lateinit var remoteConfig : RemoteConfig

    @Inject @Named("appSku") lateinit var appSku: String

    override
    fun onCreate() {
        super.onCreate()
        Logger.e("Manager it is not available")

        FirebaseApp.initializeApp(this)

        // The cast throws ClassCastException if the bound Analytics is any other type; the
        // concrete type gives clientId, context and the tracker setter.
        val analyticsImpl = analytics as AnalyticsImpl
        // Datadog monitoring is only enabled for these clients
        if (analyticsImpl.clientId == 4484 || analyticsImpl.clientId == 8) {
            // Both env and variant are tagged release, and data goes to the US1 site.
            val datadogConfiguration = DatadogConfiguration.Builder(
                clientToken = "YOUR_DATADOG_CLIENT_TOKEN",
                env = "release",
                variant = "release"
            ).useSite(DatadogSite.US1).build()
            Datadog.initialize(analyticsImpl.context, datadogConfiguration, TrackingConsent.GRANTED)

            // With a 15f sample rate, about 15 of every 100 sessions are kept;
            // trackLongTasks(100L) reports main-thread tasks longer than 100 ms.
            val rumConfiguration = RumConfiguration.Builder("YOUR_DATADOG_APPLICATION_ID")
                .trackUserInteractions()
                .trackLongTasks(100L)
                .trackBackgroundEvents(true)
                .setSessionSampleRate(15f)
                .build()
            Rum.enable(rumConfiguration)
        }
        val tracker = Tracker(TrackerConfiguration(analyticsImpl.context))
        // Lets the tracker finish its work when the process shuts down
        Runtime.getRuntime().addShutdownHook(TrackerShutdownHook(0, tracker))
        // The same instance is handed to the shutdown hook and to analytics, so both act on one
        // tracker.
        analyticsImpl.tracker = tracker
        AppStartup.initialize()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)

        // These parameters are attached to every event logged after this call.
        firebaseAnalytics.setDefaultEventParameters(
            Bundle().apply {
                putString("SKU", "1062AZ")
                putInt("SCHOOL_CLIENT_ID", 4732)
                putInt("PARENT_ORG_ID", 4802)
            }
        )

        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        // appSku comes from the injected value named appSku, not from the literal in the bundle
        // above.
        Firebase.crashlytics.setCustomKey("school_sku", appSku)
        managerFunctions.initializeResource(context = applicationContext)

        val monitor = networkMonitor as NetworkMonitorImpl
        val connectivityManager = monitor.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request uses default capabilities, and the callback stays registered for as long as
        // the process lives.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), ConnectivityCallback(2, monitor))

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            // The safe cast skips activities that are not AnalyticsScreen, and each resume,
            // including a return from another screen, logs one more screen view.
            override fun onActivityResumed(activity: Activity) {
                (activity as? Analytics.Event.AnalyticsScreen)?.let { currentScreen ->
                    analytics.track(Analytics.ScreenView.Action(currentScreen.screenName))
                }
            }

            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityStopped(activity: Activity) {}
        })
        // The observer is added last, so it sees app-wide foreground and background changes only
        // after all setup above has run.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }
}
