package androidx.compose.ui.platform

import android.os.SystemClock
import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

class v_2(view: AndroidComposeView, i: Int) : Lambda<Any?>(0), Function0<Any?> {
    @JvmField
    val z: Int = i

    @JvmField
    val A: AndroidComposeView = view

    override fun invoke(): Any? {
        val view = A
        when (z) {
            0 -> {
                val motionEvent: MotionEvent? = view.I0
                if (motionEvent != null) {
                    val actionMasked = motionEvent.actionMasked
                    // Only ACTION_HOVER_MOVE (7) and ACTION_HOVER_ENTER (9) record the time and
                    // post M0. Other actions, or no stored event, do nothing.
                    if (actionMasked == 7 || actionMasked == 9) {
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
