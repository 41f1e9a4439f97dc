package analytics

import android.content.Context
import tracking.Tracker

interface Analytics {
    fun track(event: Event)

    interface Event {
        // Activities that implement this get each resume logged as a screen view.
        interface AnalyticsScreen {
            val screenName: String
        }
    }

    object ScreenView {
        data class Action(val screenName: String) : Event
    }
}

/**
 * tracker must be assigned before the first track call; until then track throws
 * UninitializedPropertyAccessException.
 */
class AnalyticsImpl(val context: Context, val clientId: Int) : Analytics {
    lateinit var tracker: Tracker

    override fun track(event: Analytics.Event) {
        tracker.track(event)
    }
}
