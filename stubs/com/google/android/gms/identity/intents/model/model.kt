// Stand-in for Play services' UserAddress: a parcelable holding one string (the address text).
package com.google.android.gms.identity.intents.model

import a7.StringParcel
import a7.creator
import android.os.Parcel

class UserAddress(source: Parcel? = null) : StringParcel(source) {
    companion object { @JvmField val CREATOR = creator { UserAddress(it) } }
}
