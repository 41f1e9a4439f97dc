package androidx.compose.ui.platform

import U1.q2_2
import U1.z2_2
import android.net.Uri
import android.view.View
import android.widget.TextView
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
 * One class backs many lambdas. z picks the body, and A holds the captured object, whose type
 * depends on z. Pairing a z with the wrong kind of A fails with ClassCastException at the cast.
 */
class s0_2(i: Int, o: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @JvmField
    val z: Int = i

    @JvmField
    val A: Any? = o

    /**
     * For z 21, s is stored against the store's current selection. For any other z (28 from
     * invoke), s is sent as a message. A null s throws in both paths.
     */
    fun a(s: String?) {
        when (z) {
            21 -> {
                val store = A as SettingsStore
                val current = store.selectedValue.value as String
                store.update(current, s!!)
            }
            else -> {
                val message = s!!
                val listener = (A as SenderCenterBox).listener
                // When no listener is set, the message is dropped without any error.
                if (listener != null) {
                    val fragment = listener as MessagesThreadFragment
                    fragment.viewModel.onEvent(MessageSent(message))
                }
            }
        }
    }

    /**
     * e is null when the source completed normally.
     */
    fun b(e: Throwable?) {
        when (z) {
            // For z 5, the error is reported first. The path is then removed whether or not e is
            // null.
            5 -> {
                if (e != null) {
                    (A as y1.I_2).g.value = y1.i_2(e)
                }
                val cache = A as y1.I_2
                // The removal holds the shared lock k, so other users of map j never see it
                // mid-change.
                synchronized(y1.I_2.k) {
                    y1.I_2.j.remove(cache.c().absolutePath)
                }
            }
            10 -> (A as U1.r_2).c.tryEmit(null)
            11 -> (A as q2_2).d(null)
            13 -> {
                val task = A as v2.n_2
                // Normal completion requires the task to be done already; require throws
                // IllegalArgumentException otherwise.
                if (e == null) {
                    require(task.z.isDone)
                } else if (e is CancellationException) {
                    task.z.cancel(true)
                } else {
                    task.z.setException(e.cause ?: e)
                }
            }
            15 -> (A as Call).cancel()
            else -> (A as WebSocket).close(1001, null)
        }
    }

    fun c(list: List<*>?) {
        when (z) {
            22 -> {
                val viewModel = A as ConversationsViewModel
                // Both positions must be known. The range is inclusive: first 3 and last 5 launch
                // three loaders, for 3, 4 and 5. If last is below first, nothing launches.
                val firstIndex = viewModel.firstVisiblePosition.value
                if (firstIndex != null) {
                    val lastIndex = viewModel.lastVisiblePosition.value
                    if (lastIndex != null) {
                        for (index in firstIndex..lastIndex) {
                            val scope = viewModel.viewModelScope
                            scope.launch(Dispatchers.IO, block = ConversationLoader(viewModel, list!!, index, null))
                        }
                    }
                }
            }
            else -> (A as MessageAdapter).submitMessages(list)
        }
    }

    override fun invoke(o: Any?): Any? {
        when (z) {
            0 -> {
                // compareAndSet lets only the first call across all instances send Unit. Every
                // later call does nothing.
                if (t0_2.b.compareAndSet(false, true)) {
                    (A as SendChannel<Unit>).trySend(Unit)
                }
            }
            1 -> v0.u_2.c(o as v0.w_2, (A as v0.g_2).a)
            2 -> {
                val input = o as C0.M_2
                // The input is rebuilt with its first field set to null and the other four
                // unchanged.
                return (A as C0.w_2).a(C0.M_2(null, input.b, input.c, input.d, input.e)).value
            }
            3 -> {
                // This branch never returns normally; it always throws.
                S.c_2.z(o)
                throw NullPointerException()
            }
            4 -> (A as androidx.compose.ui.node.a_2).S(o as K0.b_2)
            5 -> b(o as Throwable?)
            6 -> (A as MutableLiveData<Any?>).value = o
            7 -> {
                val key = o as String
                val link = A as R1.C_2
                // True only when key is in neither list k nor the names gathered from every value
                // of map h plus d.
                val names = (link.h.value as Map<*, R1.z_2>).values.flatMap { it.b } + link.d
                return key !in (link.k.value as List<*>) + names
            }
            8 -> return o1.t_2(2, A as T1.k_2, o as R1.o_2)
            9 -> return (o as U1.b_2).a === (A as U1.b0_2)
            10 -> b(o as Throwable?)
            11 -> b(o as Throwable?)
            12 -> {
                val filterIds = (o as z2_2).a
                val range = A as IntRange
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
                val dialog = A as FiltersBottomSheetDialog
                // A null id means no filter was chosen. The dialog is closed by k0 in both cases.
                if (id != null) {
                    dialog.onFilterSelected.invoke(id)
                } else {
                    dialog.onNoFilterSelected.invoke()
                }
                dialog.k0()
            }
            18 -> {
                val attachment = o as AttachmentUI
                val selection = A as AttachmentSelection
                // Clicks are ignored while the selection is not selectable.
                if (selection.selectable) selection.onAttachmentClick.invoke(attachment)
            }
            19 -> {
                val code = o as CountryCode?
                if (code != null) {
                    val fragment = A as CountryCodeSelectorFragment
                    fragment.onCountryCodeSelected.invoke(code)
                    fragment.k0()
                }
            }
            20 -> {
                val locale = o as Locale
                (A as TranslationsOnboardingDialogFragment).run {
                    onLocaleSelected.invoke(locale)
                    l0(false, false)
                }
            }
            21 -> a(o as String?)
            22 -> c(o as List<*>?)
            23 -> {
                (A as MessagesListFragment).adapter.refresh()
            }
            24 -> c(o as List<*>?)
            25 -> {
                val file = o as File?
                val fragment = A as RecordAudioMessageFragment
                val durationView: TextView = fragment.binding.recordedDuration
                // The duration text is copied even when file is null. Only the player source
                // depends on the file.
                durationView.text = fragment.binding.recordingTimer.text
                if (file != null) {
                    val currentTrackUri = Uri.fromFile(file)
                    fragment.playerAdapter.setSource(currentTrackUri)
                }
            }
            26 -> {
                (o as? MessageFlagged)?.run {
                    (A as RemoveMessageFlagBottomSheetDialog).k0()
                }
            }
            27 -> {
                val builder = o as ConstraintBuilder
                val holder = A as ContainerBinding
                // The builder first takes the container's current constraints, so the changes
                // below touch only these three views.
                with(holder.binding.container) { builder.from(this) }
                with(holder.binding) {
                    builder.run {
                        // Each view is cleared before it is reconnected, so none of its earlier
                        // constraints stay alongside the new one.
                        clear(messageContent.id)
                        connect(messageContent.id, 7, 0, 7)
                        clear(messageDate.id)
                        connect(messageDate.id, 7, 0, 7)
                        clear(messageStatus.id)
                        connect(messageStatus.id, 7, 0, 7)
                    }
                    builder.applyTo(container)
                }
            }
            28 -> a(o as String?)
            else -> {
                val count = (o as Number).toInt()
                val seeMore: View = (A as CardViewHolder).binding.tvSeeMore
                // A count of 2 or less, including 0 or negative, hides the link; 3 or more shows
                // it.
                seeMore.visibility = if (count <= 2) View.GONE else View.VISIBLE
            }
        }
        return Unit
    }
}
