// Stand-in for the task an ExecutorHost runs (runnables): delivers what it carries back to the host when run.
package runnables

import executors.DeliverTask
import executors.ExecutorHost

class ExecutorRunnable(kind: Int, host: ExecutorHost, value: Any?) : DeliverTask(host, value)
