// Stand-in for WorkManager's JobListenableFuture, shrunk to v2.n_2 (z = its settable future, k = setException).
package v2

import java.util.concurrent.CompletableFuture

class n_2 {
    @JvmField
    val z = Settable()

    class Settable : CompletableFuture<Any?>() {
        fun k(e: Throwable) = completeExceptionally(e)
    }
}
