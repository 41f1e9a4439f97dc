/*
 * A zero-argument lambda bound to an AndroidComposeView. Id 0 reacts to a stored hover event by
 * stamping the time and posting M0. Any other id returns AndroidComposeView.f for the view.
 */
package androidx.compose.ui.platform

import android.os.SystemClock
import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

class v_2(view: AndroidComposeView, switchId: Int) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField
    val switchId: Int = switchId

    @JvmField
    val view: AndroidComposeView = view

    override fun invoke(): Any? {
        when (switchId) {
            0 -> {
                val motionEvent: MotionEvent? = view.I0
                if (motionEvent != null) {
                    val actionMasked = motionEvent.actionMasked
                    // Only ACTION_HOVER_MOVE and ACTION_HOVER_ENTER record the time and post M0.
                    // Other actions, or no stored event, do nothing.
                    if (actionMasked == MotionEvent.ACTION_HOVER_MOVE ||
                        actionMasked == MotionEvent.ACTION_HOVER_ENTER
                    ) {
                        // uptimeMillis keeps the stamp steady across wall-clock changes.
                        view.J0 = SystemClock.uptimeMillis()
                        view.post(view.M0)
                    }
                }
                return Unit
            }
            else -> return AndroidComposeView.f(view)
        }
    }
}
