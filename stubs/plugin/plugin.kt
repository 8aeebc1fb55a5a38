// Stand-in for a Firebase Flutter plug-in's task side (package plugin): its app, main handler and posted reply.
package plugin

import android.os.Handler
import bridge.ReplyTarget

class PluginApp(var name: String) {
    fun ensureAvailable() {}
}

class PluginOwner(var app: PluginApp)

class TaskPlugin(var owner: PluginOwner, var mainHandler: Handler)

/** Hands [reply] to [target] when the handler runs it. */
class ReplyTask(val target: ReplyTarget, val reply: Any?, val kind: Int) : Runnable {
    override fun run() = target.reply(reply)
}
