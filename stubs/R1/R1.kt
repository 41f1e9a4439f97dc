// Stand-in for Navigation's NavBackStackEntry (R1.o_2), NavDeepLink (R1.C_2) and its ParamQuery (R1.z_2).
package R1

class o_2

// d = path argument names, h = query parameters by name, k = fragment argument names.
class C_2(@JvmField val d: List<String>, @JvmField val h: Lazy<Map<String, z_2>>, @JvmField val k: Lazy<List<String>>)

// b = the query parameter's argument names.
class z_2(@JvmField val b: List<String>)
