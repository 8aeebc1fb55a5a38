// Stand-in for Compose's mutable state (runtime), recomposer, composer and composition locals: they store and record what they are handed.
package runtime

// One mutable state cell; its value is untyped, as callers keep Booleans, scroll states or providers in it.
class MutableBooleanState(@JvmField var value: Any? = null)

class ComposerSnapshot(@JvmField val entries: List<Any?>)

class ComposerEntry(@JvmField val key: Any, @JvmField val objectKey: Any? = null)

data class ComposerKey(val key: Any, val objectKey: Any?)

enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class ComposeRecomposer(state: RecomposerState) {
    @JvmField val lock = Any()
    @JvmField val state = MutableBooleanState(state)
    @JvmField var closeCause: Throwable? = null
    @JvmField var continuation: coroutines.CancellableContinuation? = null
    @JvmField val snapshotInvalidations = ArrayList<Set<*>>()

    // Hands over the waiting continuation and forgets it.
    fun pendingContinuation(): coroutines.CancellableContinuation? = continuation.also { continuation = null }
}

interface Composer

class ComposerImpl(@JvmField var skipping: Boolean = false) : Composer {
    @JvmField val calls = ArrayList<List<Any?>>()

    fun startGroup(key: Int) {
        calls += listOf("startGroup", key)
    }

    fun endGroup(flag: Boolean) {
        calls += listOf("endGroup", flag)
    }

    fun isSkipping() = skipping

    /**
     * Only records the call; the real Compose composer also moves its reader past the rest of the
     * current group.
     */
    fun skipToGroupEnd() {
        calls += listOf("skipToGroupEnd")
    }
}

// A composition local: providing a value gives a state that holds it.
open class CompositionLocal {
    open fun provide(value: Any?, composer: Composer): Any? = MutableBooleanState(value)
}

class ProvidedValue(@JvmField val local: CompositionLocal, @JvmField val value: Any?)
