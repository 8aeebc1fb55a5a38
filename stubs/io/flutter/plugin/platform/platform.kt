// Stand-in for the Flutter embedding's platform-view interfaces.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.MessageCodec

interface PlatformView {
    fun getView(): View?
    fun dispose()
}

/**
 * Unlike Flutter's factory, discards the codec.
 */
abstract class PlatformViewFactory(createArgsCodec: MessageCodec<Any?>?) {
    abstract fun create(context: Context?, viewId: Int, args: Any?): PlatformView
}
