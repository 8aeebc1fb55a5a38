// Stand-in for pay-client results (obfuscated package e5): plain holders filled from SafeParcel fields by android.support.v4.media.c_2.
package e5

import android.app.PendingIntent
import android.widget.RemoteViews

class d_2(val a: ByteArray?)

class e_2(val a: ByteArray?)

class f_2(val a: ByteArray?)

class g_2(val a: PendingIntent?)

class h_2 {
    var a: Array<String?>? = null
    var b: IntArray? = null
    var c: RemoteViews? = null
    var d: ByteArray? = null
}
