/*
 * Defines a disk cache contract. get returns a committed entry as a snapshot of its two paths, and
 * openEditor starts a write. An editor's openSnapshot commits the write and returns a readable
 * snapshot, whose own openEditor starts the next edit.
 */
package disk.cache

import okio.Closeable
import okio.FileSystem
import okio.Path

/**
 * A disk cache of entries that each hold a metadata file and a data file, looked up by a raw key.
 */
interface CacheEntry {
  val size: Long
  val fileSystem: FileSystem

  fun get(rawKey: String): Snapshot?
  fun openEditor(rawKey: String): Editor?
  fun clear()

  /** A committed entry, read through its files until closed. */
  interface Snapshot : Closeable {
    val data: Path
    val metadata: Path
    fun openEditor(): Editor?
  }

  /** An entry being written: abort drops the writes, openSnapshot commits them. */
  interface Editor {
    val data: Path
    val metadata: Path
    fun abort()
    fun openSnapshot(): Snapshot?
  }
}
