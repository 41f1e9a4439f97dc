// Stand-in for Compose UI's AndroidMatrixConversions, shrunk to androidx.compose.ui.graphics.a_2.
package androidx.compose.ui.graphics

import android.graphics.Matrix

object a_2 {
    // Writes the 3x3 android matrix into a 4x4 column-major Compose matrix.
    @JvmStatic
    fun k(src: Matrix, dst: FloatArray) {
        val v = FloatArray(9).also(src::getValues)
        floatArrayOf(v[0], v[3], 0f, v[6], v[1], v[4], 0f, v[7], 0f, 0f, 1f, 0f, v[2], v[5], 0f, v[8]).copyInto(dst)
    }
}
