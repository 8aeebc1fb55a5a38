// Stand-in for the fragment library's saved states (obfuscated b_2, c_2, d0_2, i0_2, l0_2): plain holders read by android.support.v4.media.c_2.
package androidx.fragment.app

import a7.StringParcel
import a7.creator
import android.os.Parcel
import android.os.Parcelable

/** Back-stack record state; holds the name it was saved under. */
class b_2(source: Parcel? = null) : StringParcel(source) {
    companion object { @JvmField val CREATOR = creator<b_2>(2) }
}

/** Back-stack state; holds the names of its records. */
class c_2(source: Parcel? = null) : Parcelable {
    var a: ArrayList<String>? = source?.createStringArrayList()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStringList(a)

    companion object { @JvmField val CREATOR = creator<c_2>(3) }
}

/** A launched fragment: who asked (a) and the request code (b). */
class d0_2 : Parcelable {
    var a: String? = null
    var b = 0

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(a)
        dest.writeInt(b)
    }

    companion object { @JvmField val CREATOR = creator<d0_2>(4) }
}

/** Fragment manager state; written in the order c_2(5) reads it. */
class i0_2 : Parcelable {
    var a: ArrayList<String>? = null
    var b: ArrayList<String>? = null
    var c: Array<b_2?>? = null
    var d = 0
    var g: String? = null
    var q: ArrayList<String>? = null
    var r: ArrayList<c_2>? = null
    var v: ArrayList<d0_2>? = null

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(a)
        dest.writeStringList(b)
        dest.writeTypedArray(c, flags)
        dest.writeInt(d)
        dest.writeString(g)
        dest.writeStringList(q)
        dest.writeTypedList(r)
        dest.writeTypedList(v)
    }
}

/** Fragment state; holds the fragment's class name. */
class l0_2(source: Parcel? = null) : StringParcel(source)
