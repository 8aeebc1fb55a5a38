/*
 * Suspends until the ScrollState held in owner finishes animateTo toward threshold. invoke builds
 * a fresh instance through create, so each call gets its own label, and then starts it. label
 * drives a two-step state machine in invokeSuspend: step 0 starts the animation and returns
 * COROUTINE_SUSPENDED if it suspends, and step 1, reached on resumption, rethrows any failure and
 * finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.runtime.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import runtime.MutableBooleanState

class ValueAnimateSuspendLambda(
    @JvmField val owner: MutableBooleanState,
    @JvmField val threshold: Float,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ValueAnimateSuspendLambda(owner, threshold, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ValueAnimateSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val s = owner.value as ScrollState
                // label is advanced before animateTo is called, so a resumption enters branch 1
                // instead of starting the animation again.
                label = 1
                if (s.animateTo(threshold, this) === suspended) {
                    return suspended
                }
            }
            // On resumption getOrThrow rethrows any exception from animateTo as the coroutine's
            // failure.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
