// Stand-in for a null check that R8 kept in a merged helper class (S.c_2).
package S

object c_2 {
    @JvmStatic
    fun z(o: Any?) {
        java.util.Objects.requireNonNull(o)
    }
}
