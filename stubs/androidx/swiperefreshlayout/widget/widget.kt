// Stand-in for the swipe-refresh layout's saved view state (obfuscated k_2): the parent state plus the refreshing flag.
package androidx.swiperefreshlayout.widget

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState

class k_2 : AbsSavedState {
    var a = false

    constructor(source: Parcel) : super(source) {
        a = source.readByte().toInt() != 0
    }

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeByte(if (a) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = android.support.v4.media.c_2(7) as Parcelable.Creator<k_2>
    }
}
