// Stand-in for Compose's accessibility delegate, scroll state and attachable view (accessibility): they record what they are handed.
package accessibility

import android.view.accessibility.AccessibilityEvent

class ScrollState(var viewId: Int, var horizontalRange: Range? = null, var verticalRange: Range? = null) {
    var lastX: Float? = null
    var lastY: Float? = null

    class Range(val value: () -> Any?, val maxValue: () -> Any?)
}

open class AccessibilityHelper {
    val prepared = ArrayList<List<Int>>()
    val sent = ArrayList<AccessibilityEvent>()

    fun nodeFor(id: Int): Int = id

    fun prepare(node: Int, eventType: Int, changeType: Int) {
        prepared += listOf(node, eventType, changeType)
    }

    /**
     * Ignores node: the event holds only its type, whereas Compose's delegate also sets its source
     * to the view's virtual node.
     */
    fun event(node: Int, eventType: Int): AccessibilityEvent = AccessibilityEvent(eventType)

    fun send(event: AccessibilityEvent) {
        sent += event
    }
}

object AccessibilityScrollHelper {
    fun setScrollDelta(event: AccessibilityEvent, deltaX: Int, deltaY: Int) {
        event.scrollDeltaX = deltaX
        event.scrollDeltaY = deltaY
    }
}

open class AttachableView {
    val listeners = ArrayList<Any?>()

    fun removeOnAttachStateChangeListener(listener: Any?) {
        listeners.remove(listener)
    }
}
