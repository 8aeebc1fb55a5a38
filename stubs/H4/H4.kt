// Stand-in for a service-side reference (obfuscated H4.n_2): a parcelable holding one string.
package H4

import a7.StringParcel
import a7.creator
import android.os.Parcel

class n_2(source: Parcel? = null) : StringParcel(source) {
    companion object { @JvmField val CREATOR = creator { n_2(it) } }
}
