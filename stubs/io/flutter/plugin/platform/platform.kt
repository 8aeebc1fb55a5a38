// Stand-in for the Flutter embedding's platform-view interfaces (also under the obfuscated names e_2/f_2).
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import io.flutter.plugin.common.MessageCodec

interface PlatformView {
    fun getView(): View?
    fun dispose()
}

abstract class PlatformViewFactory(createArgsCodec: MessageCodec<Any?>?) {
    abstract fun create(context: Context?, viewId: Int, args: Any?): PlatformView
}

typealias e_2 = PlatformView
typealias f_2 = PlatformViewFactory
