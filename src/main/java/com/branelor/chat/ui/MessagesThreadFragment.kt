/*
 * Thread screen whose view model keeps every MessageSent event it receives, in arrival order and
 * duplicates included, and ignores all other ChatEvent kinds.
 */
package com.branelor.chat.ui

import android.app.Fragment
import chatevents.ChatEvent
import chatevents.MessageSent
import com.branelor.chat.ui.senderbox.SenderCenterBox

class MessagesThreadFragment : Fragment(), SenderCenterBox.Listener {
    val viewModel = MessagesThreadViewModel()
}

class MessagesThreadViewModel {
    val sentMessages = mutableListOf<MessageSent>()

    fun onEvent(event: ChatEvent) {
        if (event is MessageSent) sentMessages += event
    }
}
