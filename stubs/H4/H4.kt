// Stand-in for a service-side reference (obfuscated H4.n_2): a parcelable holding one string.
package H4

import a7.creator
import android.os.Parcel
import android.os.Parcelable

class n_2(source: Parcel? = null) : Parcelable {
    var a: String? = source?.readString()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    companion object {
        @JvmField val CREATOR = creator { n_2(it) }
    }
}
