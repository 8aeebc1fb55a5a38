/*
 * Decodes an SVGA payload from a stream on a worker thread and routes the outcome to the parser's
 * cache loader, to entity preparation, or to its error reporter. Archive payloads are unzipped
 * once into the cache under a lock; others are inflated and decoded as a MovieEntity.
 */
package app.svga

import callback.ParseCallback
import com.opensource.svgaplayer.proto.MovieEntity
import app.dispatch.SwitchedAction
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream

class StreamDecodeTask(
    val loader: SvgaParser,
    val stream: InputStream,
    val cacheKey: String,
    val listener: ParseCallback?,
    val name: String,
    val closeStream: Boolean
) : Runnable {
    override fun run() {
        try {
            val bytes = SvgaParser.readAsBytes(loader, stream)
            if (bytes != null) {
                // Only payloads longer than four bytes that start with this exact signature take
                // the unzip path.
                if (bytes.size > 4 && bytes[0] == 80.toByte() && bytes[1] == 75.toByte() && bytes[2] == 3.toByte() && bytes[3] == 4.toByte()) {
                    if (!SvgaCache.cacheFile(cacheKey).exists() || SvgaCache.unzipping) {
                        // Existence is checked again inside the lock, so two tasks with the same
                        // key unzip only once.
                        synchronized(SvgaCache) {
                            if (!SvgaCache.cacheFile(cacheKey).exists()) {
                                SvgaCache.unzipping = true
                                ByteArrayInputStream(bytes).use { bis ->
                                    SvgaParser.unzip(loader, bis, cacheKey)
                                    SvgaCache.unzipping = false
                                }
                            }
                        }
                    }
                    SvgaParser.loadFromCache(loader, cacheKey, listener, name)
                } else {
                    val inflated = SvgaParser.inflate(loader, bytes)
                    if (inflated != null) {
                        // The cache key becomes the entity's file, and preparation receives an
                        // action holding the entity and this task.
                        val entity = SharedElement(MovieEntity.ADAPTER.decode(inflated), File(cacheKey))
                        entity.prepare(SwitchedAction(9, entity, this))
                    } else {
                        SvgaParser.reportError(Exception("inflate(bytes) cause exception"), listener, name)
                    }
                }
            } else {
                SvgaParser.reportError(Exception("readAsBytes(inputStream) cause exception"), listener, name)
            }
        } catch (error: Exception) {
            SvgaParser.reportError(error, listener, name)
        } finally {
            // Closed only when asked, since a caller that keeps ownership passes false.
            if (closeStream) {
                stream.close()
            }
        }
    }
}
