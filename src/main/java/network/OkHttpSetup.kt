/*
 * Mutates the given OkHttpClient.Builder in place, giving connect, read and write 30-second
 * timeouts.
 */
package network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpSetup {
    fun configure(builder: OkHttpClient.Builder) {
        builder.connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
    }
}
