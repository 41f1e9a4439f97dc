/*
 * View holders that inflate a layout without attaching it and look up each child view once, in the
 * constructor. requireViewById throws IllegalArgumentException if the layout lacks an id, so a
 * renamed view fails as soon as the binding is built rather than on a later access.
 */
package com.branelor.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.branelor.app.R

// Hand-written in place of Gradle's generated view bindings: only the views the app reads.

class FragmentRecordAudioMessageBinding(val root: View) {
    val recordingTimer: Chronometer = root.requireViewById(R.id.recording_timer)
    val recordedDuration: TextView = root.requireViewById(R.id.recorded_duration)

    companion object {
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // returned root itself.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            FragmentRecordAudioMessageBinding(inflater.inflate(R.layout.fragment_record_audio_message, parent, false))
    }
}

class ItemMessageBinding(val container: ConstraintLayout) {
    val messageContent: TextView = container.requireViewById(R.id.message_content)
    val messageDate: TextView = container.requireViewById(R.id.message_date)
    val messageStatus: TextView = container.requireViewById(R.id.message_status)

    companion object {
        // Same inflate as above, but the root is cast to ConstraintLayout, so a layout whose top
        // view is another class throws ClassCastException here.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            ItemMessageBinding(inflater.inflate(R.layout.item_message, parent, false) as ConstraintLayout)
    }
}

class ItemCardBinding(val root: View) {
    val tvSeeMore: TextView = root.requireViewById(R.id.tv_see_more)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            ItemCardBinding(inflater.inflate(R.layout.item_card, parent, false))
    }
}
