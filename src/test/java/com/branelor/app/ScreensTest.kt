/*
 * Attaches app fragments and dialogs to a resumed activity, feeds values through s0_2 by switch
 * id, and checks the resulting views, callbacks, preferences and view-model state.
 */
package com.branelor.app

import android.app.Activity
import android.app.Fragment
import android.database.DataSetObserver
import android.net.Uri
import android.view.View
import android.widget.ListView
import androidx.compose.ui.platform.s0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import attachments.AttachmentSelection
import base.BaseApplication
import cards.CardViewHolder
import chatevents.*
import com.branelor.app.databinding.*
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.auth.login.ui.*
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.*
import com.branelor.chat.ui.senderbox.SenderCenterBox
import constraints.ConstraintBuilder
import containers.ContainerBinding
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import settings.SettingsStore
import v4.ConversationsViewModel
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val fm = activity.fragmentManager
    /**
     * Collects, in order, every value the callbacks report within one test.
     */
    private val picked = mutableListOf<Any?>()

    // Fragments are added to the activity; dialogs are shown over it.
    private fun <F : Fragment> show(f: F) = f.also {
        // android.R.id.content is the activity's content frame; the flush below makes the
        // fragment's view exist before show returns.
        if (it is android.app.DialogFragment) it.show(fm, null) else fm.beginTransaction().add(android.R.id.content, it).commit()
        fm.executePendingTransactions()
    }

    private fun call(switchId: Int, captured: Any, value: Any?) {
        s0_2(switchId, captured).invoke(value)
        // Flushing here lets a dismissal caused by the call show up in isAdded right away.
        fm.executePendingTransactions()
    }

    @Test
    fun chatSendListAndRecording() {
        val thread = show(MessagesThreadFragment())
        val box = SenderCenterBox(activity)
        // Sent before any listener is set; the single message expected below shows it was dropped.
        call(28, box, "dropped: no listener yet")
        box.listener = thread
        call(28, box, "hello")
        assertEquals(listOf(MessageSent("hello")), thread.viewModel.sentMessages)

        val list = show(MessagesListFragment())
        // Each onChanged adds one entry, so picked.size counts notifications.
        list.adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() { picked += "changed" }
        })
        call(24, list.adapter, listOf("a", "b"))
        assertEquals(2, (list.view as ListView).count)
        call(23, list, Unit)
        // Expects two notifications in all: the calls with 24 and 23 each give one.
        assertEquals(2, picked.size)

        // Gives every data source a default MediaInfo, which Robolectric's shadow player needs
        // before it accepts a source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val recorder = show(RecordAudioMessageFragment())
        val player = shadowOf(recorder.playerAdapter.player)
        recorder.binding.recordingTimer.text = "00:07"
        // With null, the timer text is expected to be copied to the recorded duration and no
        // source to be set.
        call(25, recorder, null)
        assertEquals("00:07", recorder.binding.recordedDuration.text.toString())
        assertNull(player.dataSource)
        val file = File(activity.cacheDir, "voice.m4a")
        call(25, recorder, file)
        assertEquals(DataSource.toDataSource(activity, Uri.fromFile(file)), player.dataSource)
    }

    @Test
    fun flagSheetClosesOnFlagAndBubbleMovesToEnd() {
        val sheet = show(RemoveMessageFlagBottomSheetDialog())
        // A MessageSent event is expected to leave the sheet open; MessageFlagged closes it.
        call(26, sheet, MessageSent("x"))
        assertTrue(sheet.isAdded)
        call(26, sheet, MessageFlagged)
        assertFalse(sheet.isAdded)

        val binding = ItemMessageBinding.inflate(activity.layoutInflater, null)
        activity.setContentView(binding.container)
        call(27, ContainerBinding(binding), ConstraintBuilder())
        for (view in listOf(binding.messageContent, binding.messageDate, binding.messageStatus)) {
            val p = view.layoutParams as ConstraintLayout.LayoutParams
            // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET: each view's end is tied to the
            // parent and its start and top constraints are cleared.
            assertEquals(listOf(0, -1, -1, -1, -1), listOf(p.endToEnd, p.startToStart, p.startToEnd, p.topToTop, p.topToBottom))
        }
    }

    @Test
    fun pickersSettingsAndCards() {
        val filters = show(FiltersBottomSheetDialog()).apply { onFilterSelected = { picked += it } }
        call(17, filters, 5L)
        val noFilter = show(FiltersBottomSheetDialog()).apply { onNoFilterSelected = { picked += "none" } }
        call(17, noFilter, null)
        val codes = show(CountryCodeSelectorFragment()).apply { onCountryCodeSelected = { picked += it } }
        // A null country code is expected to pick nothing and keep the selector open.
        call(19, codes, null)
        assertTrue(codes.isAdded)
        call(19, codes, CountryCode("FR", "+33"))
        val translations = show(TranslationsOnboardingDialogFragment()).apply { onLocaleSelected = { picked += it } }
        call(20, translations, Locale.FRENCH)
        // Built unselectable, so the first attachment is expected to be ignored and only the
        // second, after selectable turns true, to reach picked.
        val selection = AttachmentSelection(false) { picked += it }
        call(18, selection, AttachmentUI(1, "a.png"))
        selection.selectable = true
        call(18, selection, AttachmentUI(2, "b.png"))
        assertEquals(listOf(5L, "none", CountryCode("FR", "+33"), Locale.FRENCH, AttachmentUI(2, "b.png")), picked)
        // Every dialog that reported a choice is expected to have dismissed itself.
        assertFalse(filters.isAdded || noFilter.isAdded || codes.isAdded || translations.isAdded)

        val store = (RuntimeEnvironment.getApplication() as BaseApplication).component.settingsStore.get() as SettingsStore
        // selectedValue holds the key, "theme"; the call with 21 is expected to save "dark" under
        // it.
        store.selectedValue.value = "theme"
        call(21, store, "dark")
        assertEquals("dark", store.preferences.getString("theme", null))

        val card = CardViewHolder(ItemCardBinding.inflate(activity.layoutInflater, null))
        activity.setContentView(card.binding.root)
        // The test expects tvSeeMore hidden for 2 and shown for 3.
        call(29, card, 2)
        assertEquals(View.GONE, card.binding.tvSeeMore.visibility)
        call(29, card, 3)
        assertEquals(View.VISIBLE, card.binding.tvSeeMore.visibility)
    }

    @Test
    fun visibleConversationsLoadOnlyForAKnownRange() {
        val viewModel = ConversationsViewModel()
        fun load(): Map<Int, Any?> {
            call(22, viewModel, (0..6).map { "c$it" })
            // Joins all children of viewModelScope's job, so loads started by the call finish
            // before the map is read.
            runBlocking { viewModel.viewModelScope.coroutineContext.job.children.toList().joinAll() }
            return viewModel.conversations.value
        }
        assertEquals(emptyMap<Int, Any?>(), load())
        viewModel.firstVisiblePosition.value = 3
        // First above last, 3 before 1, is expected to load nothing.
        viewModel.lastVisiblePosition.value = 1
        assertEquals(emptyMap<Int, Any?>(), load())
        viewModel.lastVisiblePosition.value = 5
        // Both ends count, so 3 through 5 gives three entries; the map only grows, so the earlier
        // loads must have added none.
        assertEquals(mapOf(3 to "c3", 4 to "c4", 5 to "c5"), load())
    }
}
