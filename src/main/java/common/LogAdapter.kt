/*
 * Turns each log call into one android.util.Log.println line, at the matching priority and tagged
 * with the channel's name.
 */
package common

import android.util.Log
import logchannel.LDLogAdapter
import logchannel.LogChannel
import logchannel.LogLevel

/** Writes log lines to android.util.Log, tagged with the channel's name; "{}" takes the parameter. */
class LogAdapter : LDLogAdapter {
    override fun newChannel(name: String): LogChannel = object : LogChannel {
        override fun log(level: LogLevel, format: String, param: Any?) {
            // Only the first placeholder is filled: format "got {} of {}" with param 3 logs "got 3
            // of {}", and a null param leaves the format as it is.
            val message = if (param == null) format else format.replaceFirst("{}", param.toString())
            val priority = when (level) {
                LogLevel.DEBUG -> Log.DEBUG
                LogLevel.INFO -> Log.INFO
                LogLevel.WARN -> Log.WARN
                LogLevel.ERROR -> Log.ERROR
            }
            Log.println(priority, name, message)
        }
    }
}
