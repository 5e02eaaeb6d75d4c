/*
 * Routes the app's screen changes: every call finds a current Activity through cur() and launches
 * the target Activity class from it, usually with a Bundle of named extras. Navigator is a
 * process-wide singleton whose only state is a weak reference to the Application, set by init.
 * UserRouter and TeacherRouter are inner classes, so they reuse the same cur() and the same
 * Application reference. If init was never called, or the Application has been collected, cur()
 * yields null and every open method silently does nothing. The extra keys written here are a
 * contract with the target screens, which must read them back under the same names.
 */
package app.client

import android.app.Activity
import android.app.Application
import app.ext.finishWithTransition
import app.ext.startActivityClearTop
import app.ext.startActivityDebounced
import app.ext.startActivityClearTopAnim as startActivityNoAnim
import app.ext.startActivityWithBundle as startActivityWithTransition
import com.blankj.utilcode.util.ActivityUtils
import com.ixbetor.ixbetor.UserActivity
import com.ixbetor.ixbetor.domains.ScanResult
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.domains.TeacherCourse
import com.ixbetor.ixbetor.ui.aboutus.AboutUsActivity
import com.ixbetor.ixbetor.ui.login.LoginActivity
import com.ixbetor.ixbetor.ui.login.TeacherLoginActivity
import com.ixbetor.ixbetor.ui.login.WeChatBindActivity
import com.ixbetor.ixbetor.ui.scan.ScanCodeActivity
import com.ixbetor.ixbetor.ui.teacher.TeacherActivity
import com.ixbetor.ixbetor.ui.teacher.torvotor.TorvoTorActivity
import com.ixbetor.ixbetor.ui.teacher.coursedetail.TeacherCourseDetailActivity
import com.ixbetor.ixbetor.ui.teacher.finish.TeacherFinishClassActivity
import com.ixbetor.ixbetor.ui.teacher.message.list.TeacherMessageListActivity
import com.ixbetor.ixbetor.ui.teacher.pickup.PickUpResultActivity
import com.ixbetor.ixbetor.ui.teacher.pickup.record.TorlaBexRecordActivity
import com.ixbetor.ixbetor.ui.teacher.punch.TeacherPunchActivity
import com.ixbetor.ixbetor.ui.teacher.safe.ElbeZaActivity
import com.ixbetor.ixbetor.ui.teacher.safe.link.TeacherLinkActivity
import com.ixbetor.ixbetor.ui.teacher.safe.password.TeacherResetPasswordActivity
import com.ixbetor.ixbetor.ui.teacher.setting.GarriRoActivity
import com.ixbetor.ixbetor.ui.teacher.sign.record.TeacherSignRecordActivity
import com.ixbetor.ixbetor.ui.teacher.sign.total.TeacherSignTotalActivity
import com.ixbetor.ixbetor.ui.teacher.welnelio.TeacherWelneLioActivity
import com.ixbetor.ixbetor.ui.teacher.weekplan.TeacherWeekPlanActivity
import com.ixbetor.ixbetor.ui.user.addChildren.AddChildrenActivity
import com.ixbetor.ixbetor.ui.user.apply.ApplyActivity
import com.ixbetor.ixbetor.ui.user.choosecourse.ChooseCourseActivity
import com.ixbetor.ixbetor.ui.user.coursedetail.CourseDetailActivity
import com.ixbetor.ixbetor.ui.user.info.UserInfoActivity
import com.ixbetor.ixbetor.ui.user.syderia.SydeRiaActivity
import com.ixbetor.ixbetor.ui.user.message.list.MessageListActivity
import com.ixbetor.ixbetor.ui.user.mychildren.MyChildrenActivity
import com.ixbetor.ixbetor.ui.user.newsWeb.NewsWebActivity
import com.ixbetor.ixbetor.ui.user.order.confirm.ConfirmOrderActivity
import com.ixbetor.ixbetor.ui.user.order.detail.OrderDetailActivity
import com.ixbetor.ixbetor.ui.user.order.my.MyOrderActivity
import com.ixbetor.ixbetor.ui.user.order.pay.OrderPayActivity
import com.ixbetor.ixbetor.ui.user.order.services.OrderServiceReturnActivity
import com.ixbetor.ixbetor.ui.user.pickup.record.PickUpRecordActivity
import com.ixbetor.ixbetor.ui.user.plandetail.PlanDetailActivity
import com.ixbetor.ixbetor.ui.user.safe.SafeActivity
import com.ixbetor.ixbetor.ui.user.safe.delete.DeleteAccountActivity
import com.ixbetor.ixbetor.ui.user.safe.link.UserLinkActivity
import com.ixbetor.ixbetor.ui.user.safe.phone.old.OldPhoneActivity
import com.ixbetor.ixbetor.ui.user.safe.phone.reset.ResetPhoneActivity
import com.ixbetor.ixbetor.ui.user.setting.SettingActivity
import com.ixbetor.ixbetor.ui.user.zenrezo.ZenreZoActivity
import com.ixbetor.ixbetor.ui.user.welnelio.WelneLioActivity
import com.ixbetor.ixbetor.ui.user.weekplan.WeekPlanActivity
import com.ixbetor.ixbetor.ui.web.CommonWebActivity
import java.lang.ref.WeakReference

/**
 * The constructor is private, so the only instance is the one the companion object builds.
 */
class Navigator private constructor() {
  /**
   * Held weakly so the singleton does not keep the Application reachable; it stays null until init
   * or setApplication runs.
   */
  private var application: WeakReference<Application>? = null

  /**
   * Built on first access and then reused, so each Navigator has at most one UserRouter.
   */
  private val userRouter by lazy { UserRouter() }
  val getUserRouter: UserRouter
    get() = userRouter

  private val teacherRouter by lazy { TeacherRouter() }
  val getTeacherRouter: TeacherRouter
    get() = teacherRouter

  companion object {
    /**
     * The SYNCHRONIZED lazy mode means concurrent first callers still share a single Navigator.
     */
    private val instance: Navigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Navigator() }
    fun getNavigator() = instance

    fun getCurrentActivity() = getNavigator().cur()

    /**
     * Call this once at startup; until then cur() returns null and every navigation call here is a
     * no-op.
     */
    fun init(application: Application) {
      getNavigator().setApplication(WeakReference(application))
    }

    fun openMain(needAnimate: Boolean = false) {
      getNavigator().openMainTab(needAnimate)
    }
  }

  // Top activity, or one resolved from the application when there is none
  private fun cur(): Activity? {
    // The Application reference only gates the lookup: the top activity is preferred, and the
    // Application is used only as a fallback context to resolve from.
    return application?.get()?.let {
      ActivityUtils.getTopActivity() ?: ActivityUtils.getActivityByContext(it)
    }
  }

  fun openMainTab(needAnimate: Boolean) {
    // Finishes the current screen rather than starting one, so which screen appears next depends
    // on what is below it in the back stack.
    cur()?.finishWithTransition(animate = needAnimate)
  }

  fun openWebPage(title: String?, url: String?) {
    // The "title" and "url" keys are written even when the values are null, so the web screen
    // always finds both keys.
    cur()?.startActivityDebounced(CommonWebActivity::class.java) {
      putString("title", title)
      putString("url", url)
    }
  }

  fun openWeChatBind(wxOpenId: String?) {
    cur()?.startActivityDebounced(WeChatBindActivity::class.java) {
      putString("wxOpenId", wxOpenId)
    }
  }

  fun openTeacherLogin() {
    cur()?.startActivityDebounced(TeacherLoginActivity::class.java)
  }

  fun openScanCode() {
    cur()?.startActivityWithTransition(ScanCodeActivity::class.java)
  }

  fun openUserHome() {
    // Calls the extension imported as startActivityClearTopAnim under the local alias
    // startActivityNoAnim, not startActivityClearTop as openHomeForRole does.
    cur()?.startActivityNoAnim(UserActivity::class.java)
  }

  fun openLogin(isAdd: Boolean = false) {
    cur()?.startActivityDebounced(LoginActivity::class.java) {
      putBoolean("isAdd", isAdd)
    }
  }

  /**
   * true opens UserActivity and false opens TeacherActivity, both through startActivityClearTop.
   */
  fun openHomeForRole(isUser: Boolean) {
    if (isUser) {
      cur()?.startActivityClearTop(UserActivity::class.java)
    } else {
      cur()?.startActivityClearTop(TeacherActivity::class.java)
    }
  }

  fun openAboutUs() {
    cur()?.startActivityDebounced(AboutUsActivity::class.java)
  }

  /**
   * Replaces any earlier reference; passing null turns off every navigation call until a new
   * reference is set.
   */
  fun setApplication(applicationRef: WeakReference<Application>?) {
    application = applicationRef
  }

  inner class UserRouter {
    /**
     * defaultIndex is passed through unchecked, so the order screen must handle values outside its
     * tab range.
     */
    fun openMyOrders(defaultIndex: Int) {
      cur()?.startActivityDebounced(MyOrderActivity::class.java) {
        putInt("defaultIndex", defaultIndex)
      }
    }

    fun openDeleteAccount() {
      cur()?.startActivityDebounced(DeleteAccountActivity::class.java)
    }

    fun openUserLink() {
      cur()?.startActivityDebounced(UserLinkActivity::class.java)
    }

    fun openSafe() {
      cur()?.startActivityDebounced(SafeActivity::class.java)
    }

    fun openOldPhone() {
      cur()?.startActivityDebounced(OldPhoneActivity::class.java)
    }

    /**
     * finishCurrent = true selects a different launch behaviour from the other screens in this
     * router.
     */
    fun openResetPhone(code: String) {
      cur()?.startActivityDebounced(
        ResetPhoneActivity::class.java,
        finishCurrent = true,
      ) {
        putString("code", code)
      }
    }

    fun openUserInfo() {
      cur()?.startActivityDebounced(UserInfoActivity::class.java)
    }

    fun openSettings() {
      cur()?.startActivityDebounced(SettingActivity::class.java)
    }

    fun openMyChildren(isUnBind: Boolean = false) {
      // The argument is stored under "unBind", not under the parameter's own name.
      cur()?.startActivityDebounced(MyChildrenActivity::class.java) {
        putBoolean("unBind", isUnBind)
      }
    }

    fun openWeekPlan() {
      cur()?.startActivityDebounced(WeekPlanActivity::class.java)
    }

    fun openWelneLio(student: Student) {
      cur()?.startActivityDebounced(WelneLioActivity::class.java) {
        putParcelable("student", student)
      }
    }

    fun openMessageList(title: String, type: Int) {
      cur()?.startActivityDebounced(MessageListActivity::class.java) {
        putInt("type", type)
        putString("title", title)
      }
    }

    fun openSydeRia() {
      cur()?.startActivityDebounced(SydeRiaActivity::class.java)
    }

    fun openZenreZo() {
      cur()?.startActivityDebounced(ZenreZoActivity::class.java)
    }

    fun openPickUpRecords() {
      cur()?.startActivityDebounced(PickUpRecordActivity::class.java)
    }

    fun openAddChildren() {
      cur()?.startActivityDebounced(AddChildrenActivity::class.java)
    }

    fun openApply() {
      cur()?.startActivityDebounced(ApplyActivity::class.java)
    }

    fun openChooseCourse(
      packId: String,
      student: Student,
      title: String?,
      reSign: Boolean,
      onlyBasic: Boolean,
    ) {
      // title is added only when it is non-null, so the target can tell an absent title from a
      // supplied one by whether the key exists.
      cur()?.startActivityDebounced(ChooseCourseActivity::class.java) {
        putString("packId", packId)
        putParcelable("student", student)
        title?.let {
          putString("title", it)
        }
        putBoolean("reSign", reSign)
        putBoolean("onlyBasic", onlyBasic)
      }
    }

    /**
     * Along with openCourseDetailById, this is one of two ways into CourseDetailActivity; this one
     * sets all three flags and never sets "onlyShow".
     */
    fun openCourseDetail(id: String?, selected: Boolean, conflict: Boolean, isBuy: Boolean) {
      cur()?.startActivityDebounced(CourseDetailActivity::class.java) {
        // A null id leaves the "id" key out of the bundle instead of storing null.
        id?.let { putString("id", it) }
        putBoolean("selected", selected)
        putBoolean("conflict", conflict)
        putBoolean("isBuy", isBuy)
      }
    }

    fun openConfirmOrder(
      student: Student?,
      coursePackId: String?,
      courseJson: String,
      reSign: Boolean,
    ) {
      cur()?.startActivityDebounced(ConfirmOrderActivity::class.java) {
        // student and coursePackId may be null and are still put, so the keys exist with null
        // values; courseJson is non-null by type.
        putParcelable("student", student)
        putString("coursePackId", coursePackId)
        putString("courseJson", courseJson)
        putBoolean("reSign", reSign)
      }
    }

    fun openNewsWeb(id: String?, type: Int, title: String?) {
      cur()?.startActivityDebounced(NewsWebActivity::class.java) {
        putString("id", id)
        putInt("type", type)
        putString("title", title)
      }
    }

    fun openPlanDetail(id: String?, studentId: String?) {
      cur()?.startActivityDebounced(PlanDetailActivity::class.java) {
        putString("id", id)
        putString("studentId", studentId)
      }
    }

    fun openCourseDetailById(id: String?) {
      cur()?.startActivityDebounced(CourseDetailActivity::class.java) {
        // Sets "onlyShow" to true and leaves "selected", "conflict" and "isBuy" unset, so the
        // detail screen must fall back to its own defaults for them.
        putBoolean("onlyShow", true)
        id?.let { putString("id", it) }
      }
    }

    fun openOrderDetail(orderType: Int = 0, id: String?, canShowDetail: Boolean = true) {
      // The second argument is derived from orderType: the default 0 passes false, and any other
      // value, such as 1 or -1, passes true.
      cur()?.startActivityDebounced(OrderDetailActivity::class.java, orderType != 0) {
        putString("id", id)
        putBoolean("canShowDetail", canShowDetail)
      }
    }

    fun openServiceReturn(orderId: String?) {
      cur()?.startActivityDebounced(OrderServiceReturnActivity::class.java) {
        // A null orderId is replaced by an empty string, so the key is always present with a
        // non-null String.
        putString("orderId", orderId ?: "")
      }
    }

    fun openOrderPay(orderId: String?, orderNo: String?, showDetail: Boolean = false) {
      // showDetail is used twice: as the second launch argument and as the "showDetail" extra, so
      // both always carry the same value.
      cur()?.startActivityDebounced(OrderPayActivity::class.java, showDetail) {
        putString("orderId", orderId)
        putString("orderNo", orderNo)
        putBoolean("showDetail", showDetail)
      }
    }
  }

  inner class TeacherRouter {
    fun openTeacherWelneLio() {
      cur()?.startActivityDebounced(TeacherWelneLioActivity::class.java)
    }

    fun openElbeZa() {
      cur()?.startActivityDebounced(ElbeZaActivity::class.java)
    }

    fun openTeacherLink() {
      cur()?.startActivityDebounced(TeacherLinkActivity::class.java)
    }

    fun openSignTotal() {
      cur()?.startActivityDebounced(TeacherSignTotalActivity::class.java)
    }

    fun openGarriRo() {
      cur()?.startActivityDebounced(GarriRoActivity::class.java)
    }

    fun openResetPassword() {
      cur()?.startActivityDebounced(TeacherResetPasswordActivity::class.java)
    }

    /**
     * year and month are passed as given with no range check; for example, 2024 and 13 would reach
     * the record screen unchanged.
     */
    fun openSignRecord(year: Int, month: Int, id: String) {
      cur()?.startActivityDebounced(TeacherSignRecordActivity::class.java) {
        putInt("year", year)
        putInt("month", month)
        putString("id", id)
      }
    }

    fun openPunch(id: String?, location: Double, locationX: Double) {
      // Keys and parameters map in order: location is stored under "longitude" and locationX under
      // "latitude", so callers must pass longitude first.
      cur()?.startActivityDebounced(TeacherPunchActivity::class.java) {
        putString("id", id)
        putDouble("longitude", location)
        putDouble("latitude", locationX)
      }
    }

    fun openFinishClass(id: String?) {
      cur()?.startActivityDebounced(TeacherFinishClassActivity::class.java) {
        putString("id", id)
      }
    }

    fun openPickUpResult(result: ScanResult) {
      // ScanResult is added with putParcelable, so it must stay Parcelable for this launch to
      // compile.
      cur()?.startActivityDebounced(PickUpResultActivity::class.java) {
        putParcelable("result", result)
      }
    }

    fun openPickUpRecords() {
      // Despite sharing a method name with UserRouter.openPickUpRecords, this opens
      // TorlaBexRecordActivity, not PickUpRecordActivity.
      cur()?.startActivityDebounced(TorlaBexRecordActivity::class.java)
    }

    fun openTeacherMessageList(title: String, type: Int) {
      // Uses the same "type" and "title" keys as the user-side message list, but targets
      // TeacherMessageListActivity.
      cur()?.startActivityDebounced(TeacherMessageListActivity::class.java) {
        putInt("type", type)
        putString("title", title)
      }
    }

    fun openTorvoTor(detail: TeacherCourse) {
      // The whole TeacherCourse is passed as a Parcelable under "detail", not only an id.
      cur()?.startActivityDebounced(TorvoTorActivity::class.java) {
        putParcelable("detail", detail)
      }
    }

    fun openTeacherWeekPlan() {
      cur()?.startActivityDebounced(TeacherWeekPlanActivity::class.java)
    }

    fun openTeacherCourseDetail(id: String?) {
      // Unlike the user course detail, a null id is still put under "id" rather than left out.
      cur()?.startActivityDebounced(TeacherCourseDetailActivity::class.java) {
        putString("id", id)
      }
    }
  }
}
