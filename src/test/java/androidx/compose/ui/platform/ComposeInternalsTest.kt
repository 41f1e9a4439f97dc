/*
 * Builds internal Compose UI callbacks directly, with the objects they capture, and invokes them
 * under Robolectric, then checks views, semantics, caches, channels, futures and connections. s0_2
 * and u_2 take a switch id first, and each case pairs that id with its captured object and
 * argument.
 */
package androidx.compose.ui.platform

import android.app.Activity
import android.content.ClipData
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.node.a_2
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWindowManagerGlobal
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Proxy
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class ComposeInternalsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * xhdpi means density 2; the last assertion expects 2 and the font scale 1.5.
     */
    @Test
    @Config(qualifiers = "xhdpi", fontScale = 1.5f)
    fun dragStartsThroughTheViewAtItsDensity() {
        val view = AndroidComposeView(activity)
        val drawn = ArrayList<Z.a_2.Scope>()
        val clip = ClipData.newPlainText("note", "hello")
        // The Long packs two floats: the bits of 40f in its upper 32 bits, those of 30f in its
        // lower 32.
        val start = { t_2(view).invoke(DragAndDropTransferData(clip), c0.f_2((40f.toBits().toLong() shl 32) or 30f.toBits().toLong()), { s: Any? -> drawn += s as Z.a_2.Scope }) }
        assertEquals(false, start()) // a detached view refuses
        activity.setContentView(view)
        start()
        assertEquals("hello", ShadowWindowManagerGlobal.getLastDragClipData()?.getItemAt(0)?.text)
        // single() also requires that the refused first call added no scope.
        assertEquals(listOf(2f, 1.5f), drawn.single().density.let { listOf(it.a, it.b) })
    }

    @Test
    fun hoverResendAndEmbeddedViewRemoval() {
        val view = AndroidComposeView(activity)
        activity.setContentView(view)
        // Idling first clears work queued by the attach, so isIdle later reflects only what
        // follows.
        val looper = shadowOf(Looper.getMainLooper()).apply { idle() }
        view.I0 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 2f, 0)
        // A down event is expected to leave J0 at 0 and queue nothing.
        v_2(view, 0).invoke()
        assertTrue(view.J0 == 0L && looper.isIdle)
        // Robolectric's clock moves ahead 500 ms before the hover case.
        SystemClock.sleep(500)
        view.I0 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_ENTER, 1f, 2f, 0)
        v_2(view, 0).invoke()
        // A hover-enter event is expected to set J0 to the current uptime and leave work queued.
        assertTrue(view.J0 == SystemClock.uptimeMillis() && !looper.isIdle)

        val holder = AndroidViewHolder(activity)
        val node = a_2()
        val handler = view.androidViewsHandler.apply { addView(holder) }
        handler.holderToLayoutNode[holder] = node
        handler.layoutNodeToHolder[node] = holder
        holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        u_2(0, view, holder).invoke()
        assertTrue(holder.parent == null && handler.holderToLayoutNode.isEmpty() && handler.layoutNodeToHolder.isEmpty())
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, holder.importantForAccessibility)
    }

    @Test
    fun scrollUpdateAndDisposers() {
        var x = 10f
        val range = ScrollAxisRange { x }
        val scope = L0_2(7, range, null, null, null)
        val compat = AndroidComposeViewAccessibilityDelegateCompat(View(activity))
        val node = a_2()
        compat.nodes[7] = M0_2(SemanticsNode(node), Rect())
        u_2(1, scope, compat).invoke() // no baseline yet: nothing reported
        assertTrue(compat.O.isEmpty() && scope.B == 10f)
        x = 25f
        // After x goes from 10 to 25, the range is expected under key 7, the number L0_2 got
        // first, and B to hold 25.
        u_2(1, scope, compat).invoke()
        assertTrue(compat.O[7] == range && compat.P.isEmpty() && compat.subtreeChanged == setOf(node) && scope.B == 25f)

        var disposed = 0
        val view = object : AbstractComposeView(activity) {}
        val listener = S0_2 { disposed++ }
        view.addOnAttachStateChangeListener(listener)
        activity.setContentView(view)
        // Runs while the view is attached, before the next line detaches it.
        u_2(2, view, listener).invoke()
        activity.setContentView(View(activity))
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val observer = object : LifecycleEventObserver { override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) { disposed++ } }
        owner.lifecycle.addObserver(observer)
        u_2(3, owner.lifecycle, observer).invoke()
        // Moving a fresh registry to RESUMED dispatches ON_CREATE, ON_START and ON_RESUME, so a
        // still-registered observer would add 3.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        assertEquals(0, disposed) // neither listener hears of the detach or the resume
    }

    @Test
    fun matrixCacheAndComparators() {
        val view = View(activity).apply { scaleX = 2f }
        val cache = y0_2(N_2())
        val values = cache.b(view)
        // A scale of 2 is expected from b and its inverse, 0.5, from a.
        assertTrue(values[0] == 2f && cache.a(view)!![0] == 0.5f)
        // The 9 survives only if b hands back the same array, which is how a rebuild would show.
        values[0] = 9f
        cache.c()
        assertEquals(9f, cache.b(view)[0]) // same matrix: values not rebuilt
        // A zero scale makes the matrix singular, so no inverse exists and a is expected to give
        // null.
        view.scaleX = 0f
        cache.c()
        assertEquals(0f, cache.b(view)[0])
        assertNull(cache.a(view))

        val byDiff = object : (Any?, Any?) -> Any?, Serializable { override fun invoke(a: Any?, b: Any?) = (a as Int) - (b as Int) }
        assertEquals(listOf(1, 2, 3), listOf(3, 1, 2).sortedWith(x_2(0, byDiff)))
        val selectors = arrayOf<(Any?) -> Any?>({ (it as String?)?.length }, { it })
        // Worked order: null's length is null and goes first; "a" and "b" tie on length 1 and the
        // second selector splits them; "cc" is last.
        assertEquals(listOf(null, "a", "b", "cc"), listOf("cc", "b", null, "a").sortedWith(x_2(2, selectors)))
        assertEquals(0, x_2(2, selectors).compare("a", "a"))
    }

    @Test
    fun snapshotSignalDataStoreReleaseAndPaging() {
        t0_2.b.set(false)
        val signals = Channel<Unit>(Channel.UNLIMITED)
        // Two calls are expected to leave exactly one element in the channel.
        repeat(2) { s0_2(0, signals).invoke(null) }
        assertTrue(signals.tryReceive().isSuccess && signals.tryReceive().isFailure)

        val file = File("store.pb")
        val error = IOException("disk")
        val store = y1.I_2 { file }.apply { c() }
        // A failed release is expected to leave a y1.i_2 carrying this same IOException in
        // store.g.
        s0_2(5, store).invoke(error)
        assertEquals(error, (store.g.value as y1.i_2).a)
        s0_2(5, y1.I_2 { file }.apply { c() }).invoke(null) // the file is free again, and released again
        assertTrue(file.absolutePath !in y1.I_2.j)

        assertEquals(listOf(true, false), listOf(U1.b0_2.APPEND, U1.b0_2.PREPEND).map { s0_2(9, U1.b0_2.APPEND).invoke(U1.b_2(it)) })
        // The arrays differ only in their second entry; 5 is inside 3..5 and 6 is not.
        assertEquals(listOf(true, false), listOf(5, 6).map { s0_2(12, 3..5).invoke(U1.z2_2(intArrayOf(1, it))) })
        val cached = U1.r_2()
        s0_2(10, cached).invoke(null)
        val producer = Channel<Any?>()
        s0_2(11, U1.q2_2(producer)).invoke(null)
        // Expects one replayed null in the cache and the producer closed for sending.
        assertTrue(cached.c.replayCache == listOf(null) && producer.isClosedForSend)
    }

    @Test
    fun completionHandlersMirrorFuturesAndCloseConnections() {
        assertThrows(IllegalArgumentException::class.java) { s0_2(13, v2.n_2()).invoke(null) }
        val cancelled = v2.n_2().apply { s0_2(13, this).invoke(CancellationException()) }
        assertTrue(cancelled.z.isCancelled)
        val cause = IOException("io")
        val failed = v2.n_2().apply { s0_2(13, this).invoke(RuntimeException(cause)) }
        // The failure's cause is expected to be the inner IOException, not the RuntimeException
        // passed in.
        assertEquals(cause, runCatching { failed.z.get() }.exceptionOrNull()?.cause)

        val call = OkHttpClient().newCall(Request.Builder().url("http://localhost/").build())
        s0_2(15, call).invoke(null)
        assertTrue(call.isCanceled())
        var closed: List<Any?>? = null
        // The proxy answers any method with true and keeps the latest call's arguments.
        val socket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebSocket::class.java)) { _, _, args -> closed = args.toList(); true }
        s0_2(16, socket).invoke(null)
        // 1001 and null fill the code and reason parameters of WebSocket.close.
        assertEquals(listOf(1001, null), closed)

        // A null captured object is expected to throw once a value arrives.
        for (switchId in listOf(3, 14)) assertThrows(NullPointerException::class.java) { s0_2(switchId, null).invoke(Any()) }
    }
}
