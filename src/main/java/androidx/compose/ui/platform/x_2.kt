package androidx.compose.ui.platform

import java.io.Serializable
import java.util.Comparator

class x_2(switchId: Int, captured: Serializable) : Comparator<Any?> {
    @JvmField
    val switchId: Int = switchId

    @JvmField
    val captured: Any? = captured

    /**
     * For switchId 0 or 1, captured is a two-argument function whose result must be a Number.
     * Otherwise it holds selectors tried in order; the first non-zero result wins, compareValues
     * puts null first, and all-equal gives 0.
     */
    override fun compare(o: Any?, o1: Any?): Int {
        when (switchId) {
            0 -> return ((captured as Function2<Any?, Any?, Any?>).invoke(o, o1) as Number).toInt()
            1 -> return ((captured as Function2<Any?, Any?, Any?>).invoke(o, o1) as Number).toInt()
            else -> {
                for (selector in captured as Array<Function1<Any?, Any?>>) {
                    val result = compareValues(selector.invoke(o) as Comparable<*>?, selector.invoke(o1) as Comparable<*>?)
                    if (result != 0) {
                        return result
                    }
                }
                return 0
            }
        }
    }
}
