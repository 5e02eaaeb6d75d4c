package com.ixbetor.ixbetor.base

import app.client.ClientManager
import app.client.Navigator
import app.order.confirm.ConfirmOrderViewModel
import app.pay.PayCenter
import com.library.common.base.BaseApplication
import home.HomeViewModel
import network.NetworkModule
import org.koin.androidx.viewmodel.dsl.viewModel
import order.list.OrderListViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ui.orderdetail.OrderDetailViewModel
import ui.user.message.MessageViewModel
import wf.OrderPayViewModel
import xf.OrderServiceReturnViewModel

class AppApplication : BaseApplication() {

    /**
     * The ViewModels of the screens, each built with the API it asks for.
     */
    private val viewModelModule = module {
        viewModel { HomeViewModel(get()) }
        viewModel { MessageViewModel(get()) }
        viewModel { ConfirmOrderViewModel(get()) }
        viewModel { OrderPayViewModel(get()) }
        viewModel { OrderListViewModel(get()) }
        viewModel { OrderDetailViewModel(get()) }
        viewModel { OrderServiceReturnViewModel(get()) }
    }

    override fun getKoinModules(): List<Module> = listOf(NetworkModule.koinModule, viewModelModule)

    override fun onCreate() {
        super.onCreate()
        // Navigation and the session need the Application before the first screen starts.
        Navigator.init(this)
        ClientManager.setupApplication(this)
        // WeChat Pay registers its API with the Application when a payment starts.
        PayCenter.init(this)
    }
}
