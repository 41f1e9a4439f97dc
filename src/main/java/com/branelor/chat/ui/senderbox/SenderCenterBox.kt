package com.branelor.chat.ui.senderbox

import android.content.Context
import android.widget.FrameLayout

/** The chat composer; its send callback hands the typed text to the listener. */
class SenderCenterBox(context: Context) : FrameLayout(context) {
    interface Listener

    /**
     * MessagesThreadFragment implements Listener; this stays null until a screen assigns one.
     */
    var listener: Listener? = null
}
