// Stand-in for kotlinx.coroutines.internal's ContextScope, shrunk to pg.f_2.
package pg

typealias f_2 = kotlinx.coroutines.CoroutineScope
