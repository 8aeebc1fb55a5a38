// Stand-in for the executor-holding controller and its error task (executors): tasks deliver what they carry back to the host when run.
package executors

import java.util.concurrent.Executor

open class ExecutorHost(var executor: Executor = Executor { it.run() }) {
    val delivered = ArrayList<Any?>()

    fun executor(): Executor = executor

    fun deliver(value: Any?) {
        delivered += value
    }
}

class ExecutorAction(val host: ExecutorHost, val value: Any?, val kind: Int) : Runnable {
    override fun run() = host.deliver(value)
}
