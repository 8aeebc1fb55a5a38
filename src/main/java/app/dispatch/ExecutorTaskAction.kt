/*
 * Wraps an AnimHost and a Ref holder as a no-argument function that submits kind-1 DelayedTask to
 * the host's executor.
 */
package app.dispatch

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ExecutorTaskAction(
    val owner: AnimHost,
    val holder: Ref.ObjectRef<*>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return owner.executor().execute(
            DelayedTask(1, owner, holder)
        )
    }
}
