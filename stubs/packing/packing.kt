// Stand-in for Compose's IntOffset packing (packing): x in the high 32 bits, y in the low.
package packing

object IntOffsetMath {
    @JvmStatic fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
