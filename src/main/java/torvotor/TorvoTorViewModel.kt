package torvotor

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.Navigator
import app.course.event.ClearSignal
import app.ext.launchInViewModel
import app.teacher.ClassStudentHolder
import app.teacher.TeacherCourseHolder
import api.TeacherApi
import api.onLoginExpired
import request.SignRequest
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.ClassStudent
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.domains.TeacherCourse
import ui.state.StateSuccess
import state.CourseDetailState
import toast.ToastUtil
import loading.LoadingHelper
import ui.title.TitleView
import com.lxj.xpopup.XPopup
import viewmodel.AppViewModelFactory
import eventbus.EventBusCore
import service.ServiceHolder
import ui.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the course parsed from the arguments, builds the list shown for it, and keeps a count of
 * selected students that moves with each sign or cancel.
 */
class TorvoTorViewModel(private val api: TeacherApi) : BaseViewModel() {

    /**
     * Starts with an empty item list, so observers get a non-null state before loadData has run.
     */
    private val stateData = MutableLiveData<CourseDetailState>(CourseDetailState(ArrayList()))
    val state: LiveData<CourseDetailState> = stateData

    /**
     * Null until parseArgs finds a TeacherCourse; the methods read it through safe calls and send
     * an empty course id when it is absent.
     */
    private var course: TeacherCourse? = null
    /**
     * Plain counter that is published through selectedCountData after loadData and after each sign
     * call.
     */
    private var selectedCount = 0

    private val selectedCountData = MutableLiveData<Int>(selectedCount)
    val selectedCountState: LiveData<Int> = selectedCountData

    override fun parseArgs(args: Bundle) {
        // API 33 and later use the typed lookup; older versions use the untyped one with a safe
        // cast, so a value of another type leaves course null.
        if (Build.VERSION.SDK_INT >= 33) {
            course = args.getParcelable("detail", TeacherCourse::class.java)
        } else {
            course = args.getParcelable<Parcelable>("detail") as? TeacherCourse
        }
    }

    fun signSelected(context: Context) {
        course?.let { it ->
            val select = mutableListOf<String>()
            // Only students flagged as selected and having a non-null id are collected.
            it.studentSignList?.forEach {
                if (it.selected && it.id != null) {
                    select.add(it.id!!)
                }
            }
            // With nothing selected it shows a toast and returns before any loading popup or
            // request.
            if (select.isEmpty()) {
                ToastUtil.show("请勾选一个以上的学生")
                return
            }

            // Nearly transparent backdrop behind the loading toast
            var color = Color.parseColor("#01FFFFFF")
            // Any loading popup still showing is dismissed first, so only one is on screen at a
            // time.
            LoadingHelper.prepare()
            ToastUtil.dismissLoading()
            ToastUtil.showLoading(
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .hasStatusBar(true)
                    .isLightNavigationBar(true)
                    .hasNavigationBar(true)
                    .navigationBarColor(color)
                    .asCustom(ToastLoadingView(null, context))
                    .show()
            )

            // For example, ids "a" and "b" become "a,b".
            var ids = select.joinToString(",")
            submitTorvoTor(ids)

        }

    }

    fun submitTorvoTor(ids: String) {
        // An expired token still returns the response but also runs onLoginExpired on the main
        // thread. Cancellation is rethrown so the coroutine stops normally, and any other
        // exception becomes a code -1 response with a network-error message.
        launchInViewModel {
            var response = try {
                var response = api.torvoTorStudents(course?.id ?: "", ids)
                if (response.tokenInvalid()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        onLoginExpired()
                    }
                }
                response
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<Any>(-1, null, "网络异常~")
            }

            // On a valid response it posts ClearSignal with no delay and opens the main screen;
            // the response message is shown as a toast in every case.
            if (response.validate()) {
                AppViewModelFactory.create(EventBusCore::class.java).postEvent(ClearSignal::class.java.name, ClearSignal(), 0L)

                Navigator.openMain()

            }
            ToastUtil.show(response.message)
        }

    }

    fun loadData() {
        launchInViewModel {
            var service = ServiceHolder.getInstance().signService()
            // Signed ids come from the sign service for this course, or for a null id when there
            // is no course.
            var signedIds = service.fetchSignedStudentIds(course?.id)
            var state = CourseDetailState(ArrayList())
            state.items.add(TeacherCourseHolder(course))
            state.items.add(TitleView("学生名单"))
            course?.studentSignList?.forEach { student ->
                student.selected = signedIds.contains(student.studentId)
                state.items.add(ClassStudentHolder(student))

                if (student.selected) {
                    // Added to the current counter value rather than to a fresh zero.
                    selectedCount = selectedCount + 1
                }
            }
            // Items are ordered as course header, title, then one holder per student.
            stateData.value = state
            selectedCountData.value = selectedCount

            // Success is emitted only after both LiveData values have been set.
            stateFlow.emit(StateSuccess())
        }
    }

    fun queryStudentInfo(
        context: Context,
        classStudent: ClassStudent,
        block: (student: Student) -> Unit
    ) {
        // A student already cached on classStudent is handed to block at once, with no popup and
        // no request.
        classStudent.student?.let {
            block(it)
            return
        }

        // Same loading popup as in signSelected.
        var color = Color.parseColor("#01FFFFFF")
        LoadingHelper.prepare()
        ToastUtil.dismissLoading()
        ToastUtil.showLoading(
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .hasStatusBar(true)
                .isLightNavigationBar(true)
                .hasNavigationBar(true)
                .navigationBarColor(color)
                .asCustom(ToastLoadingView(null, context))
                .show()
        )

        launchInViewModel {
            // Errors and expired tokens are handled the same way as in submitTorvoTor.
            var response = try {
                var response = api.fetchStudentInfo(classStudent.studentId ?: "")
                if (response.tokenInvalid()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        onLoginExpired()
                    }
                }
                response
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<Any>(-1, null, "网络异常~")
            }
            // Caching the result on classStudent lets the next call take the early return above.
            if (response.validate()) {
                (response.data as Student?)?.let {
                    classStudent.student = it
                    block(it)
                }
                ToastUtil.dismissLoading()
            } else {
                // On failure the message is shown through a toast instead of calling block.
                ToastUtil.show(response.message)
            }
        }
    }

    fun sign(student: ClassStudent) {
        // A student without a studentId is ignored.
        student.studentId?.let {
            // Toggle locally first, then persist the change
            val selected = student.selected
            student.selected = !student.selected
            launchInViewModel {
                val request = SignRequest(it, course?.id ?: "")
                var service = ServiceHolder.getInstance().signService()
                if (!selected) {
                    service.signStudents(arrayOf(request))
                    selectedCount = selectedCount + 1
                } else {
                    service.cancelSign(arrayOf(request))
                    selectedCount = selectedCount - 1
                }
                // The count is published only after the service call returns.
                selectedCountData.value = selectedCount
            }
        }
    }
}
