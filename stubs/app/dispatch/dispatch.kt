// Stand-in for the credential-controller host and the tasks it hands to its executor (app.dispatch): tasks deliver what they carry back to the host when run.
package app.dispatch

import java.util.concurrent.Executor

open class AnimHost(var executor: Executor = Executor { it.run() }) {
    val delivered = ArrayList<Any?>()

    fun executor(): Executor = executor

    fun deliver(value: Any?) {
        delivered += value
    }
}

class DelayedTask(val kind: Int, val host: AnimHost, val value: Any?) : Runnable {
    override fun run() = host.deliver(value)
}

class ExecutorTask(val host: AnimHost, val value: Any?, val kind: Int) : Runnable {
    override fun run() = host.deliver(value)
}
