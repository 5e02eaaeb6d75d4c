/*
 * Declares, through the companion with @JvmStatic, extension members on ScopeKt: a component
 * function, a navigator value and bindScope, which takes a Koin Scope.
 */
package app.scope

class ScopeKt {
    // Every accessor here throws when called.
    companion object {
        @JvmStatic
        val ScopeKt.component: Function1<*, *>
            get() = throw NullPointerException()

        @JvmStatic
        val ScopeKt.navigator: Any
            get() = throw NullPointerException()

        @JvmStatic
        fun ScopeKt.bindScope(scope: org.koin.core.scope.Scope) {
            throw NullPointerException()
        }
    }
}
