/*
 * Runs one of four background jobs, chosen by the constructor used: downloading a URL into memory
 * and handing the bytes to a success callback, cancelling a group of transfers and releasing their
 * registry subscription, listing a storage reference, or updating a storage reference's metadata.
 * Each constructor stores its inputs in five untyped slots plus a type code, and run casts the
 * slots back according to that code. The two storage constructors build their NetworkClient up
 * front, so run only builds the request, executes it and reports through the optional
 * CompletionListener.
 */
package app.svga

import metadata.MetadataParser
import transfer.TransferHandle
import transfer.TransferService
import transfer.TransferTask
import events.Subscription
import checks.Preconditions
import network.NetworkClient
import requests.ListRequest
import requests.UpdateMetadataRequest
import completion.CompletionListener
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.StorageReference
import android.content.Context
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import org.json.JSONException

/**
 * 后台任务实体
 */
class BackgroundTask : Runnable {

    /**
     * Selects the branch of run: 0 downloads, 1 cancels transfers, 2 lists, 3 updates metadata;
     * any other value also takes the metadata branch.
     */
    val type: Int
    /**
     * What refA to refE hold differs per type, so the slots each constructor fills must match the
     * casts in its branch of run; refD is mutable because the metadata branch stores its parsed
     * result there.
     */
    val refA: Any?
    val refB: Any?
    val refC: Any?
    var refD: Any?
    val refE: Any?

    /**
     * 构建一个 Runnable
     */
    constructor(loader: SvgaLoader, url: URL, cancelFlag: Ref.BooleanRef, onSuccess: CallbackLambda, onError: CallbackLambda) {
        type = 0
        refA = loader
        refB = url
        refC = cancelFlag
        refD = onSuccess
        refE = onError
    }

    /**
     * 构建一个 Runnable
     */
    constructor(transferTask: TransferTask, handles: Collection<TransferHandle>, excluded: TransferHandle?, future: Future<*>?, progressFuture: Future<*>?) {
        type = 1
        refE = transferTask
        refA = handles
        refB = excluded
        refC = future
        refD = progressFuture
    }

    /**
     * 构建一个 Runnable
     */
    constructor(ref: StorageReference, maxResults: Int?, pageToken: String?, listener: CompletionListener?) {
        type = 2
        Preconditions.checkNotNull(ref)
        refA = ref
        refE = maxResults
        refD = pageToken
        refB = listener
        // The app is initialized and the settings call is made before the token provider and
        // timeout are read; the timeout passed here comes from a different settings field than in
        // the metadata constructor.
        val settings = ref.b
        val app = settings.a
        app.ensureInitialized()
        settings.b()
        val tokenProvider = settings.a()
        val timeout = settings.f
        val context: Context = app.context
        refC = NetworkClient(context, tokenProvider, timeout)
    }

    /**
     * 构建一个 Runnable
     */
    constructor(ref: StorageReference, listener: CompletionListener?, metadata: StorageMetadata) {
        type = 3
        // Starts null and is filled only after a successful, parseable response, so a failed
        // request delivers null metadata.
        refD = null
        refA = ref
        refB = listener
        refC = metadata
        val settings = ref.b
        val app = settings.a
        app.ensureInitialized()
        settings.b()
        val tokenProvider = settings.a()
        val timeout = settings.g
        val context: Context = app.context
        refE = NetworkClient(context, tokenProvider, timeout)
    }

    override fun run() {
        when (type) {
            0 -> {
                val stopped = refC as Ref.BooleanRef
                try {
                    val connection: URLConnection = (refB as URL).openConnection()
                    // A connection that is not HTTP ends the task quietly, calling neither
                    // callback.
                    val http = connection as? HttpURLConnection ?: return
                    http.connectTimeout = 20000
                    http.requestMethod = "GET"
                    http.setRequestProperty("Connection", "close")
                    http.connect()
                    http.inputStream.use { input ->
                        ByteArrayOutputStream().use { buffer ->
                            val data = ByteArray(4096)
                            var bytesRead = 0
                            // Copies 4096-byte chunks until end of stream or until another thread
                            // sets the stop flag; the flag is checked before every read, so a stop
                            // takes effect at most one chunk late.
                            while (!stopped.element && input.read(data, 0, data.size).also { bytesRead = it } != -1) {
                                buffer.write(data, 0, bytesRead)
                            }
                            // A stopped download returns without calling either callback and drops
                            // the partial bytes.
                            if (stopped.element) return
                            ByteArrayInputStream(buffer.toByteArray()).use { stream ->
                                (refD as CallbackLambda).invoke(stream)
                            }
                        }
                    }
                } catch (throwable: Exception) {
                    // Failures while opening, connecting or reading, and any exception thrown by
                    // the success callback, all go to the error callback.
                    throwable.printStackTrace()
                    (refE as CallbackLambda).invoke(throwable)
                }
            }
            1 -> {
                val handles = refA as Collection<TransferHandle>
                val excluded = refB as TransferHandle?
                for (handle in handles) {
                    // Compared by identity, so only that exact instance keeps its state; a null
                    // exclusion cancels every handle.
                    if (handle !== excluded) {
                        handle.session.update(TransferTask.CANCELLED)
                    }
                }
                // Both futures are cancelled without interrupting a running thread, and either may
                // be null.
                val future = refC as Future<*>?
                future?.cancel(false)
                val progressFuture = refD as Future<*>?
                progressFuture?.cancel(false)
                val transferTask = refE as TransferTask
                val session = transferTask.session
                val transferService = session.service as TransferService
                val registry = transferService.registry
                var subscription: Subscription? = null
                // Removal and the emptiness check share the lock, so only the caller that removes
                // the last task takes the pending subscription and installs a fresh set; notifying
                // happens after the lock is released.
                synchronized(registry.lock) {
                    registry.subscriptions.remove(transferTask)
                    if (registry.subscriptions.isEmpty()) {
                        subscription = registry.pending
                        registry.subscriptions = HashSet()
                    }
                }
                if (subscription != null) {
                    val registryService = registry.service as TransferService
                    registryService.notifier.notify(subscription)
                }
            }
            2 -> {
                val ref = refA as StorageReference
                val config = ref.b
                val url = ref.b()
                val app = config.a
                val request = ListRequest(url, app, refE as Int?, refD as String?)
                val client = refC as NetworkClient
                client.execute(request, true)
                val listener = refB as CompletionListener?
                var result: ListResult? = null
                // When the request failed, result stays null and deliver still receives the
                // request with that null.
                if (request.isSuccessful) {
                    try {
                        result = ListResult.a(ref.b, request.responseBody())
                    } catch (exception: JSONException) {
                        Log.e("ListTask", "Unable to parse response body. ${request.errorMessage}", exception)
                        // An unparseable body is reported as a StorageException built from the
                        // exception and 0, then returns before deliver, so this path makes one
                        // listener call.
                        listener?.onFailure(StorageException.b(exception, 0))
                        return
                    }
                }
                listener?.let { request.deliver(it, result) }
            }
            else -> {
                val ref = refA as StorageReference
                val config = ref.b
                val url = ref.b()
                val app = config.a
                val request = UpdateMetadataRequest(url, app, (refC as StorageMetadata).a())
                val client = refE as NetworkClient
                client.execute(request, true)
                val listener = refB as CompletionListener?
                if (request.isSuccessful) {
                    try {
                        val body = request.responseBody()
                        val parser = MetadataParser(body, ref)
                        // Parsed metadata is kept in refD for the deliver call below; parsing is
                        // skipped when the request failed.
                        refD = parser.parse()
                    } catch (exception: JSONException) {
                        Log.e("UpdateMetadataTask", "Unable to parse a valid JSON object from resulting metadata:${request.errorMessage}", exception)
                        listener?.onFailure(StorageException.b(exception, 0))
                        return
                    }
                }
                listener?.let { request.deliver(it, refD as StorageMetadata?) }
            }
        }
    }
}
