/*
 * Pairs a nullable version and cache string, each read only through its getter.
 */
package app.auth

public data class Setting (
        private val version :String?,private var cache: String?
){
    public fun getCache(): String? {
        return cache
    }

    public fun getVersion():String?{
        return version
    }
}
