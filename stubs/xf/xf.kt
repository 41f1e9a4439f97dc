// Stand-in for Hilt's ApplicationContextModule, shrunk to xf.a_2.
package xf

import android.content.Context

class a_2(@JvmField val a: Context) {
    val context: Context get() = a
}
