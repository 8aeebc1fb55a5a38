/*
 * Process-wide slot for the VAP method channel; null until something assigns it.
 */
package animplugin

import io.flutter.plugin.common.MethodChannel

/** Holds the channel animation views report on (set by MainActivity as NativeChannels.vapChannel). */
object AnimPlugin {
    @JvmStatic
    var channel: MethodChannel? = null
}
