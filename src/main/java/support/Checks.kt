package support

import com.launchdarkly.sdk.android.K_2
import logchannel.LDLogger

object Checks {
    fun <T> checkNotNullFromProvides(value: T): T = Zc.b_2.w(value)

    // LaunchDarkly's data-store migration. The stand-in store was only ever written in the current layout, so
    // there is nothing to move.
    fun migrateWhenNeeded(store: K_2, logger: LDLogger) {}
}
