/*
 * Checks the Parcelable creator built by c_2(kind) for several kinds. Plain and typed-list kinds
 * are written with each value's own writeToParcel and read back. SafeParcel kinds are read from
 * hand-built parcels, so field ids, order and omissions are under the test's control.
 */
package android.support.v4.media

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.b_2
import androidx.fragment.app.d0_2
import androidx.fragment.app.i0_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.datepicker.m_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    /**
     * Rewinding to 0 makes the read start at the first byte written.
     */
    private fun roundTrip(value: Parcelable, type: Int) = read(type, Parcel.obtain().apply { value.writeToParcel(this, 0); setDataPosition(0) })

    // A SafeParcel field: long header (0xFFFF0000 | id, size) or short one ((size << 16) | id).
    private fun Parcel.field(id: Int, long: Boolean, body: Parcel.() -> Unit) {
        val b = Parcel.obtain().apply(body)
        // Example: field 1 holding writeInt(2) has a 4-byte body, so its short header is (4 shl
        // 16) or 1 = 0x00040001; a long header is two ints, 0xFFFF0000 or id, then the size.
        if (long) writeInt(-0x10000 or id).also { writeInt(b.dataSize()) } else writeInt(b.dataSize() shl 16 or id)
        appendFrom(b, 0, b.dataSize())
    }

    private fun safe(vararg fields: Pair<Int, Parcel.() -> Unit>) = Parcel.obtain().apply {
        // All fields sit inside one long-header field with id 0x4F45, and each inner field gets a
        // short header.
        field(0x4F45, true) { fields.forEach { (id, body) -> field(id, false, body) } }
        setDataPosition(0)
    }

    private fun read(type: Int, p: Parcel) = c_2(type).createFromParcel(p)

    @Test
    fun plainBranchReadsFourthValueAsThirdArgument() {
        val v = com.google.android.material.datepicker.c_2(99L)
        val b = roundTrip(com.google.android.material.datepicker.b_2(m_2.e(2020, 1), m_2.e(2030, 11), v, m_2.e(2025, 6)), 11)
            as com.google.android.material.datepicker.b_2
        assertEquals(listOf(2020, 11, 6), listOf(b.a!!.year, b.b!!.month, b.d!!.month))
        assertEquals(99L, b.c!!.a)
    }

    @Test
    fun typedListBranchRoundTrips() {
        val s = i0_2().apply {
            a = arrayListOf("x"); b = arrayListOf("y"); c = arrayOf(b_2().apply { a = "rec" }); d = 3; g = "who"
            q = arrayListOf("k"); r = arrayListOf(androidx.fragment.app.c_2().apply { a = arrayListOf("st") })
            v = arrayListOf(d0_2().apply { a = "f"; b = 7 })
        }
        val o = roundTrip(s, 5) as i0_2
        assertEquals(listOf("x", "y", "rec", 3, "who", "k", "st", "f", 7),
            listOf(o.a!![0], o.b!![0], o.c!![0]!!.a, o.d, o.g, o.q!![0], o.r!![0].a!![0], o.v!![0].a, o.v!![0].b))
    }

    @Test
    fun safeParcelBranchesSkipUnknownFieldsAndKeepDefaults() {
        // Fields arrive as 4, 7, 2, 1 with 3 missing: values must land by id, 7 must be skipped
        // and c must stay null.
        val h = read(19, safe(4 to { writeByteArray(byteArrayOf(5)) }, 7 to { writeString("unknown") },
            2 to { writeIntArray(intArrayOf(8, 9)) }, 1 to { writeStringArray(arrayOf("k")) })) as e5.h_2
        assertEquals(listOf(5.toByte(), 9, "k", null), listOf(h.d!![0], h.b!![1], h.a!![0], h.c))
        val i = read(23, safe(1 to { writeInt(2) }, 9 to { writeInt(0) }, 3 to { Intent("go").writeToParcel(this, 0) })) as i5.b_2
        assertEquals(listOf(2, 0, "go"), listOf(i.a, i.b, i.c!!.action))
        // Only field 2 is given, so longitude keeps its default 0.0.
        val ll = read(20, safe(2 to { writeDouble(1.5) })) as LatLng
        assertEquals(listOf(1.5, 0.0), listOf(ll.latitude, ll.longitude))
        // Field 6 writes a count of 2 and then 1 and 2, read as the list q; w is true here without
        // field 9.
        val r = read(99, safe(1 to { writeInt(1) }, 6 to { writeInt(2); writeInt(1); writeInt(2) }, 10 to { writeString("L") })) as l5.j_2
        assertEquals(listOf(true, false, true, "L", listOf(1, 2)), listOf(r.a, r.b, r.w, r.x, r.q))
        // Kinds -1 and 99 both yield l5.j_2, and a field 9 holding 0 makes w false.
        assertFalse((read(-1, safe(9 to { writeInt(0) })) as l5.j_2).w)
    }

    @Test
    fun nullBinderLeavesReceiverEmpty() {
        assertNull((roundTrip(e.d_2(), 14) as e.d_2).a)
    }

    @Test
    fun newArrayKeepsElementType() {
        assertEquals(i0_2::class.java, c_2(5).newArray(2).javaClass.componentType)
        assertEquals(l5.j_2::class.java, c_2(42).newArray(0).javaClass.componentType)
    }
}
