/*
 * One class serves both the image-fetch side and the listener side of an animation view; refA and
 * refB are untyped, and each method casts them to what its kind supplies.
 */
package lambdas

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import anim.AnimListener
import anim.IFetchResource
import anim.Resource
import animplugin.AnimPlugin
import app.lantalio.BitmapTarget
import com.bumptech.glide.Glide

/**
 * Callbacks of an animation platform view, picked by kind: 25 fetches image keys (refA the
 * `keys` list of {"key", "path"} maps, refB the context); 26 reports the animation on the VAP
 * channel (refA the view's info, refB the platform view) the way the SVGA channel does:
 * "startLoading" at start, "onFinished" with "" at the end and with the error's text on failure.
 */
class MultiCallback(val kind: Int, val refA: Any?, val refB: Any?) : IFetchResource, AnimListener {
    /** Loads the image given for the resource's key; a key without one gets null. */
    override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
        // The first map whose key equals resource.tag wins, so a duplicated key uses its earliest
        // path.
        @Suppress("UNCHECKED_CAST")
        val path = (refA as List<Map<String, String>>).firstOrNull { it["key"] == resource.tag }?.get("path")
        // An unknown tag, or a matching map without a path, answers null at once without calling
        // Glide.
        if (path == null) {
            result(null)
            return
        }
        Glide.with(refB as Context).asBitmap().load(path).into(BitmapTarget { result(it) })
    }

    override fun onVideoStart() = report("startLoading", "")

    override fun onVideoComplete() = report("onFinished", "")

    /**
     * A null message still shows as text; errorType 2 with no message gives "error 2: null".
     */
    override fun onFailed(errorType: Int, errorMsg: String?) = report("onFinished", "error $errorType: $errorMsg")

    // Listeners may be called from worker threads; the channel is used on the main thread.
    private fun report(method: String, arguments: String) {
        // The channel must be set by the time the post runs, or !! throws on the main thread.
        Handler(Looper.getMainLooper()).post { AnimPlugin.channel!!.invokeMethod(method, arguments, null) }
    }
}
