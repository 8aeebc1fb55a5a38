// Stand-in for Glide's request chain: decodes a file path or URL with BitmapFactory, at once, and hands the bitmap to the target.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.request.target.CustomTarget
import java.net.URL

object Glide {
    @JvmStatic
    fun with(context: Context) = RequestManager(context)
}

class RequestManager(context: Context) {
    fun asBitmap() = RequestBuilder()
}

class RequestBuilder {
    var model: String? = null

    fun load(model: String?) = apply { this.model = model }

    /**
     * Decodes on the calling thread before returning, unlike Glide, which loads off the main
     * thread.
     */
    fun into(target: CustomTarget<Bitmap>): CustomTarget<Bitmap> {
        val src = model
        val bitmap = try {
            if (src != null && "://" in src) URL(src).openStream().use(BitmapFactory::decodeStream) else BitmapFactory.decodeFile(src)
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) target.onResourceReady(bitmap, null) else target.onLoadFailed(null)
        return target
    }
}
