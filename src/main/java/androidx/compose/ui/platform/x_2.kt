package androidx.compose.ui.platform

import java.io.Serializable
import java.util.Comparator

class x_2(a: Int, b: Serializable) : Comparator<Any?> {
    @JvmField
    val a: Int = a

    @JvmField
    val b: Any? = b

    /**
     * For a of 0 or 1, b is a two-argument function whose result must be a Number. Otherwise b
     * holds selectors tried in order; the first non-zero result wins, compareValues puts null
     * first, and all-equal gives 0.
     */
    override fun compare(o: Any?, o1: Any?): Int {
        when (a) {
            0 -> return ((b as Function2<Any?, Any?, Any?>).invoke(o, o1) as Number).toInt()
            1 -> return ((b as Function2<Any?, Any?, Any?>).invoke(o, o1) as Number).toInt()
            else -> {
                for (selector in b as Array<Function1<Any?, Any?>>) {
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
