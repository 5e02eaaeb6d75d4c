package com.ixbetor.ixbetor.base

import app.client.ClientManager
import app.client.Navigator
import app.ui.weekplan.WeekPlanViewModel
import app.welnelio.WelneLioViewModel
import com.library.common.base.BaseApplication
import home.HomeViewModel
import network.NetworkModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import planDetail.PlanDetailViewModel
import syderia.SydeRiaViewModel
import teacher.home.TeacherHomeViewModel
import ui.teacher.welnelio.WelneLioViewModel as TeacherWelneLioViewModel
import ui.user.message.MessageViewModel
import weekplan.TeacherWeekPlanViewModel

class AppApplication : BaseApplication() {

    /**
     * The ViewModels of the screens, each built with the API it asks for.
     */
    private val viewModelModule = module {
        viewModel { HomeViewModel(get()) }
        viewModel { MessageViewModel(get()) }
        viewModel { WelneLioViewModel(get()) }
        viewModel { WeekPlanViewModel(get()) }
        viewModel { PlanDetailViewModel(get()) }
        viewModel { SydeRiaViewModel(get()) }
        viewModel { TeacherHomeViewModel(get()) }
        viewModel { TeacherWelneLioViewModel(get()) }
        viewModel { TeacherWeekPlanViewModel(get()) }
    }

    override fun getKoinModules(): List<Module> = listOf(NetworkModule.koinModule, viewModelModule)

    override fun onCreate() {
        super.onCreate()
        // Navigation and the session need the Application before the first screen starts.
        Navigator.init(this)
        ClientManager.setupApplication(this)
    }
}
