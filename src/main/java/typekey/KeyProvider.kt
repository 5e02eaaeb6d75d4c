/*
 * Declares a key that exposes its identity as a string value.
 */
package typekey

interface KeyProvider {
  val value: String
}
