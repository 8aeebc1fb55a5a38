/*
 * Adapts a Glide load target so that a caller-supplied lambda receives the decoded Bitmap once
 * loading finishes.
 */
package app.lantalio

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapTarget(val callback: (bitmap: Bitmap) -> Unit) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    /**
     * The transition is ignored; only the bitmap reaches the callback.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback(resource)
    }
}
