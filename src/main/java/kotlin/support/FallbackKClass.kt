/*
 * Wraps a Java class for use without Kotlin reflection: equality and hashing compare only the Java
 * class, ignoring moduleName, and reading members throws UnsupportedOperationException.
 */
package kotlin.support

internal class FallbackKClass(val jClass: Class<*>, val moduleName: String) : ClassHolder {

    override val javaClass: Class<*>
        get() = jClass

    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw UnsupportedOperationException("Kotlin reflection is not available")

    override fun equals(other: Any?): Boolean {
        return other is FallbackKClass && javaClass == other.javaClass
    }

    override fun hashCode() = javaClass.hashCode()

    override fun toString() =
        jClass.toString() + " (Kotlin reflection is not available)"
}
