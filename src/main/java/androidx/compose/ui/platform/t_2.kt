/*
 * Adapts a three-argument call into AndroidComposeView.startDrag. It takes transfer data, a packed
 * position and a drawing callback, builds a drag shadow from the view's density and font scale,
 * and starts the drag on the receiver view bound at construction.
 */
package androidx.compose.ui.platform

import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.compose.ui.draganddrop.DragAndDropTransferData
import kotlin.jvm.internal.FunctionReferenceImpl

class t_2(o: Any?) : FunctionReferenceImpl(
    3, o, AndroidComposeView::class.java, "startDrag",
    "startDrag-12SF9DM(Landroidx/compose/ui/draganddrop/DragAndDropTransferData;JLkotlin/jvm/functions/Function1;)Z",
    0
), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        S.c_2.z(o)
        val position = (o1 as c0.f_2).a
        val callback = o2 as Function1<Any?, Any?>
        val view: View = receiver as AndroidComposeView
        val resources: Resources = view.context.resources
        // Density and font scale are read on every call, so a configuration change between drags
        // is picked up.
        val density = resources.displayMetrics.density
        val fontScale = resources.configuration.fontScale
        val dragDensity = K0.c_2(density, fontScale)
        val transferShadow = Z.a_2(dragDensity, position, callback)
        // Dragging is only supported from API 24 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            throw NullPointerException()
        }
        return S_2.a.a(view, o as DragAndDropTransferData, transferShadow)
    }
}
