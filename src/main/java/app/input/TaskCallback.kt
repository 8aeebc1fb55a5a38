/*
 * Routes one task completion to one of several handlers chosen by kind, with target and payload
 * cast to the types that branch expects. Kind 0 turns a finished transaction update into a commit
 * request, sends it, and registers a kind 1 callback on the commit task, which completes or fails
 * the attempt. Kinds 2 and 3 turn an outcome into a plugin reply or a MethodChannel result. Kinds
 * 4 to 7 pass storage results or mapped errors to a ResultCallback. The remaining kinds hand the
 * task or an intent to other handlers.
 */
package app.input

import android.content.Intent
import android.support.v4.media.session.b_2
import async.ResultSink
import bridge.ReplyTarget
import checks.Checks
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity
import convert.Converters
import errormap.ErrorMapper
import intents.IntentHandler
import io.flutter.plugin.common.MethodChannel
import marshal.ProtoMarshaller
import mutation.VerifyChange
import org.json.JSONObject
import outcome.TaskOutcome
import plugin.ReplyTask
import plugin.TaskPlugin
import protos.CommitRequestMessage
import protos.CommitResponseMessage
import protos.FirestoreMethods
import remote.CallStep
import rpc.MethodSpec
import rpctype.CallType
import steps.ChannelStep
import storagebridge.ListPayload
import storagebridge.ResultCallback
import storagebridge.StorageBridge
import taskutil.TaskFactory
import tasks.CompletionListener
import tasks.PendingTask
import tasks.SettableTask
import tasks.TaskSource
import util.ExecutorPool
import util.WorkQueue

/**
 * Nothing checks that target and payload match kind; a wrong pairing surfaces as a
 * ClassCastException only when the task completes.
 */
class TaskCallback(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : CompletionListener {

    override fun onComplete(task: PendingTask) {
        when (this.kind) {
            0 -> {
                val attempt = target as TransactionAttempt
                val transaction = payload as PendingTransaction
                // A failed update task goes straight to handleFailure, and no commit is built.
                if (!task.succeeded()) {
                    attempt.handleFailure(task)
                } else {
                    // committed is set further down in this branch, so a transaction that has
                    // already come through here passes a false condition.
                    Checks.checkArgument("A transaction object cannot be used after its update callback has been invoked.", !transaction.committed)
                    val error = transaction.error
                    val commitTask: PendingTask
                    // A stored error replaces the commit with an already failed task; nothing is
                    // sent, but the kind 1 listener below still runs and reports the failure.
                    if (error != null) {
                        commitTask = TaskFactory.failed(error)
                    } else {
                        // Every document that was read but not written gets a verify write.
                        val unwritten = HashSet(transaction.readVersions.keys)
                        // The keys are copied into a new set, so removing written keys leaves
                        // readVersions untouched: with reads of A and B and a write to A, only B
                        // gets a verify write.
                        for (change in transaction.mutations) unwritten.remove(change.key)
                        for (key in unwritten) transaction.mutations.add(VerifyChange(key, transaction.preconditionFor(key)))
                        // The flag is set after the verify writes are added and before the request
                        // is built.
                        transaction.committed = true
                        val backend = transaction.backend
                        val mutations = transaction.mutations
                        val builder = CommitRequestMessage.newBuilder()
                        val databaseName = backend.serializer.databaseName as String
                        builder.d()
                        CommitRequestMessage.setDatabase(builder.b as CommitRequestMessage, databaseName)
                        // Every mutation, including the verify writes just added, is encoded in
                        // list order.
                        for (change in mutations) {
                            val write = backend.serializer.encodeChange(change)
                            builder.d()
                            CommitRequestMessage.addWrite(builder.b as CommitRequestMessage, write)
                        }
                        val calls = backend.calls
                        // The commit method descriptor is created once, under a lock.
                        var commitMethod = FirestoreMethods.commitMethod
                        if (commitMethod == null) {
                            synchronized(FirestoreMethods::class.java) {
                                commitMethod = FirestoreMethods.commitMethod
                                if (commitMethod == null) {
                                    val methodBuilder = MethodSpec.builder()
                                    methodBuilder.callType = CallType.UNARY
                                    methodBuilder.fullMethodName = MethodSpec.fullName("google.firestore.v1.Firestore", "Commit")
                                    methodBuilder.sampled = true
                                    val requestPrototype = CommitRequestMessage.defaultInstance()
                                    methodBuilder.requestMarshaller = ProtoMarshaller(requestPrototype)
                                    methodBuilder.responseMarshaller = ProtoMarshaller(CommitResponseMessage.defaultInstance())
                                    commitMethod = methodBuilder.build()
                                    FirestoreMethods.commitMethod = commitMethod
                                }
                            }
                        }
                        // The request is built only after all writes are added.
                        val request = builder.b() as CommitRequestMessage
                        val source = TaskSource()
                        // The pending channel is passed through ChannelStep with the commit
                        // method, and CallStep then receives the calls object, source and request;
                        // the reply is awaited through source.task.
                        val channelTask = calls.pending
                        (channelTask.b as SettableTask).thenResult((channelTask.c as WorkQueue).executor, ChannelStep(7, channelTask, commitMethod))
                            .addCompletionListener(calls.queue.executor, CallStep(calls, source, request, 2))
                        // The commit result then passes through BackendStep on the backend worker
                        // queue and CommitResultStep on the continuation executor.
                        commitTask = source.task.chainTask(backend.workerQueue.executor, BackendStep(backend, 3)).chainResult(ExecutorPool.continuationExecutor, CommitResultStep(2))
                    }
                    // The original update task is passed as payload, so kind 1 can complete the
                    // attempt with the update result rather than the commit result.
                    commitTask.addCompletionListener((attempt.queue as WorkQueue).executor, TaskCallback(1, attempt, task))
                }
            }
            1 -> {
                val attempt = target as TransactionAttempt
                // A successful commit completes the attempt with the update task's result; a
                // failed commit goes to handleFailure.
                if (task.succeeded()) (attempt.completion as TaskSource).complete((payload as PendingTask).result()) else attempt.handleFailure(task)
            }
            2 -> {
                val plugin = target as TaskPlugin
                val response = HashMap<String, Any?>()
                // An error may come from the task's failure or from the error field of the
                // TaskOutcome result; the failure is used when both are present.
                if (task.failure() == null && (task.result() as TaskOutcome).error == null) {
                    if (task.result() != null) response["complete"] = true
                } else {
                    val error = if (task.failure() != null) task.failure() else (task.result() as TaskOutcome).error
                    val app = plugin.owner.app
                    app.ensureAvailable()
                    response["appName"] = app.name
                    response["error"] = b_2.p(error)
                }
                // The reply is posted to mainHandler, so ReplyTask runs on that handler's thread
                // rather than on the completing thread.
                plugin.mainHandler.post(ReplyTask(payload as ReplyTarget, response, 0))
            }
            3 -> {
                val succeeded = task.succeeded()
                val result = payload as MethodChannel.Result
                if (succeeded) result.success(task.result()) else {
                    val error: Throwable? = task.failure()
                    val message = error?.message
                    val details = HashMap<String, Any?>()
                    // The code is always unknown; when the error is missing, only the details map
                    // gets fallback text, and the message argument stays null.
                    details["code"] = "unknown"
                    if (error != null) details["message"] = error.message else details["message"] = "An unknown error has occurred."
                    result.error("firebase_messaging", message, details)
                }
            }
            4 -> {
                val callback = target as ResultCallback
                if (task.succeeded()) {
                    // The snapshot is converted by StorageBridge, and failures are wrapped by
                    // ErrorMapper before reaching the callback.
                    val snapshot = task.result() as com.google.firebase.storage.h_2
                    callback.invoke(Result.success(StorageBridge.convertSnapshot(snapshot)))
                } else {
                    callback.invoke(Result.failure<Any?>(ErrorMapper.wrap(task.failure())))
                }
            }
            5 -> {
                val callback = target as ResultCallback
                if (task.succeeded()) {
                    // Handled the same way as kind 4.
                    val snapshot = task.result() as com.google.firebase.storage.h_2
                    callback.invoke(Result.success(StorageBridge.convertSnapshot(snapshot)))
                } else {
                    callback.invoke(Result.failure<Any?>(ErrorMapper.wrap(task.failure())))
                }
            }
            6 -> {
                val callback = target as ResultCallback
                if (task.succeeded()) {
                    // The list result may be null and is passed to Converters.convert as is.
                    val listResult = task.result() as com.google.firebase.storage.j_2?
                    callback.invoke(Result.success(ListPayload(Converters.convert(listResult))))
                } else {
                    callback.invoke(Result.failure<Any?>(ErrorMapper.wrap(task.failure())))
                }
            }
            7 -> {
                val callback = target as ResultCallback
                if (task.succeeded()) {
                    // Handled the same way as kind 6.
                    val listResult = task.result() as com.google.firebase.storage.j_2?
                    callback.invoke(Result.success(ListPayload(Converters.convert(listResult))))
                } else {
                    callback.invoke(Result.failure<Any?>(ErrorMapper.wrap(task.failure())))
                }
            }
            // Kind 8 ignores the task's outcome and always handles the intent.
            8 -> (target as IntentHandler).handle(payload as Intent)
            9 -> {
                val sink = payload as ResultSink
                // The repository, sink and task are handed over together.
                DefaultGooglePayRepository.a(target as DefaultGooglePayRepository, sink, task)
            }
            else -> StripeGooglePayActivity.j(target as StripeGooglePayActivity, payload as JSONObject, task)
        }
    }
}
