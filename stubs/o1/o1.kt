// Stand-in for androidx.core.view's ViewCompat (o1.U_2) and a lifecycle observer merged into o1.t_2.
package o1

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object U_2 {
    @JvmStatic
    fun s(view: View, mode: Int) {
        view.importantForAccessibility = mode
    }
}

// With a = 2: FragmentNavigator's observer for one back stack entry; resume or destroy ends its transition.
class t_2(@JvmField val a: Int, @JvmField val b: T1.k_2, @JvmField val c: R1.o_2) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_DESTROY) b.a.remove(c)
    }
}
