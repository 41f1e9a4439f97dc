// Stand-in for WorkManager's JobListenableFuture, shrunk to v2.n_2 (z = its settable future).
package v2

import androidx.work.impl.utils.futures.SettableFuture

class n_2 {
    @JvmField
    val z: SettableFuture<Any?> = SettableFuture.create()
}
