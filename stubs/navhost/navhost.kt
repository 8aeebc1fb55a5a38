// Stand-in for the navigator host and its back stack (navhost): pop removes the entry from the stack.
package navhost

import navigation.BackStackEntry

class NavigatorHost {
    val stack = Stack()

    fun currentStack(): Stack = stack

    /**
     * Removes only this entry and ignores saveState, unlike androidx.navigation's
     * NavigatorState.pop, which also pops every entry above it.
     */
    class Stack {
        val entries = ArrayList<BackStackEntry>()

        fun pop(entry: BackStackEntry, saveState: Boolean) {
            entries.remove(entry)
        }
    }
}
