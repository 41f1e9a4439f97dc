// Stand-in for DataStore's SingleProcessDataStore (y1.I_2) and its Final state (y1.i_2).
package y1

import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class I_2(private val produceFile: () -> File) {
    // downstreamFlow: the state collectors see.
    @JvmField
    val g = MutableStateFlow<Any?>(null)

    // The data file, registered in j on first use; two stores may not share one file.
    private val file by lazy {
        produceFile().also { synchronized(k) { check(j.add(it.absolutePath)) { "There are multiple DataStores active for the same file" } } }
    }

    fun c(): File = file

    companion object {
        /**
         * Never unregistered here, unlike DataStore on scope completion.
         */
        @JvmField
        val j = LinkedHashSet<String>()

        @JvmField
        val k = Any()
    }
}

class i_2(@JvmField val a: Throwable)
