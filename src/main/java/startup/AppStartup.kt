/*
 * initialize sets a volatile flag, so any thread reading initialized afterwards sees true.
 */
package startup

object AppStartup {
    @Volatile
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }
}
