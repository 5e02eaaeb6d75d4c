/*
 * A caller takes an Editor from edit, writes to the tmp paths it hands out, then calls snapshot to
 * commit or abort to drop the writes; either call frees the key for the next editor. entries,
 * editing and size are shared by every method and guarded by the instance lock. get only hands out
 * paths, so nothing is held open.
 */
package disk.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/**
 * Keeps entries of valueCount files each ("<key>.<index>") in directory. An editor writes
 * "<key>.<index>.tmp" files, which replace the entry's files when it commits. Once the total
 * size passes maxSize the least recently used entries are deleted. A directory written under
 * another appVersion is cleared at start.
 */
class DiskLruCache(
  private val fileSystem: FileSystem,
  private val directory: Path,
  @Suppress("UNUSED_PARAMETER") dispatcher: CoroutineDispatcher,
  private val maxSize: Long,
  appVersion: Int,
  private val valueCount: Int,
) {
  // Entry sizes by key, least recently used first.
  private val entries = LinkedHashMap<String, Long>(16, 0.75f, true)
  /**
   * Keys that have an open Editor. When add fails, edit refuses a second editor, and eviction
   * passes over these keys.
   */
  private val editing = HashSet<String>()
  /**
   * The sum of the sizes held in entries, kept in step by init, commit, eviction and evictAll.
   */
  private var size = 0L

  init {
    val version = directory / VERSION
    // The directory is created first, so the exists and list calls below work on a fresh
    // directory.
    fileSystem.createDirectories(directory)
    // Only keys with every index present are loaded. With valueCount 2, the files a.0, a.1 and
    // a.0.tmp give key a, while b.0 alone gives nothing. The version file counts as key version
    // and is dropped because version.0 does not exist.
    if (fileSystem.exists(version) && fileSystem.read(version) { readUtf8() } == "$appVersion") {
      fileSystem.list(directory).map { it.name.substringBefore('.') }.distinct()
        .filter { key -> (0 until valueCount).all { fileSystem.exists(file(key, it)) } }
        .forEach { key -> entrySize(key).let { entries[key] = it; size += it } }
    } else {
      // A missing or different version wipes every entry file before the new version is written.
      evictAll()
      fileSystem.write(version) { writeUtf8("$appVersion") }
    }
  }

  @Synchronized
  fun size(): Long = size

  /** Null when the key has no committed entry. */
  @Synchronized
  fun get(key: String): Snapshot? = if (entries[key] == null) null else Snapshot(key)

  /** Null while another editor is open for the key. */
  @Synchronized
  fun edit(key: String): Editor? = if (editing.add(key)) Editor(key) else null

  @Synchronized
  fun evictAll() {
    // Every file except the version file is deleted, tmp files included.
    fileSystem.list(directory).filter { it.name != VERSION }.forEach { fileSystem.delete(it) }
    entries.clear()
    size = 0
  }

  private fun file(key: String, index: Int) = directory / "$key.$index"

  private fun tmp(key: String, index: Int) = directory / "$key.$index.tmp"

  /**
   * Sums the entry's committed files; a file whose metadata reports no size counts as 0.
   */
  private fun entrySize(key: String) = (0 until valueCount).sumOf { fileSystem.metadata(file(key, it)).size ?: 0L }

  @Synchronized
  private fun commit(key: String) {
    // The key is released first, so an entry larger than maxSize can be evicted in this same call,
    // and snapshot then returns null.
    editing.remove(key)
    for (index in 0 until valueCount) {
      // A tmp file replaces the committed one. An index that was never written keeps its old file
      // or gets an empty one, so every index exists for entrySize and for the check at start.
      if (fileSystem.exists(tmp(key, index))) fileSystem.atomicMove(tmp(key, index), file(key, index))
      else if (!fileSystem.exists(file(key, index))) fileSystem.write(file(key, index)) {}
    }
    val entrySize = entrySize(key)
    // Adds only the size change. An entry growing from 30 to 50 bytes adds 20, and a new key, for
    // which put returns null, adds all 50.
    size += entrySize - (entries.put(key, entrySize) ?: 0L)
    // The map is in access order, so iteration starts at the least recently used key; get counts
    // as a use because it reads entries[key].
    val lru = entries.entries.iterator()
    while (size > maxSize && lru.hasNext()) {
      val (oldest, oldestSize) = lru.next()
      // Keys with an open editor are skipped, so the loop can end with the size still above
      // maxSize.
      if (oldest in editing) continue
      (0 until valueCount).forEach { fileSystem.delete(file(oldest, it)) }
      size -= oldestSize
      lru.remove()
    }
  }

  @Synchronized
  private fun abort(key: String) {
    (0 until valueCount).forEach { fileSystem.delete(tmp(key, it)) }
    // Only the tmp files are deleted; the committed files and the entry's recorded size stay as
    // they were.
    editing.remove(key)
  }

  inner class Snapshot(private val key: String) : AutoCloseable {
    fun file(index: Int): Path = file(key, index)

    /** Closes this snapshot and opens an editor for its entry. */
    fun edit(): Editor? {
      close()
      // Here edit(key) is the cache's own method, so this returns null while another editor holds
      // the key.
      return edit(key)
    }

    /**
     * Nothing is held open, so closing has no effect.
     */
    override fun close() = Unit
  }

  inner class Editor(private val key: String) {
    /**
     * Writes go to the tmp path, which get never returns, so readers see the old files until
     * commit.
     */
    fun file(index: Int): Path = tmp(key, index)

    fun abort() = abort(key)

    /** Commits the written files and returns a snapshot of the entry. */
    fun snapshot(): Snapshot? {
      commit(key)
      return get(key)
    }
  }

  /**
   * The version file's name has no dot, so at start it becomes key version, which never has a
   * version.0 file.
   */
  private companion object {
    const val VERSION = "version"
  }
}
