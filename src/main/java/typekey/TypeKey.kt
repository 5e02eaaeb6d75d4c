/*
 * Keys a class by its full name, and equality and hashing use only that name. Two keys for the
 * same class are equal, and toString prints the name in quotes.
 */
package typekey

import kotlin.reflect.KClass
import org.koin.ext.getFullName

class TypeKey(val type: KClass<*>) : KeyProvider {
  /**
   * Computed once at construction and reused on every read.
   */
  private val typeName = type.getFullName()

  override val value: String get() = typeName

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || TypeKey::class != other::class) return false
    other as TypeKey
    if (value != other.value) return false
    return true
  }

  override fun hashCode() = value.hashCode()
  override fun toString() = "q:'$value'"
}
