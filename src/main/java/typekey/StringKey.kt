/*
 * Wraps a name as a KeyProvider; as a data class, equality and hashing follow the name.
 */
package typekey

/**
 * A key made from a plain name; the name is its value.
 */
data class StringKey(override val value: String) : KeyProvider {
  override fun toString() = value
}
