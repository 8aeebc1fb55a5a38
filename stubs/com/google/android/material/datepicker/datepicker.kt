// Stand-in for the material date picker's parcelables (obfuscated b_2 constraints, c_2 validator, m_2 month): plain holders.
package com.google.android.material.datepicker

import a7.creator
import android.os.Parcel
import android.os.Parcelable

/** Calendar constraints: start (a), end (b), validator (c), open-at month (d); written start, end, open-at, validator. */
class b_2(val a: m_2?, val b: m_2?, val c: c_2?, val d: m_2?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(a, flags)
        dest.writeParcelable(b, flags)
        dest.writeParcelable(d, flags)
        dest.writeParcelable(c, flags)
    }
}

/** Date validator holding a point in time (ms). */
class c_2(val a: Long) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(a)

    companion object { @JvmField val CREATOR = creator<c_2>(12) }
}

/** A month of a year. */
class m_2 private constructor(val year: Int, val month: Int) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
    }

    companion object {
        @JvmField val CREATOR = creator<m_2>(13)

        fun e(year: Int, month: Int) = m_2(year, month)
    }
}
