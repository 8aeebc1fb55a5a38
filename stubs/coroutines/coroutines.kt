// Stand-in for kotlinx.coroutines' cancellable continuation (coroutines): records how it was resumed.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface CancellableContinuation

open class CancellableContinuationImpl : CancellableContinuation, Continuation<Any?> {
    @JvmField var result: Result<Any?>? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        this.result = result
    }
}
