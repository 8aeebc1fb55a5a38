// Stand-in for saved states in obfuscated package c2 (a_2, e_2, f_2): one-string holders read back by android.support.v4.media.c_2.
package c2

import a7.StringParcel
import android.os.Parcel

class a_2(source: Parcel? = null) : StringParcel(source)

class e_2(source: Parcel? = null) : StringParcel(source)

class f_2(source: Parcel? = null) : StringParcel(source)
