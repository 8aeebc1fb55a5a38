// Stand-in for saved states in obfuscated package c2 (a_2, e_2, f_2): plain holders read back by android.support.v4.media.c_2.
package c2

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2 as Creator

@Suppress("UNCHECKED_CAST")
private fun <T> creator(type: Int) = Creator(type) as Parcelable.Creator<T>

class a_2(source: Parcel? = null) : Parcelable {
    var a: String? = source?.readString()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    companion object {
        @JvmField val CREATOR = creator<a_2>(8)
    }
}

class e_2(source: Parcel? = null) : Parcelable {
    var a: String? = source?.readString()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    companion object {
        @JvmField val CREATOR = creator<e_2>(9)
    }
}

class f_2(source: Parcel? = null) : Parcelable {
    var a: String? = source?.readString()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    companion object {
        @JvmField val CREATOR = creator<f_2>(10)
    }
}
