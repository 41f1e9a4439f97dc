// Stand-in for Navigation's FragmentNavigator, shrunk to T1.k_2 (a = entries whose transition is pending).
package T1

class k_2 {
    @JvmField
    val a = LinkedHashSet<R1.o_2>()
}
