/*
 * Shows messages in a plain ListView backed by one MessageAdapter. The adapter is created with the
 * fragment, so it outlives each recreated view.
 */
package com.branelor.chat.ui

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import messages.MessageAdapter

class MessagesListFragment : Fragment() {
    val adapter = MessageAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context).also { it.adapter = adapter }
}
