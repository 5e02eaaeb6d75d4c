package com.ixbetor.ixbetor.base

import app.client.ClientManager
import app.client.Navigator
import app.login.LoginViewModel
import app.login.TeacherLoginViewModel
import app.login.WeChatBindViewModel
import com.library.common.base.BaseApplication
import home.HomeViewModel
import network.NetworkModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ui.aboutus.AboutUsViewModel
import ui.user.message.MessageViewModel

class AppApplication : BaseApplication() {

    /**
     * The ViewModels of the screens, each built with the API it asks for.
     */
    private val viewModelModule = module {
        viewModel { HomeViewModel(get()) }
        viewModel { MessageViewModel(get()) }
        viewModel { LoginViewModel(get()) }
        viewModel { TeacherLoginViewModel(get()) }
        viewModel { WeChatBindViewModel(get()) }
        viewModel { AboutUsViewModel(get()) }
    }

    override fun getKoinModules(): List<Module> = listOf(NetworkModule.koinModule, viewModelModule)

    override fun onCreate() {
        super.onCreate()
        // Navigation and the session need the Application before the first screen starts.
        Navigator.init(this)
        ClientManager.setupApplication(this)
    }
}
