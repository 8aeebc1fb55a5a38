// Stand-in for Compose's Painter (obfuscated package j0): [c] its intrinsic size, [d] records what it draws on.
package j0

open class b_2(@JvmField var size: Long = 0L) {
    val drawn = ArrayList<i0.d_2>()
    fun c() = size
    fun d(scope: i0.d_2) { drawn += scope }
}
