// Stand-in for Compose's layout node and modifier node (node): they record remeasure requests and the attached action.
package node

import layout.LayoutNodeAction

enum class LayoutState { Idle, NeedsRemeasure }

class LayoutNodeItem(@JvmField var layoutState: LayoutState = LayoutState.Idle) {
    @JvmField var remeasureRequests = 0
    @JvmField var action: LayoutNodeAction? = null

    fun requestRemeasure() {
        remeasureRequests++
    }

    fun attachAction(action: LayoutNodeAction) {
        this.action = action
    }
}

class ModifierNode(@JvmField val element: Any?)
