/*
 * Inflates the record-audio layout and wraps a new MediaPlayer in a PlayerAdapter in onCreateView,
 * then releases that player in onDestroyView. Each new view therefore gets its own player.
 */
package com.branelor.chat.ui

import android.app.Fragment
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branelor.app.databinding.FragmentRecordAudioMessageBinding

class RecordAudioMessageFragment : Fragment() {
    lateinit var binding: FragmentRecordAudioMessageBinding
    lateinit var playerAdapter: PlayerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecordAudioMessageBinding.inflate(inflater, container)
        playerAdapter = PlayerAdapter(inflater.context)
        return binding.root
    }

    override fun onDestroyView() {
        // A released MediaPlayer can't be used again, which is why onCreateView always builds a
        // fresh PlayerAdapter. If onDestroyView ran without a prior onCreateView, the lateinit
        // read would throw.
        playerAdapter.player.release()
        super.onDestroyView()
    }
}

/** Plays the recorded message back. */
class PlayerAdapter(private val context: Context, val player: MediaPlayer = MediaPlayer()) {
    /**
     * Each call drops the previous source; the player still needs prepare before it can start.
     */
    fun setSource(uri: Uri) {
        // reset first: a player that already holds a source refuses a second one.
        player.reset()
        player.setDataSource(context, uri)
    }
}
