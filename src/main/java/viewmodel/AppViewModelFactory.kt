/*
 * Holds application-wide ViewModels in one process-long store. create goes through a lazily built
 * provider that uses this object as owner with the Android application factory, so each class gets
 * one instance for as long as the store is kept.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.state.AppContext

object AppViewModelFactory : ViewModelStoreOwner {

    private val store: ViewModelStore = ViewModelStore()

    private val applicationProvider: ViewModelProvider by lazy {
        ViewModelProvider(AppViewModelFactory, ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.application))
    }

    fun <T : ViewModel> create(modelClass: Class<T>): T {
        return applicationProvider.get(modelClass)
    }

    override fun getViewModelStore(): ViewModelStore {
        return store
    }
}
