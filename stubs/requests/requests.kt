// Stand-in for Firebase Storage's network requests (package requests): real HTTP to the reference's URL.
package requests

import com.google.firebase.storage.StorageApp
import com.google.firebase.storage.StorageException
import completion.CompletionListener
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

open class StorageRequest(val url: String, val app: StorageApp, val method: String, val body: JSONObject?) {
    var status = 0
    var text: String? = null
    var errorMessage: String? = null
    val isSuccessful get() = status in 200..299

    /** The answer as JSON; throws JSONException when it is not. */
    fun responseBody() = JSONObject(text ?: "")

    /** Reports the result, or a StorageException built from the error and status of a request that failed. */
    fun deliver(listener: CompletionListener, result: Any?) =
        if (isSuccessful) listener.onResult(result) else listener.onFailure(StorageException.b(IOException(errorMessage), status))

    /**
     * Sends no authorization header, unlike Firebase Storage's requests, which add the user's auth
     * token when one is available.
     */
    fun send(timeout: Int, close: Boolean) {
        try {
            val http = URL(url).openConnection() as HttpURLConnection
            http.connectTimeout = timeout
            http.readTimeout = timeout
            // HttpURLConnection has no PATCH, so it goes as a POST with the override header.
            http.requestMethod = if (method == "PATCH") "POST" else method
            if (method == "PATCH") http.setRequestProperty("X-HTTP-Method-Override", "PATCH")
            if (body != null) {
                http.doOutput = true
                http.setRequestProperty("Content-Type", "application/json")
                http.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            status = http.responseCode
            val answer = (if (isSuccessful) http.inputStream else http.errorStream)?.bufferedReader()?.use { it.readText() }
            if (isSuccessful) text = answer else errorMessage = answer
            if (close) http.disconnect()
        } catch (e: IOException) {
            status = -1
            errorMessage = e.message
        }
    }
}

class ListRequest(url: String, app: StorageApp, maxResults: Int?, pageToken: String?) : StorageRequest(
    listOfNotNull(maxResults?.let { "maxResults=$it" }, pageToken?.let { "pageToken=" + URLEncoder.encode(it, "UTF-8") })
        .joinToString("&").let { if (it.isEmpty()) url else "$url?$it" },
    app, "GET", null,
)

class UpdateMetadataRequest(url: String, app: StorageApp, metadata: JSONObject) : StorageRequest(url, app, "PATCH", metadata)
