// Stand-in for the Flutter engine: messenger at dartExecutor.binaryMessenger, platform-view registry at platformViewsController.registry, plug-in registry.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FlutterEngine(val context: Context) {
    val dartExecutor = DartExecutor()
    val platformViewsController = PlatformViewsController(context)
    val plugins = Plugins()

    class DartExecutor {
        val binaryMessenger = DartMessenger()
    }

    class PlatformViewsController(context: Context) {
        val registry = PlatformViewRegistry(context)
    }

    /** Keeps factories by view-type name and creates views as the Dart side asks. */
    class PlatformViewRegistry(val context: Context) {
        val factories = LinkedHashMap<String, PlatformViewFactory>()

        fun registerViewFactory(name: String, factory: PlatformViewFactory) = factories.putIfAbsent(name, factory) == null

        fun create(name: String, id: Int, args: Any?): PlatformView =
            factories[name]?.create(context, id, args) ?: throw IllegalStateException("No factory for view type $name")
    }

    inner class Plugins {
        /**
         * Attaches on every call, while Flutter's plug-in registry skips a plug-in class it
         * already holds.
         */
        fun add(plugin: FlutterPlugin) {
            plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor.binaryMessenger))
        }
    }
}

/** Routes channel traffic by channel name between native handlers and whatever plays the Dart side. */
class DartMessenger : BinaryMessenger {
    val handlers = ConcurrentHashMap<String, MethodChannel.MethodCallHandler>()

    /** Every call native code sent towards the Dart side: (channel, method, arguments). */
    val sent: MutableList<Triple<String, String, Any?>> = CopyOnWriteArrayList()

    /** Told of each call native code sends, with its channel and the reply it waits on (may be null). */
    var listener: ((String, MethodCall, MethodChannel.Result?) -> Unit)? = null

    override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    /**
     * Only records the call and tells the listener, so the reply is answered only if that listener
     * answers it.
     */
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
