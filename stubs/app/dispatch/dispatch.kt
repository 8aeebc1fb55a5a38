// Stand-in for the credential-controller host and the tasks it hands to its executor (app.dispatch): tasks deliver what they carry back to the host when run.
package app.dispatch

import executors.DeliverTask
import executors.TaskHost
import java.util.concurrent.Executor

open class AnimHost(executor: Executor = Executor { it.run() }) : TaskHost(executor)

class DelayedTask(kind: Int, host: AnimHost, value: Any?) : DeliverTask(host, value)

class ExecutorTask(host: AnimHost, value: Any?, kind: Int) : DeliverTask(host, value)
