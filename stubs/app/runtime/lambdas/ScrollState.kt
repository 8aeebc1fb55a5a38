// Stand-in for Compose's scroll state, shared interaction key and composed state (app.runtime.lambdas): they hold what they are given.
package app.runtime.lambdas

import kotlin.coroutines.Continuation

open class ScrollState(@JvmField var flingState: Fling = Fling(), @JvmField var overscroll: Overscroll? = null) {
    @JvmField var value = 0f

    // The animation ends at once: the value is set to the target and nothing suspends.
    open fun animateTo(target: Float, continuation: Continuation<*>): Any? {
        value = target
        return Unit
    }

    class Fling(@JvmField var running: Boolean = false) {
        fun isRunning() = running
    }

    class Overscroll(@JvmField var inProgress: Boolean = false) {
        fun isInProgress() = inProgress
    }
}

class SharedKey

class ComposedState
