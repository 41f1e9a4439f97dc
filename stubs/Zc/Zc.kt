// Stand-in for Dagger's Preconditions.checkNotNullFromProvides and kotlinx.coroutines' launch, shrunk to Zc.b_2.
package Zc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object b_2 {
    @JvmStatic
    fun <T> w(value: T): T = value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    // launch$default: bit 1 of mask leaves context at its default, bit 2 leaves start at its default.
    @JvmStatic
    fun Y(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
            block
        )
}
