/*
 * Groups the shared Koin definitions under a nested object. Common.module() builds a new module on
 * each call, and that module holds one StatusViewModel single.
 */
package config

import app.status.StatusViewModel
import org.koin.dsl.module

/**
 * Koin modules every app shares; BaseApplication starts Koin with these first.
 */
object AppModules {
    object Common {
        // One system-bar state for all screens: pages push to it, activities collect it.
        fun module() = module {
            single { StatusViewModel() }
        }
    }
}
