// Stand-in for the swipe-refresh layout's saved view state (obfuscated k_2): the parent state plus the refreshing flag.
package androidx.swiperefreshlayout.widget

import a7.FlagSavedState
import android.os.Parcel

class k_2(source: Parcel) : FlagSavedState(source, true)
