package androidx.compose.ui.platform

import android.graphics.Matrix

/**
 * Caches the matrix that a fills and its inverse. c() marks both stale, so they are rebuilt on
 * next use.
 */
class y0_2(a: N_2) {
    @JvmField
    var b: Matrix? = null

    @JvmField
    var c: Matrix? = null

    @JvmField
    var d: FloatArray? = null

    @JvmField
    var e: FloatArray? = null

    @JvmField
    val a: Function2<Any?, Any?, Any?> = a as Function2<Any?, Any?, Any?>

    @JvmField
    var f: Boolean = true

    @JvmField
    var g: Boolean = true

    @JvmField
    var h: Boolean = true

    fun a(o: Any?): FloatArray? {
        var inverse = this.e
        if (inverse == null) {
            inverse = d0.z_2.a()
            this.e = inverse
        }
        if (g) {
            // h records whether inversion succeeded. a returns null while the matrix has no
            // inverse.
            h = Vb.V_2.J(b(o), inverse)
            g = false
        }
        return if (!h) null else inverse
    }

    fun b(o: Any?): FloatArray {
        var values = this.d
        if (values == null) {
            values = d0.z_2.a()
            this.d = values
        }
        if (!f) {
            return values
        }
        var matrix = this.b
        if (matrix == null) {
            matrix = Matrix()
            this.b = matrix
        }
        a.invoke(o, matrix)
        val previous = this.c
        // values are rebuilt only when the new matrix differs from the last one. The two instances
        // then swap, so the next fill writes into the other one and the previous stays for
        // comparison.
        if (previous == null || matrix != previous) {
            androidx.compose.ui.graphics.a_2.k(matrix, values)
            this.b = previous
            this.c = matrix
        }
        f = false
        return values
    }

    fun c() {
        f = true
        g = true
    }
}
