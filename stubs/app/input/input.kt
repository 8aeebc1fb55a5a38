// Stand-in for the Firestore transaction runner's pieces that the commit callback uses (package app.input).
package app.input

import mutation.Change
import remote.Backend
import tasks.PendingTask
import tasks.ResultStep
import tasks.TaskStep

/** One run of a transaction: [queue] is its WorkQueue, [completion] the TaskSource of its outcome. */
class TransactionAttempt(var queue: Any?, var completion: Any?) {
    var failed: PendingTask? = null
    fun handleFailure(task: PendingTask) {
        failed = task
    }
}

class PendingTransaction(var backend: Backend, var readVersions: Map<String, Any?>) {
    var committed = false
    var error: Exception? = null
    val mutations = ArrayList<Change>()
    fun preconditionFor(key: String) = readVersions[key]
}

/** The backend's look at the commit call's outcome: hands the task on as it is. */
class BackendStep(val backend: Backend, val kind: Int) : TaskStep {
    override fun then(task: PendingTask) = task
}

/** Turns the commit call's task into its value, rethrowing its failure. */
class CommitResultStep(val kind: Int) : ResultStep {
    override fun then(task: PendingTask): Any? {
        task.failure()?.let { throw it }
        return task.result()
    }
}
