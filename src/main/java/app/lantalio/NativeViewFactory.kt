/*
 * Builds Flutter platform views for the registered view types, chosen by factoryType: type 0
 * creates a transparent SvgaView, tells Dart through svgaChannel that loading started, and decodes
 * an animation from the params' url; any other type passes the params to PlatformViewImpl.
 */
package app.lantalio

import android.content.Context
import app.svga.SvgaParser
import app.svga.SvgaView
import callbacks.SvgaCallback
import channels.NativeChannels
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import platformview.PlatformViewImpl
import java.net.URL

class NativeViewFactory(
    codec: StandardMessageCodec,
    val factoryType: Int
) : PlatformViewFactory(codec) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        val params = args as Map<*, *>?
        when (factoryType) {
            0 -> {
                // svgaChannel must already be set, as configureFlutterEngine in MainActivity does,
                // or the !! throws.
                NativeChannels.svgaChannel!!.invokeMethod("startLoading", "", null)
                val platformView = PlatformViewImpl()
                platformView.view = context?.let { SvgaView(it) }
                platformView.view!!.setBackgroundColor(0)
                params!!

                try {
                    // A missing url key is templated as the text null, for which the URL
                    // constructor throws MalformedURLException, reported to Dart below.
                    SvgaParser(context).decodeFromUrl(
                        URL("${params["url"]}"),
                        SvgaCallback(24, params, platformView)
                    )
                } catch (e: Exception) {
                    // The view is still returned after a failure, so Flutter always receives a
                    // PlatformView.
                    NativeChannels.svgaChannel!!.invokeMethod(
                        "onFinished", "$e", null
                    )
                }
                return platformView
            }
            else -> {
                return PlatformViewImpl(context, params as Map<String, Any?>?)
            }
        }
    }
}
