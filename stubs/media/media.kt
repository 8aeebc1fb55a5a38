// Stand-in for the media player (a device): records the surface holder, surface and size it is handed.
package media

import android.view.Surface
import android.view.SurfaceHolder

interface Player

class PlayerImpl : Player {
    var surfaceHolderAttached = false
    var surfaceHolder: SurfaceHolder? = null
    var videoSurface: Surface? = null
    var width = -1
    var height = -1

    val surfaceCallback: SurfaceHolder.Callback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) = setSurface(holder.surface)
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = notifySurfaceSize(width, height)
        override fun surfaceDestroyed(holder: SurfaceHolder) = setSurface(null)
    }

    /**
     * Empty here, so calls from any thread pass; the real player checks the calling thread.
     */
    fun verifyThread() {}

    fun removeSurfaceCallbacks() {
        surfaceHolder?.removeCallback(surfaceCallback)
        surfaceHolder = null
    }

    fun setSurface(surface: Surface?) {
        videoSurface = surface
    }

    fun notifySurfaceSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }
}
