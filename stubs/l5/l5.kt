// Stand-in for the pay API's request/response parcelables (obfuscated package l5): plain holders; the nested ones hold one string.
package l5

import a7.StringParcel
import a7.creator
import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.identity.intents.model.UserAddress

/** Payment data, filled by c_2(28). */
class i_2 {
    var a: String? = null
    var b: b_2? = null
    var c: UserAddress? = null
    var d: k_2? = null
    var g: String? = null
    var q: Bundle? = null
    var r: String? = null
    var v: Bundle? = null
}

/** Payment data request, filled by c_2's default branch. */
class j_2 {
    var a = false
    var b = false
    var c: c_2? = null
    var d = false
    var g: n_2? = null
    var q: ArrayList<Any>? = null
    var r: l? = null
    var v: o_2? = null
    var w = false
    var x: String? = null
    var y: Bundle? = null
}

class b_2(source: Parcel? = null) : StringParcel(source) { companion object { @JvmField val CREATOR = creator { b_2(it) } } }

class c_2(source: Parcel? = null) : StringParcel(source) { companion object { @JvmField val CREATOR = creator { c_2(it) } } }

class k_2(source: Parcel? = null) : StringParcel(source) { companion object { @JvmField val CREATOR = creator { k_2(it) } } }

class l(source: Parcel? = null) : StringParcel(source) { companion object { @JvmField val CREATOR = creator { l(it) } } }

class n_2(source: Parcel? = null) : StringParcel(source) { companion object { @JvmField val CREATOR = creator { n_2(it) } } }

class o_2(source: Parcel? = null) : StringParcel(source) { companion object { @JvmField val CREATOR = creator { o_2(it) } } }
