package com.ixbetor.ixbetor.base

import app.client.ClientManager
import app.client.Navigator
import app.user.resetphone.ResetPhoneViewModel
import app.userinfo.ChangeNameViewModel
import app.userinfo.UserInfoViewModel
import com.library.common.base.BaseApplication
import deleteaccount.DeleteAccountViewModel
import hg.OldPhoneViewModel
import home.HomeViewModel
import network.NetworkModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import teacher.link.TeacherLinkViewModel
import ui.teacher.password.TeacherResetPasswordViewModel
import ui.user.message.MessageViewModel
import userlink.UserLinkViewModel

class AppApplication : BaseApplication() {

    /**
     * The ViewModels of the screens, each built with the API it asks for.
     */
    private val viewModelModule = module {
        viewModel { HomeViewModel(get()) }
        viewModel { MessageViewModel(get()) }
        viewModel { UserInfoViewModel(get()) }
        viewModel { ChangeNameViewModel(get()) }
        viewModel { OldPhoneViewModel(get()) }
        viewModel { ResetPhoneViewModel(get()) }
        viewModel { UserLinkViewModel(get()) }
        viewModel { DeleteAccountViewModel(get(), get()) }
        viewModel { TeacherResetPasswordViewModel(get()) }
        viewModel { TeacherLinkViewModel(get()) }
    }

    override fun getKoinModules(): List<Module> = listOf(NetworkModule.koinModule, viewModelModule)

    override fun onCreate() {
        super.onCreate()
        // Navigation and the session need the Application before the first screen starts.
        Navigator.init(this)
        ClientManager.setupApplication(this)
    }
}
