/*
 * Empty singleton object; it declares no members or state.
 */
package kotlin.support

object StringCompanionObject
