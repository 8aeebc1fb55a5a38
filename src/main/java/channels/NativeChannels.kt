/*
 * Static channel slots; vapChannel has no storage of its own and forwards both get and set to
 * AnimPlugin.channel.
 */
package channels

import animplugin.AnimPlugin
import io.flutter.plugin.common.MethodChannel

/** The channels native views report on; [vapChannel] is the one channel [AnimPlugin.channel] holds. */
object NativeChannels {
    @JvmStatic
    var svgaChannel: MethodChannel? = null

    @JvmStatic
    var vapChannel: MethodChannel?
        get() = AnimPlugin.channel
        set(value) { AnimPlugin.channel = value }
}
