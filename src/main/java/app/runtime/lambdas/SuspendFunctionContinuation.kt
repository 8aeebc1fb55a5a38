/*
 * Holds a suspended call's fields and result between suspension and resumption of
 * ScrollSuspendHelper.awaitSlop. When resumed, invokeSuspend stores the raw result, marks label
 * and calls awaitSlop again with this object as its continuation, passing null and zero for the
 * other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.runtime.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import pointer.CollectorState
import pointer.LayoutCoordinatesScope

class SuspendFunctionContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    @JvmField var state: CollectorState? = null
    @JvmField var block: Function2<Float, Continuation<Unit>, Any?>? = null
    @JvmField var startTime: Ref.LongRef? = null
    @JvmField var holder: LayoutCoordinatesScope? = null
    @JvmField var offsetX: Float = 0f
    @JvmField var offsetY: Float = 0f

    /**
     * Receives the raw value of each resumption before awaitSlop runs again.
     */
    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    // Stores the raw result, flags the resumed state and re-enters the suspend function.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Or-ing in Int.MIN_VALUE sets only the top bit and keeps the lower bits, so label 2
        // becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return ScrollSuspendHelper.awaitSlop(
            null,
            0L,
            0,
            null,
            this,
        )
    }
}
