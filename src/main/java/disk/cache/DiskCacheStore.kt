/*
 * Wraps a DiskLruCache as a CacheEntry store in which each entry holds a metadata file and a data
 * file. Raw keys are hashed before they reach the cache. The private snapshot and editor wrappers
 * map slot 0 to metadata and slot 1 to data. A snapshot can open an editor, and an editor can hand
 * back a snapshot, so callers move between reading and writing the same entry.
 */
package disk.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCacheStore(
  val maxSize: Long,
  val directory: Path,
  override val fileSystem: FileSystem,
  dispatcher: CoroutineDispatcher,
) : CacheEntry {
  // App version 1, two files per entry: metadata (0) and data (1).
  private val cache: DiskLruCache = DiskLruCache(fileSystem, directory, dispatcher, maxSize, 1, 2)

  override val size get() = cache.size()

  override fun openEditor(rawKey: String): CacheEntry.Editor? =
    cache.edit(key(rawKey))?.let { edit -> DiskEditor(edit) }

  override fun clear() {
    cache.evictAll()
  }

  /**
   * Hashing gives a 32-character lowercase hex key whatever the raw key's length or characters,
   * and equal raw keys always reach the same entry.
   */
  private fun key(rawKey: String): String = rawKey.encodeUtf8().md5().hex()

  override fun get(rawKey: String): CacheEntry.Snapshot? =
    cache.get(key(rawKey))?.let { snapshot -> DiskSnapshot(snapshot) }

  private class DiskSnapshot(private val snapshot: DiskLruCache.Snapshot) : CacheEntry.Snapshot {
    override val data: Path
      get() = snapshot.file(1)

    override val metadata: Path
      get() = snapshot.file(0)

    /**
     * Returns null when the underlying snapshot gives no editor.
     */
    override fun openEditor(): DiskEditor? = snapshot.edit()?.let { editor -> DiskEditor(editor) }

    override fun close() {
      snapshot.close()
    }
  }

  private class DiskEditor(private val editor: DiskLruCache.Editor) : CacheEntry.Editor {
    override val data: Path
      get() = editor.file(1)

    override val metadata: Path
      get() = editor.file(0)

    override fun abort() {
      editor.abort()
    }

    override fun openSnapshot(): DiskSnapshot? =
      editor.snapshot()?.let { snapshot -> DiskSnapshot(snapshot) }
  }

  companion object
}
