// Stand-in for Compose UI's ComposeDragShadowBuilder, shrunk to Z.a_2.
package Z

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import kotlin.math.ceil

class a_2(@JvmField val a: K0.c_2, @JvmField val b: Long, @JvmField val c: Function1<Any?, Any?>) : View.DragShadowBuilder() {
    // The draw lambda's receiver: the shadow's canvas at the builder's density.
    class Scope(@JvmField val canvas: Canvas, @JvmField val density: K0.c_2)

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        val width = ceil(Float.fromBits((b ushr 32).toInt())).toInt()
        val height = ceil(Float.fromBits(b.toInt())).toInt()
        outShadowSize.set(width, height)
        outShadowTouchPoint.set(width / 2, height / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        c.invoke(Scope(canvas, a))
    }
}
