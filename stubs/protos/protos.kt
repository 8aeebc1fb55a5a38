// Stand-in for Firestore's generated commit protos and gRPC method holder (package protos).
package protos

import rpc.MethodSpec

class CommitRequestMessage {
    var database = ""
    val writes = ArrayList<Map<String, Any?>>()

    class Builder {
        var b = CommitRequestMessage()
        fun d() {}
        fun b() = b
    }

    companion object {
        private val DEFAULT = CommitRequestMessage()
        fun newBuilder() = Builder()
        fun setDatabase(message: CommitRequestMessage, name: String) {
            message.database = name
        }
        fun addWrite(message: CommitRequestMessage, write: Map<String, Any?>) {
            message.writes.add(write)
        }
        fun defaultInstance() = DEFAULT
    }
}

class CommitResponseMessage(val writeResults: List<Any?> = emptyList()) {
    companion object {
        private val DEFAULT = CommitResponseMessage()
        fun defaultInstance() = DEFAULT
    }
}

object FirestoreMethods {
    @Volatile var commitMethod: MethodSpec? = null
}
