// Stand-in for the support library's RatingCompat: holds a rating style and value, read by c_2(0).
package android.support.v4.media

import android.os.Parcel
import android.os.Parcelable

class RatingCompat(val ratingStyle: Int, val rating: Float) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ratingStyle)
        dest.writeFloat(rating)
    }
}
