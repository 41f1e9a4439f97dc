/*
 * Runs one of several actions picked by switchId on the two captured objects. Id 0 detaches an
 * Android view holder from the compose view and drops it from both maps that link holders and
 * layout nodes. Id 1 reads two fresh values, compares them with the stored ones, updates
 * accessibility state on the delegate when either moved, and then stores them. Other ids
 * unregister a listener or a lifecycle observer.
 */
package androidx.compose.ui.platform

import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.TypeIntrinsics

/**
 * A zero-argument lambda. switchId picks the body, and first and second are the captured objects
 * for that body.
 */
class u_2(switchId: Int, first: Any?, second: Any?) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField
    val switchId: Int = switchId

    @JvmField
    val first: Any? = first

    @JvmField
    val second: Any? = second

    fun a() {
        when (switchId) {
            0 -> {
                val view = first as AndroidComposeView
                val holder = second as AndroidViewHolder
                view.androidViewsHandler.removeViewInLayout(holder)
                val layoutNodeToHolder = view.androidViewsHandler.layoutNodeToHolder
                // The node removed from holderToLayoutNode is the key used to clear the reverse
                // map. A holder with no entry makes that second remove use null.
                val layoutNode = view.androidViewsHandler.holderToLayoutNode.remove(holder)
                TypeIntrinsics.asMutableMap(layoutNodeToHolder).remove(layoutNode)
                o1.U_2.s(holder, 0)
            }
            1 -> {
                val l0 = first as L0_2
                val oldValue = l0.D
                val newValue = l0.E
                val lastX = l0.B
                val lastY = l0.C
                // A missing source or a missing stored value counts as no change. A reading of
                // 120f against a stored 100f gives 20f.
                val offset = if (oldValue != null && lastX != null) {
                    (oldValue.a.invoke() as Number).toFloat() - lastX
                } else 0f

                val dy = if (newValue != null && lastY != null) {
                    (newValue.a.invoke() as Number).toFloat() - lastY
                } else 0f

                // did content of one of the scrollable containers change?
                if (offset != 0f || dy != 0f) {
                    val compat = second as AndroidComposeViewAccessibilityDelegateCompat
                    val id = compat.J(l0.z)
                    val node = compat.w().get(compat.L) as M0_2?
                    if (node != null) {
                        try {
                            val info: AccessibilityNodeInfo? = compat.M
                            info?.setBoundsInScreen(compat.o(node))
                        } catch (e: IllegalStateException) {
                            // ignore, don't crash
                        }
                    }
                    compat.C.invalidate()
                    val target = compat.w().get(id) as M0_2?
                    val t = target?.a?.c
                    if (t != null) {
                        // The values are kept per id in O and P before F is called with t.
                        if (oldValue != null) {
                            compat.O[id] = oldValue
                        }
                        if (newValue != null) compat.P[id] = newValue
                        compat.F(t)
                    }
                }

                // The stored values are refreshed on every run, even when nothing moved, so the
                // next run compares against these readings.
                if (oldValue != null) l0.B = oldValue.a.invoke() as Float?
                if (newValue != null) l0.C = newValue.a.invoke() as Float?
            }
            2 -> (first as AbstractComposeView).removeOnAttachStateChangeListener(second as S0_2)
            else -> (first as Lifecycle).removeObserver(second as LifecycleObserver)
        }
    }

    override fun invoke(): Any? {
        a()
        return Unit
    }
}
