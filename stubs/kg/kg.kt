// Stand-in for kotlinx.coroutines' CoroutineDispatcher and Dispatchers, shrunk to kg.
package kg

import kotlinx.coroutines.Dispatchers

typealias y_2 = kotlinx.coroutines.CoroutineDispatcher

object L_2 {
    @JvmField
    val b: qg.d_2 = Dispatchers.IO
}
