// Stand-in for LaunchDarkly's Android SDK (events and the event processor's inbox), which no registry here serves.
package events

import com.launchdarkly.sdk.LDContext
import logchannel.LDLogger
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

enum class MessageType { EVENT }

class IdentifyEvent(val timestamp: Long, val context: LDContext)

class EventMessage(val type: MessageType, val event: IdentifyEvent, val sync: Boolean)

/** Its inbox holds at most `capacity` messages; offer refuses the rest. Nothing sends them: there is no network. */
class EventProcessor(capacity: Int, val logger: LDLogger) {
    val closed = AtomicBoolean(false)
    val inbox: BlockingQueue<EventMessage> = ArrayBlockingQueue(capacity)
    @Volatile
    var inputCapacityExceeded = false
}
