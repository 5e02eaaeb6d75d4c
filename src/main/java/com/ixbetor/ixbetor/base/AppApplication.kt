/*
 * Sets up the app process. Koin receives the network module and one factory per screen ViewModel,
 * and onCreate then hands the Application to the navigation, session, payment and location
 * helpers. Each get() in a factory resolves a constructor parameter by type, so every such type
 * needs a definition in NetworkModule.koinModule or in the shared modules; a missing one only
 * fails when that screen first asks for its ViewModel.
 */
package com.ixbetor.ixbetor.base

import app.apply.ApplyViewModel
import app.client.ClientManager
import app.client.LocationManager
import app.client.Navigator
import choosecourse.ChooseCourseViewModel
import app.ui.weekplan.WeekPlanViewModel
import app.welnelio.WelneLioViewModel
import app.order.confirm.ConfirmOrderViewModel
import app.pay.PayCenter
import app.zenrezo.ZenreZoViewModel
import app.login.LoginViewModel
import app.login.TeacherLoginViewModel
import app.login.WeChatBindViewModel
import app.user.resetphone.ResetPhoneViewModel
import app.userinfo.ChangeNameViewModel
import app.userinfo.UserInfoViewModel
import com.library.common.base.BaseApplication
import app.newsweb.NewsWebViewModel
import course.TeacherCourseDetailViewModel
import deleteaccount.DeleteAccountViewModel
import hg.OldPhoneViewModel
import home.HomeViewModel
import mychildren.MyChildrenViewModel
import network.NetworkModule
import org.koin.androidx.viewmodel.dsl.viewModel
import order.list.OrderListViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ui.user.coursedetail.CourseDetailViewModel
import planDetail.PlanDetailViewModel
import syderia.SydeRiaViewModel
import teacher.home.TeacherHomeViewModel
import ui.teacher.welnelio.WelneLioViewModel as TeacherWelneLioViewModel
import ui.orderdetail.OrderDetailViewModel
import scan.ScanCodeViewModel
import teacher.finish.TeacherFinishClassViewModel
import teacher.pickuprecord.PickUpRecordViewModel
import teacher.punch.TeacherPunchViewModel
import torvotor.TorvoTorViewModel
import ui.aboutus.AboutUsViewModel
import teacher.link.TeacherLinkViewModel
import ui.teacher.password.TeacherResetPasswordViewModel
import ui.user.message.MessageViewModel
import user.addchildren.AddChildrenViewModel
import ui.teacher.message.TeacherMessageViewModel
import user.message.list.MessageListViewModel
import teacher.message.list.TeacherMessageListViewModel
import teacher.signtotal.TeacherSignTotalViewModel
import signrecord.TeacherSignRecordViewModel
import weekplan.TeacherWeekPlanViewModel
import wf.OrderPayViewModel
import xf.OrderServiceReturnViewModel
import userlink.UserLinkViewModel

class AppApplication : BaseApplication() {

    /**
     * The ViewModels of the screens, each built with the API it asks for.
     */
    private val viewModelModule = module {
        // Each viewModel block is a factory tied to its owner: a fragment or activity gets one
        // instance, which survives configuration changes.
        viewModel { HomeViewModel(get()) }
        viewModel { MessageViewModel(get()) }
        viewModel { NewsWebViewModel(get()) }
        viewModel { MyChildrenViewModel(get()) }
        viewModel { AddChildrenViewModel(get()) }
        viewModel { ApplyViewModel(get()) }
        viewModel { ChooseCourseViewModel(get()) }
        viewModel { CourseDetailViewModel(get()) }
        viewModel { TeacherMessageViewModel(get()) }
        viewModel { MessageListViewModel(get()) }
        viewModel { TeacherMessageListViewModel(get()) }
        viewModel { TeacherSignTotalViewModel(get()) }
        viewModel { TeacherSignRecordViewModel(get()) }
        viewModel { WelneLioViewModel(get()) }
        viewModel { WeekPlanViewModel(get()) }
        viewModel { PlanDetailViewModel(get()) }
        viewModel { SydeRiaViewModel(get()) }
        viewModel { TeacherHomeViewModel(get()) }
        // The teacher's WelneLioViewModel is imported under an alias, so it and the parent one
        // above are registered as two distinct types.
        viewModel { TeacherWelneLioViewModel(get()) }
        viewModel { TeacherWeekPlanViewModel(get()) }
        viewModel { ConfirmOrderViewModel(get()) }
        viewModel { OrderPayViewModel(get()) }
        viewModel { OrderListViewModel(get()) }
        viewModel { OrderDetailViewModel(get()) }
        viewModel { OrderServiceReturnViewModel(get()) }
        viewModel { ZenreZoViewModel(get()) }
        // Written out in full because two classes are named PickUpRecordViewModel. This one comes
        // from ui.pickuprecord, and the imported teacher one is registered two lines below.
        viewModel { ui.pickuprecord.PickUpRecordViewModel(get()) }
        viewModel { ScanCodeViewModel(get()) }
        // The teacher pick-up record ViewModel, from teacher.pickuprecord.
        viewModel { PickUpRecordViewModel(get()) }
        viewModel { TeacherCourseDetailViewModel(get()) }
        viewModel { TeacherPunchViewModel(get()) }
        viewModel { TorvoTorViewModel(get()) }
        viewModel { TeacherFinishClassViewModel(get()) }
        viewModel { LoginViewModel(get()) }
        viewModel { TeacherLoginViewModel(get()) }
        viewModel { WeChatBindViewModel(get()) }
        viewModel { AboutUsViewModel(get()) }
        viewModel { UserInfoViewModel(get()) }
        viewModel { ChangeNameViewModel(get()) }
        viewModel { OldPhoneViewModel(get()) }
        viewModel { ResetPhoneViewModel(get()) }
        viewModel { UserLinkViewModel(get()) }
        // The only ViewModel with two dependencies. Koin matches each get() to its parameter's
        // type, so both types need a definition.
        viewModel { DeleteAccountViewModel(get(), get()) }
        viewModel { TeacherResetPasswordViewModel(get()) }
        viewModel { TeacherLinkViewModel(get()) }
    }

    /**
     * Both modules go to Koin together, so a ViewModel's get() can be served by a network-module
     * definition.
     */
    override fun getKoinModules(): List<Module> = listOf(NetworkModule.koinModule, viewModelModule)

    /**
     * Runs once per process, before any activity starts, so the helpers below are ready for the
     * first screen that needs them.
     */
    override fun onCreate() {
        super.onCreate()
        // Navigation and the session need the Application before the first screen starts.
        Navigator.init(this)
        ClientManager.setupApplication(this)
        // WeChat Pay registers its API with the Application when a payment starts.
        PayCenter.init(this)
        // The punch-in location check locates through the Application.
        LocationManager.init(this)
    }
}
