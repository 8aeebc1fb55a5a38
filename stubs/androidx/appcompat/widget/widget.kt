// Stand-in for an appcompat widget's saved view state (obfuscated T_2): the parent state plus one flag.
package androidx.appcompat.widget

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState

class T_2 : AbsSavedState {
    var a = false

    constructor(source: Parcel) : super(source)
    constructor(superState: Parcelable) : super(superState)

    // c_2(1) reads the flag after the parent state.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeByte(if (a) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = android.support.v4.media.c_2(1) as Parcelable.Creator<T_2>
    }
}
