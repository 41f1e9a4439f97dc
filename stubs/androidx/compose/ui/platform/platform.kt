// Stand-in for Compose UI's platform classes (AndroidComposeView and its helpers), shrunk to these names.
package androidx.compose.ui.platform

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.node.a_2
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.lifecycle.findViewTreeLifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

class AndroidComposeView(context: Context) : FrameLayout(context) {
    // previousMotionEvent and relayoutTime.
    @JvmField
    var I0: MotionEvent? = null

    @JvmField
    var J0: Long = 0L

    // Re-sends the last event as a hover move stamped with the relayout time.
    @JvmField
    val M0 = Runnable {
        // Always resends here; Compose skips after an up or hover exit and may send a plain move.
        I0?.let {
            val event = MotionEvent.obtain(it.downTime, J0, MotionEvent.ACTION_HOVER_MOVE, it.x, it.y, it.metaState)
            event.source = it.source
            dispatchGenericMotionEvent(event)
            event.recycle()
        }
    }

    val androidViewsHandler: AndroidViewsHandler by lazy { AndroidViewsHandler(context).also { addView(it) } }

    companion object {
        // The view's tree owner, as Compose's view-tree owners accessor.
        @JvmStatic
        fun f(view: AndroidComposeView): Any? = view.findViewTreeLifecycleOwner()
    }
}

class AndroidViewsHandler(context: Context) : FrameLayout(context) {
    val holderToLayoutNode = HashMap<AndroidViewHolder, a_2>()
    val layoutNodeToHolder = HashMap<a_2, AndroidViewHolder>()
}

// ScrollObservationScope: z = semantics node id, D/E = horizontal/vertical range, B/C = last values seen.
class L0_2(
    @JvmField val z: Int,
    @JvmField val D: ScrollAxisRange?,
    @JvmField val E: ScrollAxisRange?,
    @JvmField var B: Float?,
    @JvmField var C: Float?
)

// SemanticsNodeWithAdjustedBounds.
class M0_2(@JvmField val a: SemanticsNode, @JvmField val b: Rect)

class AndroidComposeViewAccessibilityDelegateCompat(@JvmField val C: View) {
    @JvmField
    val nodes = HashMap<Int, M0_2>()

    // focusedVirtualViewId and its node info.
    @JvmField
    var L = Int.MIN_VALUE

    @JvmField
    var M: AccessibilityNodeInfo? = null

    // Pending horizontal and vertical scroll events, by virtual id.
    @JvmField
    val O = HashMap<Int, ScrollAxisRange>()

    @JvmField
    val P = HashMap<Int, ScrollAxisRange>()

    @JvmField
    val subtreeChanged = LinkedHashSet<a_2>()

    // Virtual view ids are the semantics ids here.
    fun J(id: Int): Int = id

    fun w(): Map<Int, M0_2> = nodes

    fun o(node: M0_2): Rect {
        val location = IntArray(2)
        C.getLocationOnScreen(location)
        return Rect(node.b).apply { offset(location[0], location[1]) }
    }

    fun F(node: a_2) {
        subtreeChanged.add(node)
    }
}

abstract class AbstractComposeView(context: Context) : FrameLayout(context)

// DisposeOnDetachedFromWindow's listener: disposes the composition when the view leaves its window.
class S0_2(private val dispose: () -> Unit) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) = dispose()
}

// GlobalSnapshotManager; b = whether a change signal is pending.
object t0_2 {
    @JvmField
    val b = AtomicBoolean(false)
}

class S_2 {
    fun a(view: View, data: DragAndDropTransferData, shadow: View.DragShadowBuilder): Boolean =
        view.startDragAndDrop(data.clipData, shadow, data.localState, data.flags)

    companion object {
        @JvmField
        val a = S_2()
    }
}

// A view layer's getMatrix: fills the matrix with the view's transform.
class N_2 : (Any?, Any?) -> Any? {
    override fun invoke(view: Any?, matrix: Any?) = (matrix as Matrix).set((view as View).matrix)
}
