/*
 * Creates a StringKey from a given name.
 */
package typekey

object TypeKeyFactory {
  fun create(name: String) = StringKey(name)
}
