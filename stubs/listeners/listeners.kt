// Stand-in for the navigation listener type (listeners).
package listeners

import holders.NavigationEvent

fun interface NavigationListener {
    fun onNavigation(event: NavigationEvent)
}
