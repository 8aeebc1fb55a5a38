// Stand-in for Play services' UserAddress: a parcelable holding one string (the address text).
package com.google.android.gms.identity.intents.model

import a7.creator
import android.os.Parcel
import android.os.Parcelable

class UserAddress(source: Parcel? = null) : Parcelable {
    var a: String? = source?.readString()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)

    companion object {
        @JvmField val CREATOR = creator { UserAddress(it) }
    }
}
