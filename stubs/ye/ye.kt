// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory, shrunk to ye.d0_2.
package ye

import kotlin.coroutines.CoroutineContext

object d0_2 {
    @JvmStatic
    fun a(context: CoroutineContext): pg.f_2 = kotlinx.coroutines.CoroutineScope(context)
}
