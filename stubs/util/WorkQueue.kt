// Stand-in for Firestore's async queue and the task library's executors (package util): they hold the executor they are given.
package util

import java.util.concurrent.Executor

class WorkQueue(val executor: Executor)

object ExecutorPool {
    var continuationExecutor: Executor = Executor(Runnable::run)
}
