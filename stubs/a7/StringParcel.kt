// Stand-in for what the library parcelables read by android.support.v4.media.c_2 share: a one-string holder, a view saved state with one flag, and c_2 as a type's creator.
package a7

import android.os.Parcel
import android.os.Parcelable
import android.view.AbsSavedState

/** Holds one string [a]: writes it, and its parcel constructor reads it back. */
open class StringParcel(source: Parcel?) : Parcelable {
    var a: String? = source?.readString()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)
}

/** A view's saved state plus flag [a], written after the parent state; read back here only when [readFlag]. */
open class FlagSavedState(source: Parcel, readFlag: Boolean) : AbsSavedState(source) {
    var a = readFlag && source.readByte().toInt() != 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeByte(if (a) 1 else 0)
    }
}

/** android.support.v4.media.c_2 of [type], as the creator of T. */
@Suppress("UNCHECKED_CAST")
fun <T> creator(type: Int) = android.support.v4.media.c_2(type) as Parcelable.Creator<T>
