/*
 * Forwards a parse outcome to the SVGA view and to Dart over the SVGA channel.
 */
package callbacks

import app.svga.SharedElement
import app.svga.SvgaView
import callback.ParseCallback
import channels.NativeChannels
import platformview.PlatformViewImpl

/**
 * Parse callback of an SVGA platform view (kind 24): puts the movie into the view and reports
 * "onFinished" on the SVGA channel, with "" on success and the error's text on failure.
 */
class SvgaCallback(val kind: Int, val params: Map<*, *>, val platformView: PlatformViewImpl) : ParseCallback {
    override fun onComplete(movie: SharedElement) {
        (platformView.view as SvgaView?)?.movie = movie
        // svgaChannel must be set before any parse finishes, or !! throws.
        NativeChannels.svgaChannel!!.invokeMethod("onFinished", "", null)
    }

    override fun onError(error: Exception) {
        // The text is the exception's toString, for example "java.io.IOException: timeout".
        NativeChannels.svgaChannel!!.invokeMethod("onFinished", "$error", null)
    }
}
