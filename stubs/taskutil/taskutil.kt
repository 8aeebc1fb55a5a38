// Stand-in for the Play services Tasks helpers (package taskutil): builds already-finished tasks.
package taskutil

import tasks.PendingTask
import tasks.TaskSource

object TaskFactory {
    fun failed(error: Exception): PendingTask = TaskSource().apply { fail(error) }.task
}
