// Stand-in for kotlinx.coroutines' cancellable continuation (coroutines): resuming it does nothing here.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface CancellableContinuation

open class CancellableContinuationImpl : CancellableContinuation, Continuation<Any?> {
    override val context: CoroutineContext get() = EmptyCoroutineContext

    /**
     * Drops the result, while kotlinx.coroutines resumes the suspended coroutine with it.
     */
    override fun resumeWith(result: Result<Any?>) {}
}
