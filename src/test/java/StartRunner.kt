/*
 * Reads the app's state only after the startup provider and the activity have run, so whatever
 * they register or record appears in the printout. Several reads assume shapes: analytics must be
 * an AnalyticsImpl and Firebase must return default parameters, or the test stops with a
 * ClassCastException or NullPointerException.
 */
import analytics.Analytics
import analytics.AnalyticsImpl
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.branelor.app.application.BlackHatApplication
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

// The start (README): Robolectric, the host, creates BlackHatApplication from the manifest and calls onCreate;
// this runner does the rest of the host's part (the manifest's provider, one resumed screen) and prints what the app set up.
@RunWith(RobolectricTestRunner::class)
class StartRunner {
    class HomeActivity : Activity(), Analytics.Event.AnalyticsScreen {
        override val screenName = "Home"
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as BlackHatApplication
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // setup() moves the activity through create, start and resume, so callbacks for those
        // states fire before the reads below.
        Robolectric.buildActivity(HomeActivity::class.java).setup()

        // Only WARN and higher priorities pass, so debug lines such as the profiler's are left
        // out.
        ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }.forEach { println("log ${it.tag}: ${it.msg}") }
        // pending holds the events that no flush has moved yet.
        println("tracked: " + (app.analytics as AnalyticsImpl).tracker.pending.toList())
        val parameters = FirebaseAnalytics.getInstance(app).defaultEventParameters!!
        println("firebase default parameters: " + parameters.keySet().associateWith { parameters.get(it) })
        println("crashlytics keys: " + Firebase.crashlytics.customKeys)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        println("network callbacks: " + shadowOf(connectivity).networkCallbacks)
        println("process lifecycle: " + ProcessLifecycleOwner.get().lifecycle.currentState)
        println("work manager factory: " + app.workManagerConfiguration.workerFactory)
    }
}
