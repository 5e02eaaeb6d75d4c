package kotlin.support

import kotlin.reflect.KDeclarationContainer as DeclarationContainer

/**
 * A declaration container that also exposes its backing Java class.
 */
interface ClassHolder : DeclarationContainer {
    val javaClass: Class<*>
}
