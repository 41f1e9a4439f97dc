package chatevents

/** Events the chat screens hand to their view models and sheets. */
sealed interface ChatEvent

data class MessageSent(val text: String) : ChatEvent

/**
 * Carries no data, so every flag event is this one instance.
 */
object MessageFlagged : ChatEvent
