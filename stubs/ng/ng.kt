// Stand-in for kotlinx.coroutines.flow's SharedFlowImpl (ng.i0_2, f = tryEmit) and StateFlowImpl (l = value setter).
package ng

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class i0_2(@JvmField val a: MutableSharedFlow<Any?>) {
    fun f(value: Any?) = a.tryEmit(value)
}

class StateFlowImpl(initial: Any?) {
    @JvmField
    val a = MutableStateFlow(initial)

    fun l(value: Any?) {
        a.value = value
    }
}
