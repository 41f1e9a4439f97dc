// Stand-in for Compose UI's Matrix.invertTo, shrunk to Vb.V_2.J; android.opengl.Matrix does the inversion.
package Vb

object V_2 {
    // Writes the inverse of m into out; false when m is singular.
    @JvmStatic
    fun J(m: FloatArray, out: FloatArray): Boolean = android.opengl.Matrix.invertM(out, 0, m, 0)
}
