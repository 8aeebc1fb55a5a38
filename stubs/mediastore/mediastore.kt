// Stand-in for the device's media store (authority "media"): keeps inserted rows and their bytes, answers queries.
package mediastore

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

class MediaStoreProvider : ContentProvider() {
    /** Inserted rows by their item uri (the collection uri plus an id). */
    val rows = LinkedHashMap<Uri, ContentValues>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, rows.size + 1L).also { rows[it] = ContentValues(values ?: ContentValues()) }

    /** Rows of the collection [uri] whose columns equal the args of a `col = ? AND ...` selection. */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Understands only `col = ?` terms joined by AND and ignores sortOrder; the platform media
        // store takes any SQL selection.
        val cols = selection?.split(Regex("(?i) and "))?.map { it.substringBefore('=').trim() } ?: emptyList()
        val names = projection ?: arrayOf("_display_name")
        val cursor = MatrixCursor(names)
        for ((item, v) in rows) {
            if (item.path!!.substringBeforeLast('/') == uri.path && cols.withIndex().all { (i, c) -> v.getAsString(c) == selectionArgs?.getOrNull(i) }) {
                cursor.addRow(names.map { v.get(it) })
            }
        }
        return cursor
    }

    /** The bytes of an inserted row, kept in a file under the cache folder. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        if (uri !in rows) throw java.io.FileNotFoundException("$uri")
        val file = File(context!!.cacheDir, "media" + uri.path).apply { parentFile!!.mkdirs() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = rows[uri]?.getAsString("mime_type")

    /**
     * Changes nothing, as delete below does; the platform media store updates matching rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
}
