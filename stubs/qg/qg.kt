// Stand-in for kotlinx.coroutines.scheduling's IO dispatcher type, shrunk to qg.d_2.
package qg

typealias d_2 = kotlinx.coroutines.CoroutineDispatcher
