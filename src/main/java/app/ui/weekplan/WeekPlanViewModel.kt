/*
 * Loads the week plans of the selected student from ParentApi and turns each plan into a row of
 * five day cells. Those rows go to the fragment through planListLiveData. A second, wider copy of
 * every row is stacked under a header and rendered into avatarBitmap. student, weekPlans and the
 * weakly held context are shared between calls, and setContext must run before a load for rows to
 * be built. Request failures become StateError, an invalid token also triggers onLoginExpired on
 * the main thread, and StudentHolder events reach switchStudent from the fragment.
 */
package app.ui.weekplan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.ParentApi
import app.client.ClientManager
import app.binding.WeekPlanCourseBinding
import app.ext.dpToPx
import app.ext.launchInViewModel
import app.ext.getScreenWidth
import app.ext.toBitmap
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.domains.WeekPlan
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess
import ui.base.BaseViewModel

class WeekPlanViewModel(private val api: ParentApi) : BaseViewModel() {

    /**
     * Weak, so the view model, which can outlive the fragment, never keeps its context reachable.
     * Once the context is cleared, generatePlans stops early.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * Replaced by a new render at the end of every generatePlans call that builds rows.
     */
    private var avatarBitmap: Bitmap? = null

    //默认第一个学员
    var student: Student? = ClientManager.instance.getFirstStudent()
        /**
         * Changed from outside only through switchStudent, which also publishes it.
         */
        private set

    /**
     * Seeded with the starting student, so the fragment's first observation shows them before any
     * switch.
     */
    private val _studentLiveData = MutableLiveData<Student?>(student)

    val studentLiveData: LiveData<Student?> = _studentLiveData

    /**
     * Holds the on-screen rows for the current plans and starts empty.
     */
    private val _planListLiveData =
        MutableLiveData<MutableList<LinearLayoutCompat>>(mutableListOf())

    val planListLiveData: MutableLiveData<MutableList<LinearLayoutCompat>> = _planListLiveData

    /**
     * Keeps the plans from the last valid response, which generatePlans reads. A failed load
     * leaves it unchanged.
     */
    private var weekPlans: List<WeekPlan> = listOf()

    /**
     * Builds two sets of rows per plan: list rows published to the fragment and wider rows drawn
     * into a bitmap. With no plans the published list is cleared; with a lost context nothing happens.
     */
    private fun generatePlans() {
        // This check comes before the context check, so the rows clear even when the context is
        // gone.
        if (weekPlans.isEmpty()) {
            _planListLiveData.value = mutableListOf()
            return
        }
        val context = contextRef?.get() ?: return
        //总视图
        val resultLayout = LinearLayoutCompat(context).also {
            it.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
            it.orientation = LinearLayoutCompat.VERTICAL

            // Passing the parent attaches the header as the first child, so every screenshot row
            // sits below it.
            LayoutInflater.from(context)
                .inflate(R.layout.view_week_plan_top, it) //header

        }

        // Width -1 is MATCH_PARENT. List rows are 150dp high and screenshot rows 160dp, and every
        // row shares these objects.
        val secondTextLP =
            LinearLayoutCompat.LayoutParams(-1, 150.dpToPx())
        val secondItemLP =
            LinearLayoutCompat.LayoutParams(-1, 160.dpToPx())

        val layoutList = mutableListOf<LinearLayoutCompat>()
        //列表视图 前四列
        val firstLP = LinearLayoutCompat.LayoutParams(0, -1, 1.0f)
        firstLP.marginEnd = 1.dpToPx()
        //列表视图 最后一列
        val lastLP =
            LinearLayoutCompat.LayoutParams(0, -1, 1.0f)

        // The multiplication happens before the division: a 1080 px screen gives 1080 * 2 / 5 =
        // 432 px per screenshot cell.
        val itemWidth = getScreenWidth() * 2 / 5
        //截图视图 前四列
        val firstItemLP = LinearLayoutCompat.LayoutParams(
            itemWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
        )
        firstItemLP.marginEnd = 1.dpToPx()
        //截图视图 最后一列
        val lastItemLP =
            LinearLayoutCompat.LayoutParams(
                itemWidth, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
            )

        weekPlans.forEach {
            //时间串
            val timeText = "${it.beginTime}-${it.endTime}"
            //列表中的一行
            val firstLayout = LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                layoutParams = secondTextLP
                setBackgroundColor(Color.parseColor("#F2F2F2"))
                // The 1dp bottom padding leaves a grey line under each row.
                setPadding(0, 0, 0, 1.dpToPx())
            }
            //截图中的一行
            val lastLayout = LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                layoutParams = secondItemLP
                setBackgroundColor(Color.parseColor("#F2F2F2"))
                setPadding(0, 0, 0, 1.dpToPx())
            }

            // The cursor walks courseList in order and moves on only after a match, so courses
            // must be sorted by ascending week in 0..4. For weeks [0, 2], day 0 and day 2 get
            // courses and days 1, 3 and 4 get blanks. With [2, 0], only the week-2 course appears,
            // and a second course on the same week never shows.
            var currentCourse = it.courseList?.firstOrNull()
            var index = 0

            for (i in 0 until 5) {
                //创建占位view 兼容少天数的情况
                var controlFirst: View = LinearLayoutCompat(context)
                var controlLast: View = LinearLayoutCompat(context)

                if (currentCourse != null && currentCourse.week == i) {
                    val itemBinder = DataBindingUtil.inflate<WeekPlanCourseBinding>(
                        LayoutInflater.from(context), R.layout.view_user_week_plan_item, firstLayout, false
                    )
                    controlFirst = itemBinder.root
                    // A separate view is needed for the screenshot because one view can have only
                    // one parent. firstLayout only supplies layout params here, and the view is
                    // not attached.
                    val bitmapItemBinder = DataBindingUtil.inflate<WeekPlanCourseBinding>(
                        LayoutInflater.from(context), R.layout.view_user_week_plan_item, firstLayout, false
                    )
                    controlLast = bitmapItemBinder.root

                    itemBinder.title = timeText
                    bitmapItemBinder.title = timeText

                    itemBinder.course = currentCourse
                    bitmapItemBinder.course = currentCourse

                    // Both bindings are applied now so the views have content before being
                    // measured for the bitmap.
                    bitmapItemBinder.executePendingBindings()
                    itemBinder.executePendingBindings()

                    // Once the list runs out, the last course stays current. Because later days
                    // have higher weeks, it never matches again.
                    if (++index < it.courseList?.size ?: 0)
                        currentCourse = it.courseList?.get(index)
                }
                // White cells over the grey row background make the 1dp gaps visible as grid
                // lines.
                controlFirst.setBackgroundColor(Color.WHITE)
                controlLast.setBackgroundColor(Color.WHITE)

                // Only i == 4, the fifth column, takes the margin-less params.
                if (i >= 4) {
                    controlFirst.layoutParams = lastLP
                    controlLast.layoutParams = lastItemLP
                } else {
                    controlFirst.layoutParams = firstLP
                    controlLast.layoutParams = firstItemLP
                }

                firstLayout.addView(controlFirst)
                lastLayout.addView(controlLast)
            }

            // Only screenshot rows join resultLayout. List rows stay without a parent, so the
            // fragment can add them.
            resultLayout.addView(lastLayout)
            layoutList.add(firstLayout)
        }

        _planListLiveData.value = layoutList
        resultLayout.requestLayout()
        // resultLayout is never attached to a window, and it is rendered right after the layout
        // request.
        avatarBitmap = resultLayout.toBitmap()
    }

    fun setContext(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * With no student, an empty id is sent.
     */
    fun loadData() = launchInViewModel {
        val response = try {
            api.fetchWeekPlans(student?.id ?: "").apply {
                if (tokenInvalid()) {
                    // This runs in its own main-thread scope, not tied to the view model. The
                    // response still continues to validate below.
                    CoroutineScope(Dispatchers.Main).launch { onLoginExpired() }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown, so cancelling the load is not reported as a network error.
            throw e
        } catch (e: Exception) {
            // Any other failure becomes a code -1 response, which then goes through validate like
            // a server reply.
            BaseResponse<List<WeekPlan>>(-1, null, "网络异常~")
        }

        if (response.validate()) {
            // A valid response with no data clears the plans, and generatePlans then clears the
            // published rows.
            weekPlans = response.data ?: emptyList()
            generatePlans()
            // Success is emitted only after the rows and bitmap are built.
            stateFlow.emit(StateSuccess())
        } else {
            // Previous plans and rows stay as they were, and only the error state is shown.
            stateFlow.emit(StateError())
        }
    }


    /**
     * The student is set and published before loadData, so the request uses the new id. The
     * loading state is emitted from its own coroutine.
     */
    fun switchStudent(student: Student) {
        this.student = student
        _studentLiveData.value = student
        launchInViewModel {
            stateFlow.emit(StateLoading())
        }
        loadData()
    }
}
