/*
 * Wraps one Android view for the platform-view interface, and the constructor used sets the kind
 * code that decides how getView casts the view and what dispose does. The player constructor
 * creates a surface view and binds its holder to the player at once, except on API level P, where
 * it registers a callback instead. The animation constructor builds an animation view and applies
 * scaling, resource fetching, looping and source choices from an options map.
 */
package platformview

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

import animplugin.AnimPlugin

import app.svga.SvgaView

import android.content.Context
import android.os.Build
import android.view.SurfaceView
import android.view.View

import media.Player
import media.PlayerImpl

import anim.AnimView

import io.flutter.plugin.platform.PlatformView

import lambdas.MultiCallback

import scaletype.ScaleType

import java.io.File

class PlatformViewImpl: PlatformView, MethodCallHandler {
    // Selects which kind of view is wrapped: 0 player surface, 1 plain view, 2 SVGA view, 3 animation view
    @JvmField
    val kind: Int
    @JvmField
    var view: View? = null

    private fun onStopView() {
    }

    private fun onStartView() {
    }

    /**
     * Kind 0 releases the surface it created and kinds 1 and 2 do nothing. Other kinds send
     * onFinished over the plugin channel, which must already be set or the !! throws.
     */
    override fun dispose() {
        when(this.kind) {
            0 -> {
                (view as SurfaceView).getHolder().getSurface().release()
            }
            1 -> {

            }
            2 -> {

            }
            else -> {
                AnimPlugin.channel!!.invokeMethod("onFinished", "", null)
            }
        }
    }

    /**
     * The kind 2 constructor leaves view null, so unless view is assigned later the nullable cast
     * returns null.
     */
    override fun getView(): View? {
        return when(this.kind) {
            0 -> {
                view as SurfaceView?
            }
            1 -> {
                view
            }
            2 -> {
                view as SvgaView?
            }
            else -> {
                view as AnimView?
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

    }

    constructor(view: View) {
        this.kind = 1
        this.view = view
    }

    constructor(context: Context?, mediaPlayer: Player) {
        this.kind = 0
        view = SurfaceView(context)
        // Only on API levels up to N_MR1 is the surface placed on the media-overlay layer.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            (view as SurfaceView).setZOrderMediaOverlay(true)
        }
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            // Attach the surface holder to the player right away
            val player = mediaPlayer as PlayerImpl
            player.verifyThread()
            val holder = (view as SurfaceView).getHolder()
            player.verifyThread()
            if (holder == null) {
                player.verifyThread()
                player.removeSurfaceCallbacks()
                player.setSurface(null)
                player.notifySurfaceSize(0, 0)
            } else {
                // Old callbacks are removed first so the player follows only this view's holder.
                player.removeSurfaceCallbacks()
                player.surfaceHolderAttached = true
                player.surfaceHolder = holder
                holder.addCallback(player.surfaceCallback)
                val surface = holder.getSurface()
                // Only a valid surface is passed on with its frame size, and otherwise the player
                // gets null and a size of 0 by 0.
                if (surface != null && surface.isValid()) {
                    player.setSurface(surface)
                    val surfaceFrame = holder.getSurfaceFrame()
                    player.notifySurfaceSize(surfaceFrame.width(), surfaceFrame.height())
                } else {
                    player.setSurface(null)
                    player.notifySurfaceSize(0, 0)
                }
            }
        } else {
            (view as SurfaceView).getHolder().addCallback(SurfaceCallback(mediaPlayer, 0))
        }
    }

    constructor() {
        this.kind = 2
    }

    constructor(context: Context?, info: Map<String, Any?>?) {
        this.kind = 3
        view = AnimView(context!!)
        if (info != null) {
            // Only a Boolean true for fit selects FIT_XY, and an absent or any other value gives
            // CENTER_CROP.
            if (info["fit"] == true) {
                (this.view as AnimView).setScaleType(ScaleType.FIT_XY)
            } else {
                (this.view as AnimView).setScaleType(ScaleType.CENTER_CROP)
            }
            if (info["keys"] != null && info["keys"] is List<*>) {
                (this.view as AnimView).setFetchResource(MultiCallback(25, info["keys"] as List<Map<String, String>>, context))
            }
            if (info["loop"] == true) {
                (this.view as AnimView).setLoop(100000)
            }
            // The url and file types both play path as a local File. Asset paths get a
            // flutter_assets/ prefix, so a.mp4 becomes flutter_assets/a.mp4, and other types start
            // nothing.
            if (info["type"] == "url" || info["type"] == "file") {
                (this.view as AnimView).playFile(File(info["path"].toString()))
            } else if (info["type"] == "asset") {
                (this.view as AnimView).playAsset(context.getAssets(), "flutter_assets/" + info["path"])
            }
        }
        (this.view as AnimView).setAnimListener(MultiCallback(26, info, this))
    }
}
