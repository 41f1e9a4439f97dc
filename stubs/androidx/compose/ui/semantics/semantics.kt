// Stand-in for Compose UI's ScrollAxisRange (a = current value) and SemanticsNode (c = its layout node).
package androidx.compose.ui.semantics

import androidx.compose.ui.node.a_2

class ScrollAxisRange(@JvmField val a: () -> Float)

class SemanticsNode(@JvmField val c: a_2?)
