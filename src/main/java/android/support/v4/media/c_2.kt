/*
 * Rebuilds objects from a Parcel for one of 29 fixed indices plus a catch-all, choosing the branch
 * on every call from the constructor value `a`. Some branches read values in a fixed order or hand
 * the whole Parcel to a constructor. Others use a tagged-field loop: a bound from D_2.P0, repeated
 * int headers dispatched by field number, and a closing D_2.P call. newArray switches on the same
 * `a` values as createFromParcel, so the two stay in step: an index that reads a type here
 * allocates arrays of that same type.
 */
package android.support.v4.media

import a7.D_2

import H4.n_2

import e5.g_2
import e5.h_2

import h.j_2

import l2.s_2
import l2.t_2

import l5.i_2
import l5.l
import l5.o_2

import android.app.PendingIntent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import android.widget.RemoteViews

import androidx.appcompat.widget.T_2
import androidx.fragment.app.d0_2
import androidx.fragment.app.i0_2
import androidx.fragment.app.l0_2
import androidx.swiperefreshlayout.widget.k_2

import c2.e_2
import c2.f_2

import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.datepicker.m_2

import e.d_2

// Shared creator for many Parcelable types; `a` selects which type is read or allocated.
class c_2(val a: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch must read values in exactly the order and format the matching writer produced,
     * since a Parcel has no field names outside the tagged loops; any value outside 0..28 falls to
     * the final else branch.
     */
    override fun createFromParcel(source: Parcel): Any {
        when (a) {
            0 -> {
                // The style int comes before the float rating, so swapping these two reads would
                // misread both values.
                val ratingStyle = source.readInt()
                val rating = source.readFloat()
                return RatingCompat(ratingStyle, rating)
            }
            1 -> {
                // The T_2 constructor reads its own part first, and only then is the trailing byte
                // read; any nonzero byte becomes true, for example 1 gives true and 0 gives false.
                val view = T_2(source)
                view.a = source.readByte().toInt() != 0
                return view
            }
            // Cases 2, 3 and 6 through 10 give the whole read to the target type's constructor, so
            // the stream layout for these lives in those classes.
            2 -> return androidx.fragment.app.b_2(source)
            3 -> return androidx.fragment.app.c_2(source)
            4 -> {
                // The string is read before the int, and both are assigned straight to fields of a
                // freshly made object.
                val holder = d0_2()
                holder.a = source.readString()
                holder.b = source.readInt()
                return holder
            }
            5 -> {
                val state = i0_2()
                // g, q and r get defaults first and are then overwritten by the reads below, which
                // run in the fixed order a, b, c, d, g, q, r, v.
                state.g = null
                state.q = ArrayList()
                state.r = ArrayList()
                state.a = source.createStringArrayList()
                state.b = source.createStringArrayList()
                state.c = source.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                state.d = source.readInt()
                state.g = source.readString()
                state.q = source.createStringArrayList()
                state.r = source.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                state.v = source.createTypedArrayList(d0_2.CREATOR)
                return state
            }
            6 -> return l0_2(source)
            7 -> return k_2(source)
            8 -> return c2.a_2(source)
            9 -> return e_2(source)
            10 -> return f_2(source)
            11 -> {
                // Three m_2 values and one datepicker c_2 value are read in sequence, each with
                // its own class's loader.
                val m1 = source.readParcelable<m_2>(m_2::class.java.classLoader)
                val m2 = source.readParcelable<m_2>(m_2::class.java.classLoader)
                val m3 = source.readParcelable<m_2>(m_2::class.java.classLoader)
                val m4 = source.readParcelable<com.google.android.material.datepicker.c_2>(
                    com.google.android.material.datepicker.c_2::class.java.classLoader
                )
                // The values are read as m1, m2, m3, m4 but passed as m1, m2, m4, m3, so the
                // constructor's argument order is not the stream order.
                return com.google.android.material.datepicker.b_2(m1, m2, m4, m3)
            }
            12 -> {
                val ts = source.readLong()
                // A single long is the whole payload of this type.
                return com.google.android.material.datepicker.c_2(ts)
            }
            13 -> {
                val year = source.readInt()
                val mon = source.readInt()
                // Year and then month are read as two ints and passed to the factory m_2.e, not to
                // a constructor.
                return m_2.e(year, mon)
            }
            14 -> {
                val holder = d_2()
                // A null binder leaves iface null, so holder.a ends up null.
                val binder = source.readStrongBinder()
                var iface: e.b_2? = null
                if (binder != null) {
                    // queryLocalInterface returns the local object when the binder lives in this
                    // process; otherwise the binder is wrapped in a new e.a_2 through its field f.
                    val local = binder.queryLocalInterface(e.b_2.e_3)
                    iface = if (local is e.b_2) local else e.a_2().apply { f = binder }
                }
                holder.a = iface
                return holder
            }
            15 -> {
                var arr: ByteArray? = null
                // The tagged loop runs while the data position is below end, and it relies on each
                // branch call moving the position forward.
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0002' -> arr = D_2.D(source, field)
                        else -> D_2.G0(source, field)
                    }
                }
                // Called once, after the loop, with the same end bound that P0 returned.
                D_2.P(source, end)
                return e5.d_2(arr)
            }
            16 -> {
                var arr: ByteArray? = null
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0002' -> arr = D_2.D(source, field)
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                // Same layout as case 15, but it builds e5.e_2 from field 2.
                return e5.e_2(arr)
            }
            17 -> {
                var arr: ByteArray? = null
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0001' -> arr = D_2.D(source, field)
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                // Unlike cases 15 and 16, the byte array here is read from field 1.
                return e5.f_2(arr)
            }
            18 -> {
                var pi: PendingIntent? = null
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0001' -> pi = D_2.G(source, field, PendingIntent.CREATOR) as PendingIntent?
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                // If field 1 never appears, the object is built with a null PendingIntent.
                return g_2(pi)
            }
            19 -> {
                // All four values stay null unless their field shows up, and fields may arrive in
                // any order.
                var layout: IntArray? = null
                var view: RemoteViews? = null
                var data: ByteArray? = null
                var keys: Array<String?>? = null
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0001' -> keys = D_2.I(source, field)
                        '\u0002' -> layout = D_2.E(source, field)
                        '\u0003' -> view = D_2.G(source, field, RemoteViews.CREATOR) as RemoteViews?
                        '\u0004' -> data = D_2.D(source, field)
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                // The fields are assigned only after the whole loop ends, so a field that appears
                // twice keeps its last value.
                val holder = h_2()
                holder.a = keys
                holder.b = layout
                holder.c = view
                holder.d = data
                return holder
            }
            20 -> {
                // A missing field leaves that coordinate at 0.0.
                var lat = 0.0
                var lng = 0.0
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0002' -> {
                            // The 8 passed to R0 matches the byte size of the double read next.
                            D_2.R0(source, field, 8)
                            lat = source.readDouble()
                        }
                        '\u0003' -> {
                            D_2.R0(source, field, 8)
                            lng = source.readDouble()
                        }
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                return LatLng(lat, lng)
            }
            21 -> return h.a_2(source)
            22 -> {
                // The !! operator throws NullPointerException if the sender reads as null, while
                // the intent may be null.
                val sender = source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val intent = source.readParcelable<android.content.Intent>(android.content.Intent::class.java.classLoader)
                val flags = source.readInt()
                // The two ints go to j_2 in the order they were read.
                val flags2 = source.readInt()
                return j_2(sender, intent, flags, flags2)
            }
            23 -> {
                // code and result stay 0 if fields 1 and 2 are missing.
                var code = 0
                var result = 0
                var intent: android.content.Intent? = null
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0001' -> code = D_2.B0(source, field)
                        '\u0002' -> result = D_2.B0(source, field)
                        '\u0003' -> intent = D_2.G(source, field, android.content.Intent.CREATOR) as android.content.Intent?
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                // All three values come only from tagged fields 1 to 3, and other headers go to
                // G0.
                return i5.b_2(code, result, intent)
            }
            24 -> {
                var items: ArrayList<String>? = null
                var name: String? = null
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0001' -> items = D_2.J(source, field)
                        '\u0002' -> name = D_2.H(source, field)
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                // A missing list or name is passed as null.
                return i5.e_2(items, name)
            }
            25 -> {
                // idx defaults to 0, and token and ref default to null.
                var idx = 0
                var token: E4.a_2? = null
                var ref: n_2? = null
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0001' -> idx = D_2.B0(source, field)
                        '\u0002' -> token = D_2.G(source, field, E4.a_2.CREATOR) as E4.a_2?
                        '\u0003' -> ref = D_2.G(source, field, n_2.CREATOR) as n_2?
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                return i5.f_2(idx, token, ref)
            }
            26 -> return t_2(source)
            27 -> return s_2(source)
            28 -> {
                var email: String? = null
                var card: l5.b_2? = null
                var address: UserAddress? = null
                var billing: l5.k_2? = null
                var token: String? = null
                var extras: android.os.Bundle? = null
                var extraString: String? = null
                var moreExtras: android.os.Bundle? = null
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0001' -> email = D_2.H(source, field)
                        '\u0002' -> card = D_2.G(source, field, l5.b_2.CREATOR) as l5.b_2?
                        '\u0003' -> address = D_2.G(source, field, UserAddress.CREATOR) as UserAddress?
                        '\u0004' -> billing = D_2.G(source, field, l5.k_2.CREATOR) as l5.k_2?
                        '\u0005' -> token = D_2.H(source, field)
                        '\u0006' -> extras = D_2.C(source, field)
                        '\u0007' -> extraString = D_2.H(source, field)
                        '\u0008' -> moreExtras = D_2.C(source, field)
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                // The eight tagged fields 1 to 8 map in order onto a, b, c, d, g, q, r and v.
                val result = i_2()
                result.a = email
                result.b = card
                result.c = address
                result.d = billing
                result.g = token
                result.q = extras
                result.r = extraString
                result.v = moreExtras
                return result
            }
            else -> {
                // Reached for every `a` not in 0..28, including negative values.
                var extras: android.os.Bundle? = null
                var options: o_2? = null
                var enabled = false
                var expired = false
                var list: ArrayList<Any>? = null
                var token: l? = null
                var label: String? = null
                var shipping: l5.n_2? = null
                var contact: l5.c_2? = null
                // ready is the only value that defaults to true, so a stream without field 9 still
                // yields w = true, while the other booleans default to false.
                var ready = true
                var secure = false
                val end = D_2.P0(source)
                while (source.dataPosition() < end) {
                    val field = source.readInt()
                    when (field.toChar()) {
                        '\u0001' -> enabled = D_2.z0(source, field)
                        '\u0002' -> secure = D_2.z0(source, field)
                        '\u0003' -> contact = D_2.G(source, field, l5.c_2.CREATOR) as l5.c_2?
                        '\u0004' -> expired = D_2.z0(source, field)
                        '\u0005' -> shipping = D_2.G(source, field, l5.n_2.CREATOR) as l5.n_2?
                        '\u0006' -> list = D_2.F(source, field)
                        '\u0007' -> token = D_2.G(source, field, l.CREATOR) as l?
                        '\u0008' -> options = D_2.G(source, field, o_2.CREATOR) as o_2?
                        '\u0009' -> ready = D_2.z0(source, field)
                        '\n' -> label = D_2.H(source, field)
                        '\u000B' -> extras = D_2.C(source, field)
                        else -> D_2.G0(source, field)
                    }
                }
                D_2.P(source, end)
                // Field numbers do not follow assignment order: for example, field 3 (contact)
                // goes to c and field 11 (extras) to y.
                val result = l5.j_2()
                result.a = enabled
                result.b = secure
                result.c = contact
                result.d = expired
                result.g = shipping
                result.q = list
                result.r = token
                result.v = options
                result.w = ready
                result.x = label
                result.y = extras
                return result
            }
        }
    }

    /**
     * Must stay in step with createFromParcel: for example, a = 20 reads a LatLng and so allocates
     * a LatLng array, and any `a` outside 0..28 allocates l5.j_2.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (a) {
            0 -> arrayOfNulls<RatingCompat>(size)
            1 -> arrayOfNulls<T_2>(size)
            2 -> arrayOfNulls<androidx.fragment.app.b_2>(size)
            3 -> arrayOfNulls<androidx.fragment.app.c_2>(size)
            4 -> arrayOfNulls<d0_2>(size)
            5 -> arrayOfNulls<i0_2>(size)
            6 -> arrayOfNulls<l0_2>(size)
            7 -> arrayOfNulls<k_2>(size)
            8 -> arrayOfNulls<c2.a_2>(size)
            9 -> arrayOfNulls<e_2>(size)
            10 -> arrayOfNulls<f_2>(size)
            11 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size)
            12 -> arrayOfNulls<com.google.android.material.datepicker.c_2>(size)
            13 -> arrayOfNulls<m_2>(size)
            14 -> arrayOfNulls<d_2>(size)
            15 -> arrayOfNulls<e5.d_2>(size)
            16 -> arrayOfNulls<e5.e_2>(size)
            17 -> arrayOfNulls<e5.f_2>(size)
            18 -> arrayOfNulls<g_2>(size)
            19 -> arrayOfNulls<h_2>(size)
            20 -> arrayOfNulls<LatLng>(size)
            21 -> arrayOfNulls<h.a_2>(size)
            22 -> arrayOfNulls<j_2>(size)
            23 -> arrayOfNulls<i5.b_2>(size)
            24 -> arrayOfNulls<i5.e_2>(size)
            25 -> arrayOfNulls<i5.f_2>(size)
            26 -> arrayOfNulls<t_2>(size)
            27 -> arrayOfNulls<s_2>(size)
            28 -> arrayOfNulls<i_2>(size)
            else -> arrayOfNulls<l5.j_2>(size)
        } as Array<Any?>
    }
}
