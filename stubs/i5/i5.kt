// Stand-in for sign-in/connection results (obfuscated package i5): plain holders filled from SafeParcel fields by android.support.v4.media.c_2.
package i5

import android.content.Intent

class b_2(val a: Int, val b: Int, val c: Intent?)

class e_2(val a: ArrayList<String>?, val b: String?)

class f_2(val a: Int, val b: E4.a_2?, val c: H4.n_2?)
