// Stand-in for Paging's LoadType (b0_2), load request (b_2), TransformablePage (z2_2), CachedPageEventFlow (r_2), producer scope (q2_2).
package U1

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableSharedFlow

enum class b0_2 { REFRESH, PREPEND, APPEND }

class b_2(@JvmField val a: b0_2)

// a = original page offsets.
class z2_2(@JvmField val a: IntArray)

class r_2 {
    @JvmField
    val c = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = Int.MAX_VALUE)
}

class q2_2(@JvmField val a: SendChannel<Any?>) {
    fun d(cause: Throwable?) = a.close(cause)
}
