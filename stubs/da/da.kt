// Stand-in for the Flutter engine's messenger (obfuscated da.h_2), which the Compose image code also builds around an android ColorFilter.
package da

import android.graphics.ColorFilter
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class h_2() : BinaryMessenger {
    /** The android filter, when built as a Compose color filter. */
    var filter: ColorFilter? = null

    constructor(filter: ColorFilter) : this() {
        this.filter = filter
    }

    val handlers = ConcurrentHashMap<String, MethodChannel.MethodCallHandler>()

    /** Every call native code sent towards the Dart side: (channel, method, arguments). */
    val sent: MutableList<Triple<String, String, Any?>> = CopyOnWriteArrayList()

    /** Told of each call native code sends, with its channel and the reply it waits on (may be null). */
    var listener: ((String, MethodCall, MethodChannel.Result?) -> Unit)? = null

    override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    override fun send(channel: String, call: MethodCall, reply: MethodChannel.Result?) {
        sent.add(Triple(channel, call.method, call.arguments))
        listener?.invoke(channel, call, reply)
    }

    /** Plays the Dart side: calls [method] on [channel]'s native handler; a channel nobody handles answers notImplemented. */
    fun call(channel: String, method: String, arguments: Any?): Reply =
        Reply().also { r -> handlers[channel]?.onMethodCall(MethodCall(method, arguments), r) ?: r.notImplemented() }
}

/** What a native handler answered: [kind] "success", "error" or "notImplemented" (null while pending), and its [value]. */
class Reply : MethodChannel.Result {
    @Volatile var kind: String? = null
    @Volatile var value: Any? = null

    override fun success(result: Any?) { value = result; kind = "success" }
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        value = listOf(errorCode, errorMessage, errorDetails); kind = "error"
    }
    override fun notImplemented() { kind = "notImplemented" }
    override fun toString() = "$kind $value"
}
