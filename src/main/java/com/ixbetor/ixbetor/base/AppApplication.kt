package com.ixbetor.ixbetor.base

import app.client.ClientManager
import app.client.LocationManager
import app.client.Navigator
import app.zenrezo.ZenreZoViewModel
import com.library.common.base.BaseApplication
import course.TeacherCourseDetailViewModel
import home.HomeViewModel
import network.NetworkModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import scan.ScanCodeViewModel
import teacher.finish.TeacherFinishClassViewModel
import teacher.pickuprecord.PickUpRecordViewModel
import teacher.punch.TeacherPunchViewModel
import torvotor.TorvoTorViewModel
import ui.user.message.MessageViewModel

class AppApplication : BaseApplication() {

    /**
     * The ViewModels of the screens, each built with the API it asks for.
     */
    private val viewModelModule = module {
        viewModel { HomeViewModel(get()) }
        viewModel { MessageViewModel(get()) }
        viewModel { ZenreZoViewModel(get()) }
        viewModel { ui.pickuprecord.PickUpRecordViewModel(get()) }
        viewModel { ScanCodeViewModel(get()) }
        viewModel { PickUpRecordViewModel(get()) }
        viewModel { TeacherCourseDetailViewModel(get()) }
        viewModel { TeacherPunchViewModel(get()) }
        viewModel { TorvoTorViewModel(get()) }
        viewModel { TeacherFinishClassViewModel(get()) }
    }

    override fun getKoinModules(): List<Module> = listOf(NetworkModule.koinModule, viewModelModule)

    override fun onCreate() {
        super.onCreate()
        // Navigation and the session need the Application before the first screen starts.
        Navigator.init(this)
        ClientManager.setupApplication(this)
        // The punch-in location check locates through the Application.
        LocationManager.init(this)
    }
}
