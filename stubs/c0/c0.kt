// Stand-in for Compose UI's boxed Size, shrunk to c0.f_2 (a = width and height packed as two float bits).
package c0

class f_2(@JvmField val a: Long)
