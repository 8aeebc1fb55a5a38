/*
 * Sends image_downloader_saver channel calls through Host and reads the rows that
 * MediaStoreProvider holds. saveImage with location "gallery" goes to images under Pictures, and
 * with "files" to downloads under Download. checkImage finds a name only in the location it is
 * given and looks in images when none is given. Empty names and null bytes give false without
 * adding rows, and unknown methods answer notImplemented.
 */
package imagesaver

import com.selletix.app.Host
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageSaverPluginTest {
    private val host = Host()

    private fun call(method: String, vararg args: Pair<String, Any?>) =
        host.call("image_downloader_saver", method, mapOf(*args)).toString()

    @Test
    fun savesAndChecksImagesThroughTheMediaStore() {
        assertEquals("success true", call("saveImage", "bytes" to byteArrayOf(1, 2), "name" to "a.jpg", "location" to "gallery"))
        assertEquals("success true", call("saveImage", "bytes" to byteArrayOf(3), "name" to "b.jpg", "location" to "files"))
        // The rows are in insertion order, so a is the gallery save and b the files save.
        val (a, b) = host.store.rows.entries.toList()
        assertEquals("/external/images/media/1 Pictures", "${a.key.path} ${a.value.getAsString("relative_path")}")
        assertEquals("/external/downloads/2 Download", "${b.key.path} ${b.value.getAsString("relative_path")}")
        assertArrayEquals(byteArrayOf(1, 2), host.activity.contentResolver.openInputStream(a.key)!!.use { it.readBytes() })

        assertEquals("success true", call("checkImage", "name" to "a.jpg"))
        assertEquals("success true", call("checkImage", "name" to "b.jpg", "location" to "files"))
        // b.jpg is in downloads, so a check without a location does not find it.
        assertEquals("success false", call("checkImage", "name" to "b.jpg"))
        assertEquals("success false", call("checkImage", "name" to "c.jpg", "location" to "files"))
        assertEquals("success false", call("checkImage", "name" to ""))
        assertEquals("success false", call("saveImage", "bytes" to null, "name" to "d.jpg"))
        assertEquals("success false", call("saveImage", "bytes" to byteArrayOf(4), "name" to ""))
        // The failed calls above added no row.
        assertEquals(2, host.store.rows.size)
        assertEquals("notImplemented null", call("deleteImage", "name" to "a.jpg"))
    }
}
