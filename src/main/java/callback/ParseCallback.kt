/*
 * The two outcomes of a parse: a prepared movie or the exception.
 */
package callback

import app.svga.SharedElement

/** Told the outcome of an SVGA parse, on the main thread. */
interface ParseCallback {
    fun onComplete(movie: SharedElement)
    fun onError(error: Exception)
}
