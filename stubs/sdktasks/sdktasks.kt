// Stand-in for LaunchDarkly's Android SDK (task executor set-up), which no registry here serves.
package sdktasks

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory

class TaskExecutorBuilder {
    var threadFactory: ThreadFactory? = null

    // No thread starts until a task is submitted.
    fun build(): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(threadFactory ?: Executors.defaultThreadFactory())
}
