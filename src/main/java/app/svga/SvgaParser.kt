/*
 * Turns a URL into a prepared SVGA movie. decodeFromUrl hashes the URL text into a cache key and
 * starts the download through SvgaLoader, with one CallbackLambda for success and one for failure.
 * The companion helpers do the steps: reading a stream, inflating zlib data, unpacking a zip into
 * the key's cache directory, and loadFromCache, which decodes movie.binary into a SharedElement
 * and prepares it. Every outcome reaches the ParseCallback through decodeStream or reportError,
 * which post to the main looper.
 */
package app.svga

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import callback.ParseCallback
import com.opensource.svgaplayer.proto.MovieEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.math.BigInteger
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.Inflater
import java.util.zip.ZipInputStream

/**
 * Downloads an SVGA file and decodes it into a [SharedElement]; results reach the callback on the
 * main thread.
 */
class SvgaParser(context: Context?) {
    /**
     * Keeping the application context means a passed Activity is not held by the parser; a context
     * whose applicationContext is null is kept as given.
     */
    val context: Context? = context?.applicationContext ?: context
    val loader = SvgaLoader()

    init {
        // Every parser built with a context resets the shared SvgaCache.dir to <cacheDir>/svga; a
        // null context leaves the earlier value.
        this.context?.let { SvgaCache.dir = File(it.cacheDir, "svga") }
    }

    /** Starts the download of [url]; the returned function stops it. */
    fun decodeFromUrl(url: URL, callback: ParseCallback?): () -> Unit {
        val name = url.toString()
        // BigInteger(1, ...) reads the 16-byte digest as positive and toString(16) drops leading
        // zeros, so a digest starting with byte 0x0A gives a key starting with "a" and only 31
        // characters long.
        val cacheKey = BigInteger(1, MessageDigest.getInstance("MD5").digest(name.toByteArray())).toString(16)
        // The failure callback gets the URL itself instead of the cache key.
        return loader.resume(url, CallbackLambda(this, cacheKey, callback, name), CallbackLambda(this, url, callback, name))
    }

    companion object {
        private const val TAG = "SvgaParser"

        /** Runs downloads and decoding. */
        @JvmStatic
        val executor: ExecutorService = Executors.newCachedThreadPool()

        /** The whole stream, or null when it cannot be read. */
        @JvmStatic
        fun readAsBytes(parser: SvgaParser, stream: InputStream): ByteArray? = try {
            // Reads to the end of the stream without closing it; the caller still owns the stream.
            stream.readBytes()
        } catch (e: Exception) {
            Log.e(TAG, "readAsBytes failed", e)
            null
        }

        /** The zlib-inflated bytes, or null when they are not a complete zlib stream. */
        @JvmStatic
        fun inflate(parser: SvgaParser, bytes: ByteArray): ByteArray? {
            val inflater = Inflater()
            try {
                inflater.setInput(bytes)
                val out = ByteArrayOutputStream()
                val buffer = ByteArray(4096)
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    // Zero output while the inflater wants more input or a preset dictionary means
                    // the data ended early or cannot be inflated alone; returning null keeps the
                    // loop from repeating forever.
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) return null
                    out.write(buffer, 0, count)
                }
                return out.toByteArray()
            } catch (e: Exception) {
                Log.e(TAG, "inflate failed", e)
                return null
            } finally {
                // end releases the inflater's native memory on every path, including the early
                // null returns.
                inflater.end()
            }
        }

        /** Unpacks a zip into the cache directory of [cacheKey]; a failed unzip leaves no directory behind. */
        @JvmStatic
        fun unzip(parser: SvgaParser, stream: InputStream, cacheKey: String) {
            val dir = SvgaCache.cacheFile(cacheKey)
            dir.mkdirs()
            try {
                ZipInputStream(stream).use { zip ->
                    while (true) {
                        val entry = zip.nextEntry ?: break
                        val target = File(dir, entry.name)
                        if (entry.isDirectory) {
                            target.mkdirs()
                        } else {
                            // Entry names may contain subdirectories that have no entry of their
                            // own, so parents are made before each file.
                            target.parentFile?.mkdirs()
                            target.outputStream().use { zip.copyTo(it) }
                        }
                    }
                }
            } catch (e: Exception) {
                // Removing the partial directory and rethrowing lets the caller see the failure
                // without a half-written cache for this key.
                dir.deleteRecursively()
                throw e
            }
        }

        /** Decodes the movie unzipped under [cacheKey] (its `movie.binary` protobuf). */
        @JvmStatic
        fun loadFromCache(parser: SvgaParser, cacheKey: String, listener: ParseCallback?, name: String) {
            try {
                val dir = SvgaCache.cacheFile(cacheKey)
                // A missing or undecodable movie.binary throws here and ends in reportError.
                val entity = MovieEntity.ADAPTER.decode(File(dir, "movie.binary").readBytes())
                val movie = SharedElement(entity, dir)
                movie.prepare { decodeStream(movie, listener, name) }
            } catch (e: Exception) {
                reportError(e, listener, name)
            }
        }

        /** Hands the prepared movie to [listener] on the main thread. */
        @JvmStatic
        fun decodeStream(movie: SharedElement, listener: ParseCallback?, name: String) {
            Log.i(TAG, "decoded $name")
            Handler(Looper.getMainLooper()).post { listener?.onComplete(movie) }
        }

        /** Hands [error] to [listener] on the main thread. */
        @JvmStatic
        fun reportError(error: Exception, listener: ParseCallback?, url: String) {
            Log.e(TAG, "failed to parse $url", error)
            Handler(Looper.getMainLooper()).post { listener?.onError(error) }
        }
    }
}
