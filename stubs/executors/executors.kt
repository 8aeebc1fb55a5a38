// Stand-in for the executor-holding controller and its error task (executors): tasks deliver what they carry back to the host when run.
package executors

import java.util.concurrent.Executor

/** What this host and app.dispatch.AnimHost share: the executor work goes to, and what tasks deliver back. */
open class TaskHost(val executor: Executor) {
    val delivered = ArrayList<Any?>()

    fun executor(): Executor = executor

    fun deliver(value: Any?) {
        delivered += value
    }
}

/** A task that hands [value] back to [host] when run. */
open class DeliverTask(val host: TaskHost, val value: Any?) : Runnable {
    override fun run() = host.deliver(value)
}

open class ExecutorHost(executor: Executor) : TaskHost(executor)

class ExecutorAction(host: ExecutorHost, value: Any?, kind: Int) : DeliverTask(host, value)
