/*
 * Declaration container that also exposes its backing Java class.
 */
package kotlin.support

import kotlin.reflect.KDeclarationContainer

interface ClassHolder : KDeclarationContainer {
    val javaClass: Class<*>
}
