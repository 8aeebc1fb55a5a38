// Stand-in for a changed-flag holder (state.FlagHolder).
package state

class FlagHolder(var changed: Boolean = false)
