// Stand-in for the Flutter engine (obfuscated u8.c_2): messenger at c.q, platform-view registry at s.a, plug-in registry.
package u8

import android.content.Context
import da.h_2
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class c_2(val context: Context) {
    val c = Executor()
    val s = Views(context)
    val plugins = Plugins()

    class Executor {
        val q = h_2()
    }

    class Views(context: Context) {
        val a = ViewRegistry(context)
    }

    /** Keeps factories by view-type name and creates views as the Dart side asks. */
    class ViewRegistry(val context: Context) {
        val factories = LinkedHashMap<String, PlatformViewFactory>()

        fun k(name: String, factory: PlatformViewFactory) = factories.putIfAbsent(name, factory) == null

        fun create(name: String, id: Int, args: Any?): PlatformView =
            factories[name]?.create(context, id, args) ?: throw IllegalStateException("No factory for view type $name")
    }

    inner class Plugins {
        fun add(plugin: FlutterPlugin) {
            plugin.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(context.applicationContext, c.q))
        }
    }
}
