// Stand-in for the support library's result receiver and its binder interface (obfuscated package e).
package e

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

/** The receiver's binder interface; e_3 is its descriptor. */
interface b_2 : IInterface {
    companion object {
        const val e_3 = "android.support.v4.os.IResultReceiver"
    }
}

/** Proxy for a remote receiver: f is the remote binder. */
class a_2 : b_2 {
    var f: IBinder? = null

    override fun asBinder(): IBinder? = f
}

/** Result receiver: a is the interface its binder stands for (null when none). */
class d_2 : Parcelable {
    var a: b_2? = null

    override fun describeContents() = 0
    /**
     * A null a writes a null binder, while the support ResultReceiver creates one first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeStrongBinder(a?.asBinder())
}
