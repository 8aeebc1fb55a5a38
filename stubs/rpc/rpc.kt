// Stand-in for gRPC's method descriptor (package rpc): a builder that records what it is given.
package rpc

import rpctype.CallType

class MethodSpec(val callType: CallType?, val fullMethodName: String?, val sampled: Boolean, val requestMarshaller: Any?, val responseMarshaller: Any?) {
    class Builder {
        var callType: CallType? = null
        var fullMethodName: String? = null
        var sampled = false
        var requestMarshaller: Any? = null
        var responseMarshaller: Any? = null
        fun build() = MethodSpec(callType, fullMethodName, sampled, requestMarshaller, responseMarshaller)
    }

    companion object {
        fun builder() = Builder()
        fun fullName(service: String, method: String) = "$service/$method"
    }
}
