// Stand-in for kotlinx.coroutines' job and state flow (obfuscated package k9, the recomposer's part): records what it is handed.
package k9

import java.util.concurrent.CancellationException

/** A job: [b] cancels it, [H] adds a completion handler. */
open class r0_2 {
    var cancelCause: CancellationException? = null
    val handlers = ArrayList<Any?>()

    fun b(cause: CancellationException?) { cancelCause = cause }
    fun H(onCancelling: Boolean, handler: Any?): Any? { handlers += handler; return handler }
}

/** A completion handler around [a]. */
class S_2(val a: Any?, val b: Int)

class MutableStateFlow(@JvmField var value: Any? = null) {
    /** Sets [update]; [expect] is not checked. */
    fun j(expect: Any?, update: Any?): Boolean {
        // kotlinx.coroutines' compareAndSet keeps a value unequal to expect and returns false.
        value = update
        return true
    }
}
