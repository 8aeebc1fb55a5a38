// Stand-in for the video player plug-in's player holder, view-creation params and codec.
package videoplayer

import io.flutter.plugin.common.StandardMessageCodec
import media.Player

class VideoPlayer(val player: Player)

class ViewCreationParams(val playerId: Long)

class PlayerViewCodec : StandardMessageCodec() {
    companion object {
        @JvmField val INSTANCE = PlayerViewCodec()
    }
}
