/*
 * Queues each download on the shared executor and returns a stop function that only flips a flag
 * shared with the task.
 */
package app.svga

import java.net.URL
import kotlin.jvm.internal.Ref

/** Downloads URLs on [SvgaParser.executor]. */
class SvgaLoader {
    /** Starts the download; the returned function stops it, after which neither callback runs. */
    fun resume(url: URL, onSuccess: CallbackLambda, onError: CallbackLambda): () -> Unit {
        val stopped = Ref.BooleanRef()
        SvgaParser.executor.execute(BackgroundTask(this, url, stopped, onSuccess, onError))
        return { stopped.element = true }
    }
}
