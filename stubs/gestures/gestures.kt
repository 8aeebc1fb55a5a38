// Stand-in for Compose's pointer-change helpers (gestures): consuming marks the change consumed.
package gestures

import pointer.LayoutCoordinatesScope

object PointerInputUtils {
    @JvmStatic fun consume(change: LayoutCoordinatesScope) {
        change.consumed = true
    }
}
