// Stand-in for Compose UI's Matrix constructor, shrunk to d0.z_2.a (a new 4x4 identity).
package d0

object z_2 {
    @JvmStatic
    fun a() = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)
}
