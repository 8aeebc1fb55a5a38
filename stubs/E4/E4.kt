// Stand-in for a connection-result token (obfuscated E4.a_2): a parcelable holding one string.
package E4

import a7.creator
import android.os.Parcel
import android.os.Parcelable

class a_2(source: Parcel? = null) : Parcelable {
    var a: String? = source?.readString()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    companion object {
        @JvmField val CREATOR = creator { a_2(it) }
    }
}
