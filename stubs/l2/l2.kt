// Stand-in for navigation saved states (obfuscated package l2, s_2 and t_2): parcelables holding one string.
package l2

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.c_2 as Creator

@Suppress("UNCHECKED_CAST")
private fun <T> creator(type: Int) = Creator(type) as Parcelable.Creator<T>

class s_2(source: Parcel? = null) : Parcelable {
    var a: String? = source?.readString()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    companion object {
        @JvmField val CREATOR = creator<s_2>(27)
    }
}

class t_2(source: Parcel? = null) : Parcelable {
    var a: String? = source?.readString()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    companion object {
        @JvmField val CREATOR = creator<t_2>(26)
    }
}
