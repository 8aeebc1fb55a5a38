// Stand-in for the Play services task library (package tasks): a task completes once and runs its listeners on their executors.
package tasks

import java.util.concurrent.Executor

fun interface CompletionListener {
    fun onComplete(task: PendingTask)
}

/** A continuation that answers with another task. */
fun interface TaskStep {
    fun then(task: PendingTask): PendingTask
}

/** A continuation that answers with a value; what it throws fails the next task. */
fun interface ResultStep {
    fun then(task: PendingTask): Any?
}

open class PendingTask {
    private var done = false
    private var value: Any? = null
    private var error: Exception? = null
    private val listeners = ArrayList<Pair<Executor, CompletionListener>>()

    fun succeeded() = synchronized(this) { done && error == null }
    /**
     * Gives null before completion and after failure, whereas Play services getResult throws
     * IllegalStateException on an unfinished task and RuntimeExecutionException on a failed one.
     */
    fun result() = synchronized(this) { value }
    fun failure() = synchronized(this) { error }

    internal fun finish(result: Any?, failure: Exception?) {
        val waiting = synchronized(this) {
            check(!done) { "Task is already complete" }
            done = true
            value = result
            error = failure
            listeners.toList().also { listeners.clear() }
        }
        for ((executor, listener) in waiting) executor.execute { listener.onComplete(this) }
    }

    fun addCompletionListener(executor: Executor, listener: CompletionListener): PendingTask {
        val now = synchronized(this) { done || !listeners.add(executor to listener) }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }

    fun chainTask(executor: Executor, step: TaskStep): PendingTask {
        val source = TaskSource()
        addCompletionListener(executor) { task ->
            val next = try { step.then(task) } catch (e: Exception) { return@addCompletionListener source.fail(e) }
            next.addCompletionListener(Runnable::run) { source.task.finish(it.result(), it.failure()) }
        }
        return source.task
    }

    fun chainResult(executor: Executor, step: ResultStep): PendingTask {
        val source = TaskSource()
        addCompletionListener(executor) { task ->
            val next = try { step.then(task) } catch (e: Exception) { return@addCompletionListener source.fail(e) }
            source.complete(next)
        }
        return source.task
    }

    fun thenResult(executor: Executor, step: ResultStep) = chainResult(executor, step)
}

typealias SettableTask = PendingTask

class TaskSource {
    val task = PendingTask()
    fun complete(result: Any?) = task.finish(result, null)
    fun fail(error: Exception) = task.finish(null, error)
}
