// Stand-in for Compose foundation's gesture and draw blocks (app.runtime.lambdas, all but ScrollState/SharedKey): they hold and record what they are handed.
package app.runtime.lambdas

import kotlin.coroutines.Continuation

fun interface DrawingDelegate { fun draw(scope: u0.y_2) }

/** Merged block of [kind] over [a] and [b]; records each value it is handed. */
class LambdaBlock(val kind: Int, val a: Any?, val b: Any?) : (Any?) -> Unit {
    val received = ArrayList<Any?>()
    override fun invoke(value: Any?) { received += value }
}

/** Gives the [state] it provides. */
class ComposableStateProvider(var state: Any?) {
    fun invoke(composer: P.j_2, changed: Int) = state
}

class ProvidedState

class MeasureStep

class LayoutStep

class DisposeEffectBlock(val holder: P.a0_2, val scope: B.l, val kind: Int)

class LeadingTrailingLambda(val leading: Any?, val trailing: Any?, val holder: P.a0_2, val scope: B.l)

class ChannelLoopBlock(val channel: m9.k_2, val state: ProvidedState, val leading: P.a0_2, val continuation: Any?)

class PointerInputBlock(
    val reverseLayout: Boolean, val layoutStep: P.a0_2, val measureStep: P.a0_2, val sharedKey: SharedKey,
    val channel: m9.k_2, val enabled: Boolean, val continuation: Any?
)

object CoroutineCollector {
    suspend fun awaitEvents(scope: q0.u_2) { scope.awaits++ }
}

object ScrollSuspendHelper {
    /** Gives back the continuation it is resumed with. */
    fun awaitSlop(state: pointer.CollectorState?, startTime: Long, pass: Int, block: Any?, continuation: Continuation<*>): Any? = continuation
}
