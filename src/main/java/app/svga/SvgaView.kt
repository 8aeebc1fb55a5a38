/*
 * Holds the current movie and redraws when it changes; the size and timing getters read through to
 * it and give 0 with no movie.
 */
package app.svga

import android.content.Context
import android.view.View

/** Shows a decoded SVGA movie; drawing its frames is left to a renderer. */
class SvgaView(context: Context) : View(context) {
    var movie: SharedElement? = null
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    val movieWidth get() = movie?.width ?: 0f
    val movieHeight get() = movie?.height ?: 0f
    val frames get() = movie?.frames ?: 0
    val fps get() = movie?.fps ?: 0
}
