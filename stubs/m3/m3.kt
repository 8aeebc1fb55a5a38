// Stand-in for androidx.navigation's entries, navigator and controller (obfuscated package m3): they hold what they are handed.
package m3

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** A destination; [h] adds its default arguments (none here) to [args]. */
open class NavDestination { open fun h(args: Any?): Any? = args }

/** Back-stack entry: [b] its destination, [c] its arguments. */
class l(@JvmField val b: NavDestination?, @JvmField val c: Any? = null)

/** What entries are made with: [a] the context, [e] the lifecycle state, [o] the view-model store owner. */
class NavHost(@JvmField val a: Any? = null, @JvmField val o: Any? = null, var lifecycle: Any? = null) { fun e() = lifecycle }

class NavigatorState(@JvmField val h: NavHost)

/** Navigator: [c] navigates to a destination with [navigate], [b] gives its state. */
class K_2(val state: NavigatorState, val navigate: (NavDestination) -> NavDestination?) {
    fun c(destination: NavDestination) = navigate(destination)
    fun b() = state
}

class E_2

/** Saved back-stack entry state. */
class m_2(val id: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)
}

/** Controller restored from a bundle: [d] navigator state, [e] back stack, [k] ids, [l] saved states, [f] deep link handled. */
class NavController(@JvmField val a: Context) {
    @JvmField var d: Bundle? = null
    @JvmField var e: Array<Parcelable>? = null
    @JvmField val k = LinkedHashMap<Int, String>()
    @JvmField val l = LinkedHashMap<String, ArrayDeque<m_2>>()
    @JvmField var f = false
}
