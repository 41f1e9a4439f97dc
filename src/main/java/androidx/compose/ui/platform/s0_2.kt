/*
 * Runs one of many single-argument lambda bodies picked by switchId. invoke casts the argument and
 * the captured object to the types that id expects, then either acts inline or hands off to a, b
 * or c, which hold bodies shared by several ids. Ids 5, 10, 11, 13, 15 and 16 go through b with a
 * Throwable, 21 and 28 through a with a String, and 22 and 24 through c with a list. Ids 2, 7, 8,
 * 9 and 12 return a computed value, 3 and 14 throw, and the rest return Unit.
 */
package androidx.compose.ui.platform

import U1.q2_2
import U1.z2_2
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import attachments.AttachmentSelection
import cards.CardViewHolder
import chatevents.MessageFlagged
import chatevents.MessageSent
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.auth.login.ui.TranslationsOnboardingDialogFragment
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chat.ui.senderbox.SenderCenterBox
import constraints.ConstraintBuilder
import containers.ContainerBinding
import messages.MessageAdapter
import settings.SettingsStore
import v4.ConversationLoader
import v4.ConversationsViewModel
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.WebSocket

/**
 * One class backs many lambdas. switchId picks the body, and captured holds the captured object,
 * whose type depends on switchId. Pairing a switchId with the wrong kind of captured object fails
 * with ClassCastException at the cast.
 */
class s0_2(switchId: Int, captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Fixed at construction, so every call on one instance runs the same body.
     */
    @JvmField
    val switchId: Int = switchId

    /**
     * Never reassigned, so repeated calls of a body all act on the same object.
     */
    @JvmField
    val captured: Any? = captured

    /**
     * For switchId 21, s is stored against the store's current selection. For any other id (28 from
     * invoke), s is sent as a message. A null s throws in both paths.
     */
    fun a(s: String?) {
        when (switchId) {
            21 -> {
                val store = captured as SettingsStore
                // The cast needs the current selection to be a non-null String, or it throws
                // before update runs.
                val current = store.selectedValue.value as String
                store.update(current, s!!)
            }
            else -> {
                val message = s!!
                val listener = (captured as SenderCenterBox).listener
                // With no listener attached the text is dropped. A listener that is not a
                // MessagesThreadFragment fails the cast.
                if (listener != null) {
                    val fragment = listener as MessagesThreadFragment
                    // The text reaches the fragment's view model as a MessageSent event through
                    // onEvent.
                    fragment.viewModel.onEvent(MessageSent(message))
                }
            }
        }
    }

    /**
     * Takes the completion value for the ids that invoke forwards here. Ids 10, 11, 15 and 16
     * never look at e.
     */
    fun b(e: Throwable?) {
        when (switchId) {
            // For switchId 5, the error is reported first. The path is then removed whether or not e
            // is null.
            5 -> {
                if (e != null) {
                    (captured as y1.I_2).g.value = y1.i_2(e)
                }
                val cache = captured as y1.I_2
                // The entry is removed from the shared map j, keyed by the absolute path of c(),
                // while holding the monitor of y1.I_2.k.
                synchronized(y1.I_2.k) {
                    y1.I_2.j.remove(cache.c().absolutePath)
                }
            }
            10 -> (captured as U1.r_2).c.tryEmit(null)
            11 -> (captured as q2_2).d(null)
            13 -> {
                val task = captured as v2.n_2
                // A null e means normal completion, so z must already be done, or require throws
                // IllegalArgumentException.
                if (e == null) {
                    require(task.z.isDone)
                } else if (e is CancellationException) {
                    // Cancellation becomes a cancel of z with interruption allowed, not a stored
                    // exception.
                    task.z.cancel(true)
                } else {
                    // The cause is unwrapped when present: a wrapper whose cause is X completes z
                    // with X, and with no cause e itself is stored.
                    task.z.setException(e.cause ?: e)
                }
            }
            // Id 15 cancels the captured call. Any other id reaching here closes the captured
            // WebSocket with code 1001 and no reason.
            15 -> (captured as Call).cancel()
            else -> (captured as WebSocket).close(1001, null)
        }
    }

    /**
     * Id 22 loads the visible range. Id 24, and any other id, passes the list to the adapter as
     * is, null included.
     */
    fun c(list: List<*>?) {
        when (switchId) {
            22 -> {
                val viewModel = captured as ConversationsViewModel
                val firstIndex = viewModel.firstVisiblePosition.value
                // Loading starts only once both visible positions are known. If either is null,
                // nothing happens.
                if (firstIndex != null) {
                    val lastIndex = viewModel.lastVisiblePosition.value
                    if (lastIndex != null) {
                        // One IO coroutine is launched per visible index, all sharing the list.
                        // Positions 3..5 launch three ConversationLoader jobs. A first index above
                        // the last gives an empty range and no jobs.
                        for (index in firstIndex..lastIndex) {
                            val scope = viewModel.viewModelScope
                            scope.launch(Dispatchers.IO, block = ConversationLoader(viewModel, list!!, index, null))
                        }
                    }
                }
            }
            else -> (captured as MessageAdapter).submitMessages(list)
        }
    }

    /**
     * Ids with no branch of their own fall to the else branch, which treats o as a count.
     */
    override fun invoke(o: Any?): Any? {
        when (switchId) {
            0 -> {
                // Only the call that flips the flag from false to true sends. trySend does not
                // suspend, so a full or closed channel drops the Unit.
                if (t0_2.b.compareAndSet(false, true)) {
                    (captured as SendChannel<Unit>).trySend(Unit)
                }
            }
            1 -> v0.u_2.c(o as v0.w_2, (captured as v0.g_2).a)
            2 -> {
                val input = o as C0.M_2
                // A copy of the input is built with its first field null and its other four fields
                // kept, and the value of captured's result for it is returned.
                return (captured as C0.w_2).a(C0.M_2(null, input.b, input.c, input.d, input.e)).value
            }
            3 -> {
                S.c_2.z(o)
                throw NullPointerException()
            }
            4 -> (captured as androidx.compose.ui.node.a_2).S(o as K0.b_2)
            5 -> b(o as Throwable?)
            6 -> (captured as MutableLiveData<Any?>).value = o
            7 -> {
                val key = o as String
                val link = captured as R1.C_2
                // Gathers the b lists of every map value plus d.
                val names = (link.h.value as Map<*, R1.z_2>).values.flatMap { it.b } + link.d
                // True only when the key is in neither k's list nor the gathered names. With k =
                // [a] and names [b, x], key x gives false.
                return key !in (link.k.value as List<*>) + names
            }
            8 -> return o1.t_2(2, captured as T1.k_2, o as R1.o_2)
            // Compares by reference, so an equal but distinct object gives false.
            9 -> return (o as U1.b_2).a === (captured as U1.b0_2)
            10 -> b(o as Throwable?)
            11 -> b(o as Throwable?)
            12 -> {
                // With ids [3, 9] and range 5..10 the result is true. An empty id list gives
                // false.
                val filterIds = (o as z2_2).a
                val range = captured as IntRange
                // Return true if any id is within the range
                return filterIds.any { id -> id in range }
            }
            13 -> b(o as Throwable?)
            14 -> {
                S.c_2.z(o)
                throw NullPointerException()
            }
            15 -> b(o as Throwable?)
            16 -> b(o as Throwable?)
            17 -> {
                val id = o as Long?
                val dialog = captured as FiltersBottomSheetDialog
                // A null id means no filter was chosen. The dialog is dismissed in both cases.
                if (id != null) {
                    dialog.onFilterSelected.invoke(id)
                } else {
                    dialog.onNoFilterSelected.invoke()
                }
                dialog.dismiss()
            }
            18 -> {
                val attachment = o as AttachmentUI
                val selection = captured as AttachmentSelection
                // Clicks are ignored while the selection is not selectable.
                if (selection.selectable) selection.onAttachmentClick.invoke(attachment)
            }
            19 -> {
                // A null code leaves the selector open. Only a real choice is reported and
                // dismisses it.
                val code = o as CountryCode?
                if (code != null) {
                    val fragment = captured as CountryCodeSelectorFragment
                    fragment.onCountryCodeSelected.invoke(code)
                    fragment.dismiss()
                }
            }
            20 -> {
                val locale = o as Locale
                (captured as TranslationsOnboardingDialogFragment).run {
                    // The locale is reported before the dialog is dismissed.
                    onLocaleSelected.invoke(locale)
                    dismiss()
                }
            }
            21 -> a(o as String?)
            22 -> c(o as List<*>?)
            // The argument is ignored, so any value triggers a refresh.
            23 -> {
                (captured as MessagesListFragment).adapter.refresh()
            }
            24 -> c(o as List<*>?)
            25 -> {
                val file = o as File?
                val fragment = captured as RecordAudioMessageFragment
                // The duration label copies the timer text whether or not a file arrived. The
                // player source is set only for a non-null file.
                fragment.binding.recordedDuration.text = fragment.binding.recordingTimer.text
                if (file != null) {
                    val currentTrackUri = Uri.fromFile(file)
                    fragment.playerAdapter.setSource(currentTrackUri)
                }
            }
            // The safe cast ignores null and any other event type, so only MessageFlagged
            // dismisses.
            26 -> {
                (o as? MessageFlagged)?.run {
                    (captured as RemoveMessageFlagBottomSheetDialog).dismiss()
                }
            }
            27 -> {
                val builder = o as ConstraintBuilder
                val holder = captured as ContainerBinding
                // The builder first copies the container's current constraints, so constraints not
                // cleared below are kept.
                with(holder.binding.container) { builder.from(this) }
                with(holder.binding) {
                    builder.run {
                        // Each of the three views loses its constraints and is anchored end to the
                        // parent's end. applyTo then writes the result back to the same container.
                        clear(messageContent.id)
                        connect(messageContent.id, END, PARENT_ID, END)
                        clear(messageDate.id)
                        connect(messageDate.id, END, PARENT_ID, END)
                        clear(messageStatus.id)
                        connect(messageStatus.id, END, PARENT_ID, END)
                    }
                    builder.applyTo(container)
                }
            }
            28 -> a(o as String?)
            else -> {
                // A count of 0, 1 or 2 hides the see-more view and 3 or more shows it. A null o
                // fails the Number cast.
                val count = (o as Number).toInt()
                val seeMore: View = (captured as CardViewHolder).binding.tvSeeMore
                seeMore.visibility = if (count <= 2) View.GONE else View.VISIBLE
            }
        }
        return Unit
    }
}
