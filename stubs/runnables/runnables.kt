// Stand-in for the task an ExecutorHost runs (runnables): delivers what it carries back to the host when run.
package runnables

import executors.ExecutorHost

class ExecutorRunnable(val kind: Int, val host: ExecutorHost, val value: Any?) : Runnable {
    override fun run() = host.deliver(value)
}
