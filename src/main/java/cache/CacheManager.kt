package cache

import android.content.Context
import network.OkHttpSetup
import okhttp3.OkHttpClient

interface CacheManager

// A disk cache tied to the build that wrote it.
class DiskCacheManager(val context: Context, val buildTime: Long, val versionCode: Int, val buildLabel: String) : CacheManager

/**
 * Returns the same builder it was given, after OkHttpSetup.configure has changed it.
 */
object ClientConfigurator {
    // the same base settings the shared client gets
    @JvmStatic
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.also { OkHttpSetup.configure(it) }
}
