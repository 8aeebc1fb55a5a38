// Stand-in for navigation's controller state and destination (navigation): restored entries are recorded with their arguments.
package navigation

import android.os.Bundle

class NavDestination

class NavControllerState {
    val restored = ArrayList<List<Any?>>()

    fun restoreEntry(destination: NavDestination, args: Bundle?, entry: BackStackEntry, restoredEntries: List<BackStackEntry>) {
        restored += listOf(destination, args, entry, restoredEntries)
    }
}
