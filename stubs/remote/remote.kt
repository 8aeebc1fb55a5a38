// Stand-in for Firestore's remote layer (package remote); the commit server is an in-memory store that applies what it is sent.
package remote

import mutation.Change
import mutation.VerifyChange
import protos.CommitRequestMessage
import protos.CommitResponseMessage
import rpc.MethodSpec
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskSource
import util.WorkQueue

class Backend(val serializer: WireSerializer, val calls: CallChannel, val workerQueue: WorkQueue)

/** Encodes changes as the commit request's writes: `update` with its fields, or `verify` with its precondition. */
class WireSerializer(val databaseName: Any?) {
    fun encodeChange(change: Change): Map<String, Any?> =
        if (change is VerifyChange) mapOf("verify" to change.key, "currentDocument" to change.precondition)
        else mapOf("update" to change.key, "fields" to change.value)
}

/** The call channel: [pending] provides the connection, [queue] runs the calls. */
class CallChannel(val pending: ChannelProvider, val queue: WorkQueue)

/** [b] is the task of the connection (a CommitServer), [c] the WorkQueue it is used on. */
class ChannelProvider(var b: Any?, var c: Any?)

class CommitServer {
    val store = HashMap<String, Any?>()
    val received = ArrayList<Pair<MethodSpec?, CommitRequestMessage>>()

    fun newCall(method: MethodSpec?) = ServerCall(this, method)

    @Synchronized
    fun commit(method: MethodSpec?, request: CommitRequestMessage): CommitResponseMessage {
        received.add(method to request)
        // Verify writes are never checked and cannot fail the commit, unlike Firestore, which
        // rejects the whole commit when a precondition fails.
        val applied = request.writes.filter { it.containsKey("update") }
        for (write in applied) store[write["update"] as String] = write["fields"]
        return CommitResponseMessage(applied)
    }
}

class ServerCall(val server: CommitServer, val method: MethodSpec?) {
    fun send(request: Any?) = server.commit(method, request as CommitRequestMessage)
}

/** Sends [request] on the call the finished task carries and settles [source] with the answer. */
class CallStep(val calls: CallChannel, val source: TaskSource, val request: Any?, val kind: Int) : CompletionListener {
    override fun onComplete(task: PendingTask) {
        val error = task.failure()
        if (error != null) source.fail(error) else source.complete((task.result() as ServerCall).send(request))
    }
}
