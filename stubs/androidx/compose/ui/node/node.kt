// Stand-in for Compose UI's LayoutNode, shrunk to androidx.compose.ui.node.a_2 (S = the density setter).
package androidx.compose.ui.node

class a_2 {
    @JvmField
    var density: K0.b_2? = null

    /**
     * Only stores; LayoutNode also invalidates itself on change.
     */
    fun S(density: K0.b_2) {
        this.density = density
    }
}
