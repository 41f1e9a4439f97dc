// Stand-in for Hilt's Contexts.getApplication, shrunk to le.b_2.
package le

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

object b_2 {
    @JvmStatic
    fun Y(context: Context): Application {
        var unwrapped: Context? = context
        while (unwrapped is ContextWrapper) {
            if (unwrapped is Application) return unwrapped
            unwrapped = unwrapped.baseContext
        }
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }
}
