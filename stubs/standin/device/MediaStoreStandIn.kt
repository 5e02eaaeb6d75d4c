// Stand-in for the device's media store (Android's MediaStore provider, authority "media"), which a
// run here doesn't have: PictureSelector's gallery lists what it answers. A run or test adds the
// pictures it wants picked (MediaStoreStandIn.pictures += file) and registers the provider, under
// Robolectric with Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY).
// Every query answers those pictures, newest first, a page at a time (its SQL limit and offset),
// and a picture's content Uri opens its file.
package standin.device

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

class MediaStoreStandIn : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        // The page as SQL's "LIMIT n OFFSET m", which is how the picker asks for it.
        val page = queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.lowercase()?.split("offset")
        val limit = page?.first()?.trim()?.toInt() ?: Int.MAX_VALUE
        val offset = page?.getOrNull(1)?.trim()?.toInt() ?: 0
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        val newestFirst = pictures.withIndex().sortedByDescending { it.value.lastModified() }
        newestFirst.drop(offset).take(limit).forEach { (index, file) ->
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            // Columns as asked, "COUNT(*) AS count" answered by its alias.
            cursor.addRow(columns.map { column ->
                when (column.substringAfterLast(' ')) {
                    MediaStore.MediaColumns._ID -> index + 1L
                    MediaStore.MediaColumns.DATA -> file.path
                    MediaStore.MediaColumns.MIME_TYPE -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                    MediaStore.MediaColumns.WIDTH -> bounds.outWidth
                    MediaStore.MediaColumns.HEIGHT -> bounds.outHeight
                    MediaStore.MediaColumns.SIZE -> file.length()
                    MediaStore.MediaColumns.DISPLAY_NAME -> file.name
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> file.parentFile?.name
                    MediaStore.MediaColumns.BUCKET_ID -> file.parent.hashCode().toLong()
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED -> file.lastModified() / 1000
                    MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.ORIENTATION -> 0
                    "count" -> pictures.size
                    else -> null
                }
            })
        }
        return cursor
    }

    /**
     * Selection, its arguments and sort order are ignored, so every query answers all pictures
     * newest first, unlike the real media store, which filters and sorts by them.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        query(uri, projection, null, null)

    /** A picture's bytes, by the id its row gave. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(pictures[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Gives null for every Uri, where the real media store answers an item's MIME type.
     */
    override fun getType(uri: Uri): String? = null

    /**
     * Stores nothing and gives null, where the real media store adds a row and returns its Uri.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    companion object {
        /** The pictures on the device, as a run or test puts them there. */
        @JvmStatic
        val pictures = mutableListOf<File>()
    }
}
