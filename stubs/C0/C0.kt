// Stand-in for Compose UI's TypefaceRequest (C0.M_2) and FontFamilyResolver (C0.w_2); android.graphics.Typeface resolves.
package C0

import android.graphics.Typeface

// a = font family (a platform typeface here, null = default), b = weight, c = style (1 = italic),
// d = synthesis, e = resource loader cache key.
data class M_2(@JvmField val a: Typeface?, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Any?)

class w_2 {
    fun a(request: M_2): Lazy<Typeface> = lazyOf(Typeface.create(request.a ?: Typeface.DEFAULT, request.b, request.c == 1))
}
