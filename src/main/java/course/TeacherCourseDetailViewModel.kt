/*
 * Drives a teacher's course-detail screen. loadData fetches the course for the id set in
 * parseArgs, publishes an ordered list of row holders through state, and derives signStatus from
 * the course's status and dates. Student taps go through handleStudentClick, which may ask for
 * confirmation, then calls signStudent or cancelSign and writes the resulting status back into the
 * tapped ClassStudent before running the caller's refresh block. onSignButtonClick branches on
 * signStatus, so loadData must succeed first for course and signStatus to hold real values.
 */
package course

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.TeacherApi
import app.client.LocationManager
import app.client.Navigator
import app.ext.launchInViewModel
import app.hud.showLoading as showLoadingDialog
import app.teacher.signin.CourseDetailHolder
import app.teacher.signin.NoSignHolder
import app.teacher.signin.StudentSignState
import app.teacher.signin.TeacherCourseHolder
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.ClassStudent
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.domains.TeacherCourse
import dialog.showConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.CourseDetailState
import ui.state.StateError
import ui.state.StateSuccess
import ui.title.TitleView
import toast.ToastUtil
import java.lang.ref.WeakReference

class TeacherCourseDetailViewModel(private val api: TeacherApi): BaseViewModel() {
    /**
     * Stays empty until parseArgs runs, and every request sends whatever value is held here.
     */
    private var courseId: String = ""
    /**
     * Set by loadData on each valid response, and set to null when that response carries no data.
     * locateAndValidate and onSignButtonClick read it.
     */
    private var course: TeacherCourse? = null
    private val mutableState = MutableLiveData<CourseDetailState>(CourseDetailState(ArrayList()))
    val state: LiveData<CourseDetailState> = mutableState

    /**
     * Holds a value from 0 to 3 computed in loadData. The initial 0 means a button click before
     * loading starts the location check.
     */
    private val mutableSignStatus = MutableLiveData<Int>(0)
    val signStatus: MutableLiveData<Int> = mutableSignStatus

    override fun parseArgs(args: Bundle) {
        courseId = args.getString("id", "")
    }

    /**
     * On success it passes the server's data to block, or 1 when that data is null, and then
     * dismisses the loading toast. On failure it only shows the response message.
     */
    private fun cancelSign(studentId: String?, block: (Int) -> Unit) {
        launchInViewModel {
            val baseResponse: BaseResponse<Int> = try {
                api.cancelStudentSign(courseId, studentId ?: "").also {
                    if (it.tokenInvalid()) {
                        // onLoginExpired runs in its own main-thread coroutine. The response still
                        // goes through the validate check below.
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: java.lang.Exception) {
                // A caught exception becomes a local response with -1 and null data, so the
                // validate branch below also handles network failures.
                BaseResponse(-1, null, "网络异常~")
            }
            if (baseResponse.validate()) {
                block(baseResponse.data ?: 1)
                ToastUtil.dismissLoading()
            } else {
                ToastUtil.show(baseResponse.message)
            }
        }
    }

    // 学生签到
    fun handleStudentClick(context: Context, student: ClassStudent, block: () -> Unit) {
        // Loading dialogs shown inside the confirm callbacks go through this weak reference and
        // are skipped if the context has already been collected.
        val sie = WeakReference(context)
        // Status 1 signs at once without confirming. Statuses 2 and 3 confirm and then cancel the
        // sign-in. Statuses 4 and 5 confirm and then sign. Any other value does nothing.
        when (student.status) {
            1 -> {
                sie.get()?.showLoadingDialog()
                signStudent(student.id) {
                    // signStudent always passes 2 here, so a freshly signed student ends up with
                    // status 2.
                    student.status = it
                    block()
                }
            }
            2 -> {
                context.showConfirmDialog(
                    title = "温馨提示",
                    content = "您是否取消该学生的签到？",
                    onConfirm =  {
                        sie.get()?.showLoadingDialog()
                        cancelSign(student.id) {
                            student.status = it
                            block()
                        }
                    }
                )

            }
            3 -> {
                context.showConfirmDialog(
                    title = "温馨提示",
                    content = "您是否取消该学生的签到？",
                    onConfirm = {
                        sie.get()?.showLoadingDialog()
                        cancelSign(student.id) {
                            student.status = it
                            block()
                        }
                    }
                )
            }
            4 -> {
                context.showConfirmDialog(
                    title = "温馨提示",
                    content = "您是否该已请假的学生进行签到？",
                    onConfirm = {
                        sie.get()?.showLoadingDialog()
                        signStudent(student.id) {
                            student.status = it
                            block()
                        }
                    }
                )
            }
            5 -> {
                context.showConfirmDialog(
                    title = "温馨提示",
                    content = "您是否该已旷课的学生进行签到？",
                    onConfirm = {
                        sie.get()?.showLoadingDialog()
                        signStudent(student.id) {
                            student.status = it
                            block()
                        }
                    }
                )
            }
        }

    }

    /**
     * Rows are added in a fixed order: the course header, then a detail row when signDate is set
     * or a no-sign row otherwise, then the title, then one row per student.
     */
    fun loadData() {
        launchInViewModel {
            val baseResponse: BaseResponse<TeacherCourse> = try {
                api.fetchCourseArrangementDetail(courseId).also {
                    if (it.tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: java.lang.Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            if (baseResponse.validate()) {
                course = baseResponse.data
                // If the response is valid but has no data, state and signStatus keep their
                // previous values and StateSuccess is still emitted.
                if (baseResponse.data != null) {
                    val stateData = CourseDetailState(ArrayList())
                    stateData.items.add(TeacherCourseHolder(baseResponse.data!!))
                    if (baseResponse.data!!.signDate != null) {
                        stateData.items.add(CourseDetailHolder(baseResponse.data!!))
                    } else {
                        stateData.items.add(NoSignHolder())
                    }
                    stateData.items.add(TitleView("学生名单"))
                    // This is true only when both signDate and torvoTorDate are set, and it is
                    // passed to every student row.
                    val isSNTC = baseResponse.data!!.signDate != null && baseResponse.data!!.torvoTorDate != null
                    baseResponse.data!!.studentSignList?.forEach{ student ->
                        stateData.items.add(StudentSignState(student, isSNTC))
                    }
                    mutableState.value = stateData

                    // 课程状态为 3 时优先，其次看批量签到时间，再看签到时间
                    val sign = when {
                        baseResponse.data!!.status == 3 -> 3
                        baseResponse.data!!.torvoTorDate != null -> 2
                        baseResponse.data!!.signDate != null -> 1
                        else -> 0
                    }
                   mutableSignStatus.value = sign
                }

                stateFlow.emit(StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
    }

    /**
     * A cached student is handed back synchronously, with no dialog and no request. Otherwise the
     * fetched student is stored on classStudent, so the next call skips the network.
     */
    fun getStudentInfo(context: Context, classStudent: ClassStudent, block: (Student) ->Unit) {
        classStudent.student?.let{
            block(it)
            return
        }
        context.showLoadingDialog()
        launchInViewModel {
            val baseResponse: BaseResponse<Student> = try {
                api.fetchStudentInfo(classStudent.studentId ?: "").also {
                    if (it.tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: java.lang.Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            if (baseResponse.validate()) {
                // When a valid response has null data, block is never called, but the loading
                // toast is still dismissed.
                baseResponse.data?.let {
                    classStudent.student = it
                    block(it)
                }
                ToastUtil.dismissLoading()
            } else {
                ToastUtil.show(baseResponse.message)
            }
        }
    }

    /**
     * On success it passes 2 to block whatever the response contains. The response message is
     * shown whether the call succeeded or not.
     */
    private fun signStudent(studentId: String?, block: (Int) ->Unit) {
        launchInViewModel {
            val baseResponse: BaseResponse<Any> = try {
                api.signStudent(courseId, studentId ?: "").also {
                    if (it.tokenInvalid()) {
                        CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                    }
                }
            } catch (e: java.lang.Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            if (baseResponse.validate()) {
                block(2)
            }
            ToastUtil.show(baseResponse.message)
        }
    }

    /**
     * The course id is read before location starts, so a null course sends an empty id to
     * validateSign and a null id to openPunch.
     */
    private fun locateAndValidate(context: Context) { // 获取gps信息并且校验
        context.showLoadingDialog()
        val sie = WeakReference(context)
        val id = course?.id
        LocationManager.getInstance().startLocation { location ->
            if (location == null) {
                ToastUtil.dismissLoading()
                sie.get()?.showConfirmDialog(
                    "温馨提示",
                    "请确认您的地理位置授权已经打开，如果已打开请再次重试~",
                    true
                )
                return@startLocation
            } // 签到校验
            Log.d("custom", "$location ")
            launchInViewModel {
                val baseResponse: BaseResponse<Any> = try {
                    api.validateSign(id ?: "", location.longitude, location.latitude).also {
                        if (it.tokenInvalid()) {
                            CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    BaseResponse(-1, null, "网络异常~")
                }
                if (baseResponse.validate()) {
                    ToastUtil.dismissLoading()
                    // The punch screen opens only after the server accepts the coordinates, and it
                    // receives the same longitude and latitude that were validated.
                    Navigator.getNavigator().getTeacherRouter.openPunch(id, location.longitude, location.latitude)
                } else {
                    ToastUtil.show(baseResponse.message)
                }
            }
        }
    }

    /**
     * 0 starts the location check. 1 opens the torvoTor screen with the cached course. 2 opens the
     * finish-class screen with the course id. A value of 3, a null value, or a null course does
     * nothing.
     */
    fun onSignButtonClick(context: Context) {
        when(signStatus.value) {
            0 -> {
                locateAndValidate(context)
            }
            1 -> {
                course?.let {
                    Navigator.getNavigator().getTeacherRouter.openTorvoTor(it)
                }
            }
            2 -> {
                course?.let {
                    Navigator.getNavigator().getTeacherRouter.openFinishClass(it.id)
                }
            }
        }
    }


}
