// Stand-in for a toggleable state (toggle): holds its flag as a mutable state.
package toggle

import runtime.MutableBooleanState

class ToggleState(@JvmField val toggled: MutableBooleanState = MutableBooleanState(false))
