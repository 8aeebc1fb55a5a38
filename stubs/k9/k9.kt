// Stand-in for a queued task (k9.i_2): holds its block.
package k9

class i_2(val block: () -> Unit) {
    var cancelCause: Throwable? = null
    fun m(cause: Throwable?) { cancelCause = cause }
}
