// Stand-in for the Firebase Storage Flutter plug-in's glue (package storagebridge): snapshot conversion and result callback.
package storagebridge

import com.google.firebase.storage.h_2

object StorageBridge {
    fun convertSnapshot(snapshot: h_2): Map<String, Any?> =
        mapOf("bytesTransferred" to snapshot.bytesTransferred, "totalBytes" to snapshot.totalByteCount)
}

fun interface ResultCallback {
    fun invoke(result: Result<Any?>)
}

data class ListPayload(val map: Map<String, Any?>)
