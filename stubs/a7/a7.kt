// Stand-in for the SafeParcel reader (obfuscated package a7): reads SafeParcel-framed parcels for real.
package a7

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * SafeParcel format: each field starts with a header int `(size << 16) | id`, or `0xFFFF0000 | id`
 * followed by an int size; the object itself is a field with id 0x4F45 whose size covers all fields.
 */
class D_2 {
    companion object {
        /** Size of the field whose header is [h]; reads the extra size int of a long header. */
        fun fieldSize(p: Parcel, h: Int): Int = if (h and -0x10000 == -0x10000) p.readInt() else h ushr 16

        /** Reads the object header and returns the position where the object ends. */
        fun P0(p: Parcel): Int {
            val h = p.readInt()
            val size = fieldSize(p, h)
            val start = p.dataPosition()
            // These checks throw IllegalArgumentException here, whereas Play services'
            // SafeParcelReader throws its own ParseException, a RuntimeException, for a bad
            // header, size or overread.
            if (h and 0xFFFF != 0x4F45) throw IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(h))
            val end = start + size
            if (size < 0 || end > p.dataSize()) throw IllegalArgumentException("Size read is invalid start=$start end=$end")
            return end
        }

        /** Skips the field whose header is [h]. */
        fun G0(p: Parcel, h: Int) {
            val size = fieldSize(p, h)
            p.setDataPosition(p.dataPosition() + size)
        }

        /** Checks that reading stopped exactly at [end]. */
        fun P(p: Parcel, end: Int) {
            if (p.dataPosition() != end) throw IllegalArgumentException("Overread allowed size end=$end")
        }

        /** Checks that the field whose header is [h] has [expected] bytes. */
        fun R0(p: Parcel, h: Int, expected: Int) {
            val size = fieldSize(p, h)
            if (size != expected) throw IllegalArgumentException("Expected size $expected got $size (0x" + Integer.toHexString(size) + ")")
        }

        fun B0(p: Parcel, h: Int): Int {
            R0(p, h, 4)
            return p.readInt()
        }

        fun z0(p: Parcel, h: Int): Boolean = B0(p, h) != 0

        /** Reads a field of [size] bytes with [read], leaving the parcel at the field's end; null if empty. */
        private inline fun <T> field(p: Parcel, h: Int, read: () -> T): T? {
            val size = fieldSize(p, h)
            if (size == 0) return null
            val start = p.dataPosition()
            val value = read()
            p.setDataPosition(start + size)
            return value
        }

        fun D(p: Parcel, h: Int): ByteArray? = field(p, h) { p.createByteArray() }

        fun E(p: Parcel, h: Int): IntArray? = field(p, h) { p.createIntArray() }

        fun <T> G(p: Parcel, h: Int, creator: Parcelable.Creator<T>): T? = field(p, h) { creator.createFromParcel(p) }

        fun H(p: Parcel, h: Int): String? = field(p, h) { p.readString() }

        fun I(p: Parcel, h: Int): Array<String?>? = field(p, h) { p.createStringArray() }

        fun J(p: Parcel, h: Int): ArrayList<String>? = field(p, h) { p.createStringArrayList() }

        /** An integer list: a count, then the ints. */
        @Suppress("UNCHECKED_CAST")
        fun <T> F(p: Parcel, h: Int): ArrayList<T>? = field(p, h) { ArrayList(List(p.readInt()) { p.readInt() }) as ArrayList<T> }

        fun C(p: Parcel, h: Int): Bundle? = field(p, h) { p.readBundle() }

        /** A text range packed in a Long: [start] in the high 32 bits, [end] in the low ones. */
        fun j(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }
}

/** A creator that builds T with [make]; for the stand-in parcelables read through [D_2.G]. */
inline fun <reified T> creator(crossinline make: (Parcel) -> T): Parcelable.Creator<T> = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = make(source)
    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
