/*
 * Player lookup by long id; LongSparseArray.get returns null for an id never put.
 */
package app.input

import android.util.LongSparseArray
import videoplayer.VideoPlayer

/** The video players the Dart side created, by player id. */
class VideoPlayerRegistry {
    val videoPlayers = LongSparseArray<VideoPlayer>()
}
