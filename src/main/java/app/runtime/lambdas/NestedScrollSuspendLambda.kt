/*
 * Starts a value animation on a coroutine scope taken from a LazyProvider, without waiting for it
 * to finish. invoke copies the start value from its second argument into a new instance bound to
 * the supplied continuation and runs invokeSuspend at once. invokeSuspend fetches the scope from
 * the provider in owner and launches a ValueAnimateSuspendLambda that animates the state in other
 * toward that value. The first argument is not read, and the call returns Unit as soon as the
 * launch is made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.runtime.lambdas

import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import nestedscroll.LazyProvider
import runtime.MutableBooleanState

class NestedScrollSuspendLambda(
    @JvmField val owner: MutableBooleanState,
    @JvmField val other: MutableBooleanState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Start value for the animation, set by invoke on the fresh instance before invokeSuspend
     * reads it.
     */
    @JvmField var offset: Float = 0f

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val start = (p2 as Number).toFloat()
        @Suppress("UNCHECKED_CAST")
        val lambda = NestedScrollSuspendLambda(owner, other, p3 as Continuation<Any?>)
        lambda.offset = start
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()

        val start = offset

        val provider = owner.value as LazyProvider

        // A null scope from scopeProvider throws IllegalStateException here, before anything is
        // launched.
        val scope = provider.scopeProvider.invoke() as CoroutineScope? ?: throw IllegalStateException(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )

        CoroutineBuilders.launch(scope, null, null, ValueAnimateSuspendLambda(other, start, null), 3)
        return Unit
    }
}
