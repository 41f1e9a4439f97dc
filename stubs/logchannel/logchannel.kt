// Stand-in for LaunchDarkly's logging (LDLogger, LDLogAdapter and its channels), which no registry here serves.
package logchannel

enum class LogLevel { DEBUG, INFO, WARN, ERROR }

/** Writes one line; the format's "{}" takes the parameter. */
interface LogChannel {
    fun log(level: LogLevel, format: String, param: Any?)
}

interface LDLogAdapter {
    fun newChannel(name: String): LogChannel
}

class LDLogger(val channel: LogChannel) {
    fun warn(message: String) = channel.log(LogLevel.WARN, message, null)

    fun error(e: Throwable, format: String) = channel.log(LogLevel.ERROR, format, e)

    fun debug(message: String) = channel.log(LogLevel.DEBUG, message, null)
}
