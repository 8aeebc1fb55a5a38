// Stand-in for navigation's navigator provider and entry observer (navigation): the provider keeps the entries added to it.
package navigation

class NavigatorProvider {
    val entries = ArrayList<BackStackEntry>()

    fun addEntry(entry: BackStackEntry) {
        entries += entry
    }
}

interface EntryObserver
