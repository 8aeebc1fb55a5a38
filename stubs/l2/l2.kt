// Stand-in for navigation saved states (obfuscated package l2, s_2 and t_2): one-string holders read back by android.support.v4.media.c_2.
package l2

import a7.StringParcel
import android.os.Parcel

class s_2(source: Parcel? = null) : StringParcel(source)

class t_2(source: Parcel? = null) : StringParcel(source)
