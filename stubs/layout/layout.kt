// Stand-in for Compose's subcompose layout state, its slots and measure action, and the focus modifier (layout): they hold what they are given.
package layout

import modifier.ModifierElement
import node.LayoutNodeItem

class LayoutNodeState(@JvmField var root: LayoutNodeItem? = null, @JvmField var slotConfig: Any? = null) {
    @JvmField val slots = LinkedHashMap<Any?, SlotState>()
}

class SlotState {
    @JvmField var forceRecompose = false
}

class LayoutNodeAction(@JvmField val state: LayoutNodeState, @JvmField val content: Function2<*, *, *>, @JvmField val slotConfig: Any?)

class FocusModifier : ModifierElement
