// Stand-in for a snapshot apply observer (channels): records each changed set it is told of.
package channels

class StateObserver {
    @JvmField val changes = ArrayList<Set<*>>()

    fun onChanged(changed: Set<*>) {
        changes += changed
    }
}
