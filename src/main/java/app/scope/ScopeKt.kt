package app.scope

class ScopeKt {
    // Every accessor here throws when called.
    companion object {
        @JvmStatic
        val ScopeKt.component: Function1<*, *>
            get() = throw NullPointerException()

        @JvmStatic
        val ScopeKt.navigator: wi.a_2
            get() = throw NullPointerException()

        @JvmStatic
        fun ScopeKt.bindScope(scope: gj.a_2) {
            throw NullPointerException()
        }
    }
}
