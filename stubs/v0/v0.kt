// Stand-in for an unidentified Compose UI helper (v0): u_2.c sets the receiver's property to a captured value.
package v0

class w_2 {
    @JvmField
    var a: Any? = null
}

class g_2(@JvmField val a: Any?)

object u_2 {
    @JvmStatic
    fun c(receiver: w_2, value: Any?) {
        receiver.a = value
    }
}
