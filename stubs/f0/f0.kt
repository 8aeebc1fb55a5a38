// Stand-in for Compose geometry (obfuscated package f0): Offset and Size as packed Longs.
package f0

data class c_2(@JvmField val a: Long)

/** Size packs width (high 32 bits) and height (low 32 bits) as float bits; [d] (NaN, NaN) is unspecified. */
object f_2 {
    @JvmField val d = 0x7fc000007fc00000L
    fun a(size: Long, other: Long) = size == other
    fun d(size: Long) = Float.fromBits((size ushr 32).toInt())
    fun b(size: Long) = Float.fromBits(size.toInt())
}
