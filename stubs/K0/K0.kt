// Stand-in for Compose UI's Density (K0.b_2) and DensityImpl (K0.c_2: a = density, b = font scale).
package K0

interface b_2

class c_2(@JvmField val a: Float, @JvmField val b: Float) : b_2
