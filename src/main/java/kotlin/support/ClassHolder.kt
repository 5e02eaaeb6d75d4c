package kotlin.support

import reflect.DeclarationContainer

/**
 * A declaration container that also exposes its backing Java class.
 */
interface ClassHolder : DeclarationContainer {
    val javaClass: Class<*>
}
