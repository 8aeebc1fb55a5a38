// Stand-in for the VAP animation player (view, player, renderer, play task): no decoding or drawing; reports start and end for a readable file, failure for an unreadable one.
package anim

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import app.dispatch.SwitchedAction
import decoding.AnimDecodeConfig
import files.AnimFileContainer
import scaletype.ScaleType
import java.io.File

interface AnimListener {
    fun onVideoStart()
    fun onVideoComplete()
    fun onFailed(errorType: Int, errorMsg: String?)
}

/** A named slot of the animation that a fetcher fills. */
class Resource(var tag: String = "")

interface IFetchResource {
    fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit)
}

class AnimView(context: Context) : View(context) {
    val player = AnimPlayer(this)
    var container: AnimFileContainer? = null
    @JvmField var scaleType: ScaleType? = null
    @JvmField var fetchResource: IFetchResource? = null
    @JvmField var animListener: AnimListener? = null

    fun setScaleType(type: ScaleType) { scaleType = type }
    fun setFetchResource(fetcher: IFetchResource?) { fetchResource = fetcher }
    fun setAnimListener(listener: AnimListener?) { animListener = listener }
    fun setLoop(count: Int) { player.loopCount = count }
    fun playFile(file: File) { SwitchedAction(14, this, AnimFileContainer(file)).invoke() }
    fun playAsset(assets: AssetManager, path: String) { SwitchedAction(14, this, AnimFileContainer(null, assets, path)).invoke() }
}

class AnimPlayer(val animView: AnimView) {
    @Volatile var isRunning = false
    var renderer: AnimRenderer? = null
    var decodeConfig: AnimDecodeConfig? = null
    var loopCount = 1
    var fps = 0
}

/** A worker thread and its handler. */
class HandlerHolder(var thread: HandlerThread? = null, var handler: Handler? = null)

class FrameTiming(var frameInterval: Long = 0)

class AnimRenderer(val player: AnimPlayer) {
    var loopCount = 1
    @Volatile var isRendering = false
    val config = HandlerHolder()
    val decodeThreadConfig = HandlerHolder()
    private val timing = FrameTiming()

    fun frameTiming() = timing

    /** Runs [report] with the view's listener on the main thread. */
    fun notify(report: (AnimListener) -> Unit) {
        Handler(Looper.getMainLooper()).post { player.animView.animListener?.let(report) }
    }

    fun reportError(code: Int, msg: String) = notify { it.onFailed(code, msg) }

    fun release() {
        isRendering = false
        for (holder in listOf(config, decodeThreadConfig)) {
            holder.thread?.quitSafely()
            holder.thread = null
            holder.handler = null
        }
    }
}

/** Plays [container] once: start and end when it can be read, else a failure. */
class PlayTask(val player: AnimPlayer, val container: AnimFileContainer, mode: Int) : Runnable {
    override fun run() {
        val renderer = player.renderer ?: return
        if (container.readable()) {
            renderer.notify { it.onVideoStart(); it.onVideoComplete() }
        } else {
            renderer.reportError(10001, "cannot read $container")
        }
        player.isRunning = false
    }
}
