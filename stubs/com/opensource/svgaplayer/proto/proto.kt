// Stand-in for the SVGA player's generated protobuf classes: reads a movie's params (size, fps, frames) and images with Wire's runtime; writing is not supported.
package com.opensource.svgaplayer.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString
import kotlin.reflect.KClass

private fun <T : Any> reader(type: KClass<T>, read: (ProtoReader) -> T) =
    object : ProtoAdapter<T>(FieldEncoding.LENGTH_DELIMITED, type) {
        override fun decode(reader: ProtoReader) = read(reader)
        // Encoding throws here, unlike Wire-generated adapters, which also write messages.
        override fun encodedSize(value: T): Int = throw UnsupportedOperationException("read only")
        override fun encode(writer: ProtoWriter, value: T) = throw UnsupportedOperationException("read only")
        override fun redact(value: T) = value
    }

class MovieParams(val viewBoxWidth: Float, val viewBoxHeight: Float, val fps: Int, val frames: Int) {
    companion object {
        @JvmField
        val ADAPTER = reader(MovieParams::class) { r ->
            var width = 0f
            var height = 0f
            var fps = 0
            var frames = 0
            r.forEachTag { tag ->
                when (tag) {
                    1 -> width = ProtoAdapter.FLOAT.decode(r)
                    2 -> height = ProtoAdapter.FLOAT.decode(r)
                    3 -> fps = ProtoAdapter.INT32.decode(r)
                    4 -> frames = ProtoAdapter.INT32.decode(r)
                    else -> r.readUnknownField(tag)
                }
            }
            MovieParams(width, height, fps, frames)
        }
    }
}

class MovieEntity(val params: MovieParams?, val images: Map<String, ByteString>) {
    companion object {
        private val IMAGES = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.BYTES)

        @JvmField
        val ADAPTER = reader(MovieEntity::class) { r ->
            var params: MovieParams? = null
            val images = LinkedHashMap<String, ByteString>()
            // Sprites, audios and version are skipped here, though the SVGA player's MovieEntity
            // keeps them.
            r.forEachTag { tag ->
                when (tag) {
                    2 -> params = MovieParams.ADAPTER.decode(r)
                    3 -> images.putAll(IMAGES.decode(r))
                    else -> r.readUnknownField(tag)
                }
            }
            MovieEntity(params, images)
        }
    }
}
