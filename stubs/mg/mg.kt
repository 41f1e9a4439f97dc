// Stand-in for kotlinx.coroutines.channels' SendChannel, shrunk to mg.i_2 (m = trySend).
package mg

import kotlinx.coroutines.channels.SendChannel

class i_2<E>(@JvmField val a: SendChannel<E>) {
    fun m(element: E) = a.trySend(element)
}
