// Stand-in for activity-result parcelables (obfuscated package h): a_2 a result, j_2 an intent-sender request.
package h

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/** An activity result: code (a) and data (b). */
class a_2(source: Parcel? = null) : Parcelable {
    var a = source?.readInt() ?: 0
    var b: Intent? = source?.readParcelable(Intent::class.java.classLoader)

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(a)
        dest.writeParcelable(b, flags)
    }
}

/** A request to start an intent sender with a fill-in intent and flag mask/values. */
class j_2(val a: IntentSender, val b: Intent?, val c: Int, val d: Int) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(a, flags)
        dest.writeParcelable(b, flags)
        dest.writeInt(c)
        dest.writeInt(d)
    }
}
