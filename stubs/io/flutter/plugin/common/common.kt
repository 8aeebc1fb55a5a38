// Stand-in for the Flutter embedding's channel classes: messages pass as objects through a BinaryMessenger.
package io.flutter.plugin.common

/** Carries method calls by channel name; replies come back through a [MethodChannel.Result]. */
interface BinaryMessenger {
    fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?)
    fun send(channel: String, call: MethodCall, reply: MethodChannel.Result?)
}

interface MessageCodec<T>

open class StandardMessageCodec : MessageCodec<Any?> {
    companion object {
        @JvmField val INSTANCE = StandardMessageCodec()
    }
}

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    /**
     * Reads only Map arguments, while Flutter's MethodCall also reads JSONObject ones.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as Map<*, *>?)?.get(key) as T?
}

open class MethodChannel(val messenger: BinaryMessenger, val name: String) {
    /**
     * Handler exceptions propagate here, while Flutter's channel catches them and replies with an
     * error.
     */
    fun setMethodCallHandler(handler: MethodCallHandler?) = messenger.setMessageHandler(name, handler)

    fun invokeMethod(method: String, arguments: Any?, callback: Result?) =
        messenger.send(name, MethodCall(method, arguments), callback)

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }
}
