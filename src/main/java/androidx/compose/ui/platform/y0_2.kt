/*
 * b fills a float matrix lazily by passing an Android Matrix to getMatrix and converting it, and a
 * builds the inverse from b's result. Both reuse their arrays and recompute only after c marks
 * them dirty, so callers must call c whenever the source changes or they get stale values.
 */
package androidx.compose.ui.platform

import android.graphics.Matrix

/**
 * Caches the matrix that getMatrix fills and its inverse. c() marks both stale, so they are
 * rebuilt on next use.
 */
class y0_2(getMatrix: N_2) {
    @JvmField
    var androidMatrixCache: Matrix? = null

    @JvmField
    var previousAndroidMatrix: Matrix? = null

    @JvmField
    var matrixCache: FloatArray? = null

    @JvmField
    var inverseMatrixCache: FloatArray? = null

    @JvmField
    val getMatrix: Function2<Any?, Any?, Any?> = getMatrix as Function2<Any?, Any?, Any?>

    @JvmField
    var isDirty: Boolean = true

    @JvmField
    var isInverseDirty: Boolean = true

    @JvmField
    var isInverseValid: Boolean = true

    fun a(o: Any?): FloatArray? {
        var inverse = this.inverseMatrixCache
        if (inverse == null) {
            inverse = d0.z_2.a()
            this.inverseMatrixCache = inverse
        }
        if (isInverseDirty) {
            // isInverseValid records whether inversion succeeded. a returns null while the matrix
            // has no inverse.
            isInverseValid = Vb.V_2.J(b(o), inverse)
            // The inverse stays cached, valid or not, until c is called again.
            isInverseDirty = false
        }
        return if (!isInverseValid) null else inverse
    }

    fun b(o: Any?): FloatArray {
        var values = this.matrixCache
        if (values == null) {
            values = d0.z_2.a()
            this.matrixCache = values
        }
        if (!isDirty) {
            return values
        }
        var matrix = this.androidMatrixCache
        if (matrix == null) {
            matrix = Matrix()
            this.androidMatrixCache = matrix
        }
        getMatrix.invoke(o, matrix)
        val previous = this.previousAndroidMatrix
        // Two Matrix objects take turns. The one just filled becomes previous, and the old
        // previous is reused for the next fill. Conversion is skipped when the new matrix equals
        // the previous one, since values already hold it.
        if (previous == null || matrix != previous) {
            androidx.compose.ui.graphics.a_2.k(matrix, values)
            this.androidMatrixCache = previous
            this.previousAndroidMatrix = matrix
        }
        isDirty = false
        return values
    }

    fun c() {
        isDirty = true
        isInverseDirty = true
    }
}
