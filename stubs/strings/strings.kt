// Stand-in for the VAP player's worker-thread helper: starts the named thread of a holder if it has none, true when that thread is alive.
package strings

import anim.HandlerHolder
import android.os.Handler
import android.os.HandlerThread

object StringUtils {
    @JvmStatic
    fun same(holder: HandlerHolder, name: String): Boolean {
        val thread = holder.thread ?: HandlerThread(name).also {
            it.start()
            holder.thread = it
            holder.handler = Handler(it.looper)
        }
        return thread.isAlive && thread.name == name
    }
}
