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
            val parser = loader
            val inputStream = stream
            val readAsBytes = SvgaParser.readAsBytes(parser, inputStream)
            val groupBounds = readAsBytes
            if (groupBounds != null) {
                // Only input longer than four bytes whose first four bytes match this fixed
                // signature is unzipped into the cache. Anything else, including input of four
                // bytes or fewer, is inflated and decoded as a MovieEntity.
                if (groupBounds.size > 4 && groupBounds[0] == 80.toByte() && groupBounds[1] == 75.toByte() && groupBounds[2] == 3.toByte() && groupBounds[3] == 4.toByte()) {
                    // The lock is entered when the cache file is missing or an unzip is in
                    // progress, so a reader waits for a running unzip. The existence check is
                    // repeated inside the lock so a key is unzipped once.
                    if (!SvgaCache.cacheFile(cacheKey).exists() || SvgaCache.unzipping) {
                        synchronized(SvgaCache) {
                            if (!SvgaCache.cacheFile(cacheKey).exists()) {
                                SvgaCache.unzipping = true
                                ByteArrayInputStream(groupBounds).use { bis ->
                                    SvgaParser.unzip(loader, bis, cacheKey)
                                    SvgaCache.unzipping = false
                                }
                            }
                        }
                    }
                    // Reached both after a fresh unzip and when the cache already existed.
                    SvgaParser.loadFromCache(loader, cacheKey, listener, name)
                } else {
                    val parser2 = loader
                    val transform = SvgaParser.inflate(parser2, groupBounds)
                    val reader = transform
                    if (reader != null) {
                        val readFrom = MovieEntity.ADAPTER.decode(reader)
                        val entity = SharedElement(readFrom, File(cacheKey))
                        entity.prepare(SwitchedAction(9, entity, this))
                    } else {
                        val error = Exception("inflate(bytes) cause exception")
                        val url = name
                        SvgaParser.reportError(error, listener, url)
                    }
                }
            } else {
                // A null from readAsBytes is reported to the listener as an error instead of being
                // thrown.
                val error2 = Exception("readAsBytes(inputStream) cause exception")
                val listener2 = listener
                val url2 = name
                SvgaParser.reportError(error2, listener2, url2)
            }
        } catch (error3: Exception) {
            val url3 = name
            SvgaParser.reportError(error3, listener, url3)
        } finally {
            // The stream is closed only when this task was told it owns it.
            if (closeStream) {
                stream.close()
            }
        }
    }
}
