// Stand-in for Compose animation's vectorized specs and animation scope (animation): values are held and forwarded.
package animation

import state.FloatState
import state.MutableBooleanState

open class VectorValue

interface TimedVectorSpec {
    fun isFinished(): Boolean
    fun getState(): Int
    fun getDimensionCount(): Int
    fun valueAtTime(timeNanos: Long, initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): VectorValue
    fun velocityAtTime(timeNanos: Long, initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): VectorValue
    fun convertValue(initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): VectorValue
    fun getDurationNanos(initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): Long
}

object VectorSpecDefaults {
    /** The state read as milliseconds (the delay), in nanoseconds. */
    fun durationNanos(spec: TimedVectorSpec, initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): Long =
        spec.getState() * 1_000_000L

    /** The velocity at the end of the duration. */
    fun convertValue(spec: TimedVectorSpec, initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): VectorValue =
        spec.velocityAtTime(durationNanos(spec, initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)
}

class GestureState(val valueState: FloatState)

class AnimationScope(val valueState: FloatState, val running: MutableBooleanState, val onEnd: () -> Unit)

/** Holds a state and the rule that turns a value into the next one. */
class AnimationController(val state: GestureState, val next: (Any?) -> Any?) {
    companion object {
        fun nextValue(controller: AnimationController, value: Any?): Any? = controller.next(value)
    }
}

fun interface AnimationSpec {
    fun valueAt(timeNanos: Long): Any?
}

/** Copies the scope's value into the state. */
fun animateStep(scope: AnimationScope, state: GestureState) {
    state.valueState.value = scope.valueState.value
}

/** One frame: the spec's value at the frame time goes to the scope and the state, then the block runs. */
fun runAnimation(scope: AnimationScope, frameTime: Long, spec: AnimationSpec, state: GestureState, block: ((Any?) -> Unit)?) {
    scope.valueState.value = spec.valueAt(frameTime)
    animateStep(scope, state)
    block?.invoke(scope)
}
