/*
 * Checks that building the LaunchDarkly client through the DI provider starts it only once, keeps
 * it in LDClient's static registry under the default environment name, queues one identify event,
 * and logs a start message for each build plus a warning for the repeat.
 */
package flags

import android.util.Log
import app.di2.SwitchingProvider
import base.BaseApplication
import com.launchdarkly.sdk.android.LDClient
import events.MessageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    @Test
    fun startsOnceQueuesIdentifyAndGivesTheSameClientAgain() {
        LDClient.E = null // as in a fresh process: the test JVM keeps statics between tests
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).component

        // Two separate providers are built, so reuse of the client has to come from the static
        // registry rather than from a provider.
        val first = SwitchingProvider<LDClient>(component, 58).get()
        val second = SwitchingProvider<LDClient>(component, 58).get()

        assertSame(first, second)
        assertEquals(mapOf("default" to first), LDClient.E)
        val queued = first.B.z.inbox.single()
        assertEquals(MessageType.EVENT, queued.type)
        assertEquals("", queued.event.context.key)
        // Each build logs the start message; the second then warns and returns the primary
        // instance.
        val starting = Log.INFO to "Initializing Client and waiting up to 0 for initialization to complete"
        assertEquals(
            listOf(starting, starting, Log.WARN to "LDClient.init() was called more than once! returning primary instance."),
            ShadowLog.getLogsForTag("LaunchDarklySdk").map { it.type to it.msg }
        )
    }
}
