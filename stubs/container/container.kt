// Stand-in for the container view that takes lifecycle events (container): records the events it handles.
package container

import events.LifecycleEvent

open class ContainerView {
    var scrollCallback: ScrollCallback? = null
    val events = ArrayList<LifecycleEvent>()

    fun handleEvent(event: LifecycleEvent) {
        events += event
    }

    fun interface ScrollCallback {
        fun dispatch(event: LifecycleEvent)
    }
}
