package support

import com.launchdarkly.sdk.android.K_2
import logchannel.LDLogger

/**
 * checkNotNullFromProvides returns its value unchanged unless null, which throws
 * NullPointerException; migrateWhenNeeded does nothing.
 */
object Checks {
    // Dagger's Preconditions.checkNotNullFromProvides, with its message; Kotlin won't hand that one a nullable T.
    fun <T> checkNotNullFromProvides(value: T): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    // LaunchDarkly's data-store migration. The stand-in store was only ever written in the current layout, so
    // there is nothing to move.
    fun migrateWhenNeeded(store: K_2, logger: LDLogger) {}
}
