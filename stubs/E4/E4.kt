// Stand-in for a connection-result token (obfuscated E4.a_2): a parcelable holding one string.
package E4

import a7.StringParcel
import a7.creator
import android.os.Parcel

class a_2(source: Parcel? = null) : StringParcel(source) {
    companion object { @JvmField val CREATOR = creator { a_2(it) } }
}
