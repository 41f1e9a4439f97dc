package tracking

import analytics.Analytics
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

class TrackerConfiguration(val context: Context)

// Events wait in pending until flush(). There is no collector to send them to, so flush() moves them to sent.
class Tracker(val configuration: TrackerConfiguration) {
    /**
     * An unbounded queue, so track() never blocks or fails, from any thread.
     */
    val pending = LinkedBlockingQueue<Analytics.Event>()
    val sent = CopyOnWriteArrayList<Analytics.Event>()

    fun track(event: Analytics.Event) {
        pending.add(event)
    }

    fun flush() {
        // Moves what is queued at the moment; events tracked during the drain may wait until the
        // next flush.
        pending.drainTo(sent)
    }
}

// kind is the branch number of the thread class R8 merged this from; only 0 (flush the tracker) remains.
class TrackerShutdownHook(val kind: Int, private val tracker: Tracker) : Thread() {
    override fun run() {
        tracker.flush()
    }
}
