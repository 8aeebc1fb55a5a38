// Stand-in for an appcompat widget's saved view state (obfuscated T_2): the parent state plus one flag, which c_2(1) reads after it.
package androidx.appcompat.widget

import a7.FlagSavedState
import android.os.Parcel

class T_2(source: Parcel) : FlagSavedState(source, false)
