/*
 * Wraps a decoded MovieEntity with its view-box size, frame rate and frame count, each 0 when the
 * entity has no params, and fills images by decoding every image entry on the calling thread
 * before handing off to DispatchLambda.
 */
package app.svga

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.runtime.lambdas.DispatchLambda
import com.opensource.svgaplayer.proto.MovieEntity
import java.io.File

/** A decoded SVGA movie: its size, frame count, frame rate and images. */
class SharedElement(val entity: MovieEntity, val cacheDir: File) {
    val width = entity.params?.viewBoxWidth ?: 0f
    val height = entity.params?.viewBoxHeight ?: 0f
    val fps = entity.params?.fps ?: 0
    val frames = entity.params?.frames ?: 0
    val images = HashMap<String, Bitmap>()

    /** Run once the movie is prepared. */
    var mCallback: Function0<Any?>? = null

    /** Decodes the movie's images, then runs [callback]. */
    fun prepare(callback: Function0<Any?>) {
        mCallback = callback
        for ((key, bytes) in entity.images) {
            // Bytes that BitmapFactory cannot decode give null, and that key is then left out of
            // images.
            BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size)?.let { images[key] = it }
        }
        DispatchLambda(this, 9).invoke()
    }
}

typealias CallbackHolder = SharedElement
