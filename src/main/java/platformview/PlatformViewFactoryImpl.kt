/*
 * Builds the platform view for each creation request. The constructor that was used fixes three
 * things: a kind code, the holder object, and the codec that decodes creation arguments. create
 * casts holder back to the type that kind implies, so kind and holder must always be set as a
 * matching pair.
 */
package platformview

import app.input.VideoPlayerRegistry

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

import videoplayer.PlayerViewCodec
import videoplayer.VideoPlayer
import videoplayer.ViewCreationParams

import instances.InstanceManager

import android.content.Context
import android.view.View

import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

import java.util.Objects

import embedded.EmbeddedView

class PlatformViewFactoryImpl: PlatformViewFactory {
    val kind: Int
    val holder: Any

    override fun create(context: Context?, id: Int, args: Any?): PlatformView {
        return when(this.kind) {
            0 -> {
                // Arguments arrive already decoded by the player codec, and a null argument fails
                // here rather than in the registry lookup.
                val params = Objects.requireNonNull<ViewCreationParams>(args as ViewCreationParams?)
                PlatformViewImpl(context, ((this.holder as VideoPlayerRegistry).videoPlayers.get(params.playerId) as VideoPlayer).player)
            }
            1 -> {
                // The identifier arrives as an Int and is widened to Long for the instance lookup,
                // so 7 becomes 7L.
                val identifier = args as Int? ?: throw IllegalStateException("An identifier is required to retrieve a View instance.")
                val instance = (holder as InstanceManager).getInstance(identifier.toLong())
                // An instance that already is a platform view is returned as it is, while a bare
                // View gets wrapped, and anything else throws.
                if (instance is PlatformView) {
                    instance
                } else {
                    if (instance !is View) {
                        throw IllegalStateException("Unable to find a PlatformView or View instance: " + args + ", " + instance)
                    }
                    PlatformViewImpl(instance)
                }
            }
            else -> {
                EmbeddedView(holder as BinaryMessenger, context!!, id, args as Map<String, Any>?)
            }
        }
    }

    public constructor(messenger: BinaryMessenger) : super(StandardMessageCodec.INSTANCE) {
        this.kind = 2
        this.holder = messenger
    }

    public constructor(instanceManager: InstanceManager) : super(StandardMessageCodec.INSTANCE) {
        this.kind = 1
        this.holder = instanceManager
    }

    public constructor(registry: VideoPlayerRegistry) : super(PlayerViewCodec.INSTANCE) {
        this.kind = 0
        this.holder = registry
    }
}
