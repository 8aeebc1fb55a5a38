// Stand-in for Firebase Storage's model classes; the storage's base URL is a setting, so requests go wherever it points.
package com.google.firebase.storage

import android.content.Context
import org.json.JSONObject

class StorageApp(var context: Context) {
    fun ensureInitialized() {}
}

/** The storage settings: [a] its app, [baseUrl] the server, [f] and [g] the timeouts in ms. */
class FirebaseStorage(@JvmField var a: StorageApp, var baseUrl: String) {
    @JvmField var f = 120000L
    @JvmField var g = 120000L
    var authProvider: Any? = null
    var tokenProvider: Any? = null
    fun b() = authProvider
    fun a() = tokenProvider
}

class StorageReference(@JvmField val b: FirebaseStorage, val path: String) {
    fun b() = b.baseUrl + "/" + path
}

class StorageMetadata(val json: JSONObject, val reference: StorageReference? = null) {
    fun a() = json
}

class ListResult(val items: List<String>, val prefixes: List<String>, val pageToken: String?) {
    companion object {
        /** Reads the list answer: `items` (objects with a `name`), `prefixes` (strings), `nextPageToken`. */
        fun a(storage: FirebaseStorage, json: JSONObject): ListResult {
            val items = json.optJSONArray("items")
            val prefixes = json.optJSONArray("prefixes")
            return ListResult(
                List(items?.length() ?: 0) { items!!.getJSONObject(it).getString("name") },
                List(prefixes?.length() ?: 0) { prefixes!!.getString(it) },
                if (json.has("nextPageToken")) json.getString("nextPageToken") else null,
            )
        }
    }
}

typealias j_2 = ListResult

class StorageException(cause: Throwable?) : Exception(cause) {
    companion object {
        /**
         * httpCode is ignored here, while Firebase's StorageException derives its error code from
         * it.
         */
        fun b(error: Throwable?, httpCode: Int) = StorageException(error)
    }
}

/** A transfer task's snapshot. */
class h_2(val bytesTransferred: Long, val totalByteCount: Long)
