/*
 * Global cache root for unpacked movies; cacheFile joins a key onto dir, which stays null until
 * SvgaParser sets it.
 */
package app.svga

import java.io.File

/** Where unzipped SVGA files are kept, one directory per cache key. */
object SvgaCache {
    /** Set by [SvgaParser] from its context's cache directory. */
    @JvmStatic
    var dir: File? = null

    /** True while a zip is being unpacked. */
    @JvmStatic
    @Volatile
    var unzipping = false

    @JvmStatic
    fun cacheFile(key: String) = File(dir, key)
}
