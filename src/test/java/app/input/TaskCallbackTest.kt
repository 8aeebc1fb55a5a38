/*
 * Tests how TaskCallback routes a finished task according to its integer kind and two constructor
 * arguments. Kind 0 commits a PendingTransaction through a Backend and settles a
 * TransactionAttempt. Kind 3 reports to a MethodChannel.Result. Kinds 4 to 7 deliver storage
 * results to a ResultCallback, and kinds 9 and 10 hand the task to the object that owns it. Every
 * task is created already finished and the WorkQueue runs on the calling thread, so each
 * onComplete has fully run by the time the next assertion executes.
 */
package app.input

import async.ResultSink
import com.google.firebase.storage.*
import com.stripe.android.googlepaylauncher.*
import errormap.MappedError
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executor
import mutation.Change
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import remote.*
import storagebridge.*
import taskutil.TaskFactory
import tasks.*
import util.WorkQueue

/**
 * The TaskSource is completed before its task is returned, so the task is already done when it is
 * passed to onComplete.
 */
internal fun doneTask(value: Any?) = TaskSource().apply { complete(value) }.task

class TaskCallbackTest {
    /**
     * CommitServer keeps every call it receives in received as a (method, request) pair;
     * transaction() feeds it to the ChannelProvider wrapped in a completed task.
     */
    private val server = CommitServer()
    /**
     * An executor that runs each Runnable on the calling thread makes queued steps finish inside
     * onComplete, with no waiting.
     */
    private val queue = WorkQueue(Executor(Runnable::run))
    private fun attempt() = TransactionAttempt(queue, TaskSource())
    /**
     * The read set records version 1 for a and 2 for b, and the only mutation writes b = 5;
     * channel is the task the ChannelProvider yields, which is the recording server by default.
     */
    private fun transaction(channel: PendingTask = doneTask(server)) = PendingTransaction(
        Backend(WireSerializer("projects/p/databases/d"), CallChannel(ChannelProvider(channel, queue), queue), queue),
        mapOf("a" to 1L, "b" to 2L),
    ).apply { mutations.add(Change("b", 5)) }

    @Test fun commitsOnceAfterRead() {
        val tx = transaction()
        val attempt = attempt()
        val read = doneTask("read")
        TaskCallback(0, attempt, tx).onComplete(read)
        assertTrue(tx.committed)
        val (method, request) = server.received.single()
        assertEquals("google.firestore.v1.Firestore/Commit", method!!.fullMethodName)
        assertEquals("projects/p/databases/d", request.database)
        // b is written, so it is sent only as an update; a was read but not written, so it is sent
        // as a verify carrying its read version 1.
        assertEquals(listOf(mapOf("update" to "b", "fields" to 5), mapOf("verify" to "a", "currentDocument" to 1L)), request.writes)
        assertEquals("read", (attempt.completion as TaskSource).task.result())
        // Completing the same transaction a second time throws and sends nothing, so a transaction
        // commits at most once.
        assertThrows(IllegalArgumentException::class.java) { TaskCallback(0, attempt, tx).onComplete(read) }
        assertEquals(1, server.received.size)
        // A fresh transaction commits with the very same method descriptor object, not an equal
        // copy.
        TaskCallback(0, attempt(), transaction()).onComplete(read)
        assertSame(method, server.received[1].first)
    }

    @Test fun failuresGoToTheAttempt() {
        val error = IllegalStateException("offline")
        val failed = TaskFactory.failed(error)
        var tx = transaction()
        var attempt = attempt()
        // When the read task itself failed, that task is stored on attempt.failed and nothing is
        // committed.
        TaskCallback(0, attempt, tx).onComplete(failed)
        assertSame(failed, attempt.failed)
        assertFalse(tx.committed)
        // An error already set on the transaction stops the commit even though the read succeeded,
        // and that error reaches the attempt.
        tx = transaction().apply { this.error = error }
        attempt = attempt()
        TaskCallback(0, attempt, tx).onComplete(doneTask("read"))
        assertSame(error, attempt.failed!!.failure())
        assertTrue(server.received.isEmpty())
        attempt = attempt()
        // When the channel task fails, its error reaches the attempt and the completion task never
        // succeeds.
        TaskCallback(0, attempt, transaction(failed)).onComplete(doneTask("read"))
        assertSame(error, attempt.failed!!.failure())
        assertFalse((attempt.completion as TaskSource).task.succeeded())
    }

    @Test fun channelResult() {
        val seen = ArrayList<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { seen.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { seen.add(listOf(errorCode, errorMessage, errorDetails)) }
            override fun notImplemented() {}
        }
        // For kind 3 a success value is passed on unchanged. A failure becomes an error with code
        // firebase_messaging, the exception message, and details holding code unknown and the same
        // message; an exception without a message gives null in both places.
        for (task in listOf(doneTask("token"), TaskFactory.failed(Exception("boom")), TaskFactory.failed(Exception()))) TaskCallback(3, null, result).onComplete(task)
        assertEquals(listOf("token", listOf("firebase_messaging", "boom", mapOf("code" to "unknown", "message" to "boom")),
            listOf("firebase_messaging", null, mapOf("code" to "unknown", "message" to null))), seen)
    }

    @Test fun storageResults() {
        val seen = ArrayList<Result<Any?>>()
        val error = Exception("denied")
        // Kinds 4 and 5 complete with an h_2 value and kinds 6 and 7 with a ListResult, each once
        // succeeding and once failing, so successes sit at even indices of seen.
        for (kind in 4..7) for (task in listOf(doneTask(if (kind < 6) h_2(3, 9) else ListResult(listOf("a"), listOf("d/"), "n")), TaskFactory.failed(error)))
            TaskCallback(kind, ResultCallback { seen.add(it) }, null).onComplete(task)
        val snapshot = mapOf("bytesTransferred" to 3L, "totalBytes" to 9L)
        val list = ListPayload(mapOf("items" to listOf("a"), "prefixes" to listOf("d/"), "nextPageToken" to "n"))
        // An h_2 built from 3 and 9 is expected as bytesTransferred 3 and totalBytes 9; a
        // ListResult becomes a ListPayload with items, prefixes and nextPageToken.
        assertEquals(listOf(snapshot, snapshot, list, list), seen.filterIndexed { i, _ -> i % 2 == 0 }.map { it.getOrNull() })
        // Every failure arrives as a MappedError whose cause is the exact original exception.
        assertTrue(seen.filterIndexed { i, _ -> i % 2 == 1 }.all { (it.exceptionOrNull() as MappedError).cause === error })
    }

    @Test fun payTasksHandedToOwner() {
        val task = doneTask(true)
        val sink = object : ResultSink {}
        val repository = DefaultGooglePayRepository()
        // Kinds 9 and 10 only store the task and their second argument on the owner; the asserts
        // check identity, not content.
        TaskCallback(9, repository, sink).onComplete(task)
        assertSame(task, repository.task)
        assertSame(sink, repository.sink)
        val activity = StripeGooglePayActivity()
        val request = JSONObject()
        TaskCallback(10, activity, request).onComplete(task)
        assertSame(task, activity.task)
        assertSame(request, activity.request)
    }
}
