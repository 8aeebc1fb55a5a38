/*
 * Exercises BackgroundTask in two roles. In the first, it cancels transfer handles and futures,
 * drops a task from a TransferService registry, and notifies the pending subscription once the
 * last task is gone. In the second, it runs storage list and metadata-update requests against a
 * local HTTP server. The server logs each request as one line in seen and answers from a fixed
 * table keyed by path. The listener appends every result or StorageException to got, so the tests
 * read got by position: the success first, then the HTTP failure, then the JSON failure.
 */
package app.svga

import com.google.firebase.storage.*
import com.sun.net.httpserver.HttpServer
import completion.CompletionListener
import events.Subscription
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import org.json.JSONException
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import transfer.*

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {
    // Each entry is method, override header if any, request URI and body if any, joined by spaces,
    // e.g. "POST PATCH /meta {...}".
    private val seen = ArrayList<String>()
    // Keyed by path only, so query strings don't affect the answer; "/fail" gives a non-2xx status
    // and "/bad" a 200 whose body cannot be parsed as JSON, which feed assertFailures.
    private val answers = mapOf(
        "/list" to (200 to """{"items":[{"name":"a.png"}],"prefixes":["d/"],"nextPageToken":"n2"}"""),
        "/meta" to (200 to """{"name":"meta","contentType":"png"}"""),
        "/fail" to (404 to "denied"), "/bad" to (200 to "not json"))
    // Port 0 binds a free loopback port; the server starts when the test instance is built and is
    // stopped in stop().
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            // listOfNotNull drops the missing override header and the empty body, so a plain GET
            // logs only method and URI.
            seen.add(listOfNotNull(ex.requestMethod, ex.requestHeaders.getFirst("X-HTTP-Method-Override"), ex.requestURI, body.ifEmpty { null }).joinToString(" "))
            // getValue throws for a path missing from answers, so such a request gets no response.
            val (code, text) = answers.getValue(ex.requestURI.path)
            // The text length serves as the byte count because every answer is ASCII.
            ex.sendResponseHeaders(code, text.length.toLong())
            ex.responseBody.use { it.write(text.toByteArray()) }
        }
        start()
    }
    private val got = ArrayList<Any?>()
    // Successes and failures share one list, in the order the tasks report them.
    private val listener = object : CompletionListener {
        override fun onResult(result: Any?) { got.add(result) }
        override fun onFailure(error: StorageException) { got.add(error) }
    }

    // The storage base URL points at the local server, so the path "list" is requested as "/list".
    private fun ref(path: String) = StorageReference(FirebaseStorage(StorageApp(RuntimeEnvironment.getApplication()), "http://127.0.0.1:${server.address.port}"), path)

    // Index 1 comes from "fail" (404); index 2 comes from "bad", whose StorageException wraps the
    // JSONException from parsing "not json".
    private fun assertFailures() {
        assertTrue(got[1] is StorageException)
        assertTrue((got[2] as StorageException).cause is JSONException)
    }

    // A delay of 0 stops the server without waiting for open exchanges.
    @After fun stop() = server.stop(0)

    @Test fun cancelsTransfersAndNotifiesWhenLast() {
        val service = TransferService()
        val pending = Subscription()
        val (a, b) = List(2) { TransferTask(TransferSession(service)) }
        service.registry.pending = pending
        service.registry.subscriptions.addAll(listOf(a, b))
        val handles = List(3) { TransferHandle(TransferSession()) }
        val futures = List(2) { CompletableFuture<Unit>() }
        // handles[1] is also passed on its own and is the one left uncancelled; both futures are
        // cancelled.
        BackgroundTask(a, handles, handles[1], futures[0], futures[1]).run()
        assertEquals(listOf(TransferTask.CANCELLED, 0, TransferTask.CANCELLED), handles.map { it.session.state })
        assertTrue(futures.all { it.isCancelled })
        assertEquals(setOf(b), service.registry.subscriptions)
        // b is still registered, so nothing is notified yet.
        assertTrue(service.notifier.notified.isEmpty())
        // Null handle and futures are accepted; removing the last subscription notifies with the
        // registry's pending subscription.
        BackgroundTask(b, emptyList(), null, null, null).run()
        assertEquals(listOf(pending), service.notifier.notified)
    }

    @Test fun listsReference() {
        // Page size 2 and token "t k" go into the query, with the space form-encoded as '+', as
        // seen[0] shows.
        for (path in listOf("list", "fail", "bad")) BackgroundTask(ref(path), 2, "t k", listener).run()
        val list = got[0] as ListResult
        // The ListResult fields come from items[].name, prefixes and nextPageToken of the JSON
        // answer.
        assertEquals(listOf(listOf("a.png"), listOf("d/"), "n2"), listOf(list.items, list.prefixes, list.pageToken))
        assertEquals("GET /list?maxResults=2&pageToken=t+k", seen[0])
        assertFailures()
    }

    @Test fun updatesMetadata() {
        val ref = ref("meta")
        // The update is sent as POST with an X-HTTP-Method-Override of PATCH, and the metadata
        // JSON is the body.
        for (r in listOf(ref, ref("fail"), ref("bad"))) BackgroundTask(r, listener, StorageMetadata(JSONObject().put("contentType", "png"))).run()
        val metadata = got[0] as StorageMetadata
        assertEquals("meta", metadata.json.getString("name"))
        // The returned metadata is tied to the very reference that was updated.
        assertSame(ref, metadata.reference)
        assertEquals("""POST PATCH /meta {"contentType":"png"}""", seen[0])
        assertFailures()
    }
}
