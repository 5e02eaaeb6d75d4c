/*
 * Fetches the teacher's week plans and turns them into views. loadData stores a valid result,
 * calls renderPlans and then emits success or error on stateFlow. renderPlans uses the context
 * from bindContext to build one on-screen row per time slot, published through weekViews. It also
 * builds a wider copy of each row, stacked under a header, for a bitmap snapshot. Each row has
 * five cells, for columns 0 to 4.
 */
package weekplan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import api.TeacherApi
import api.onLoginExpired
import app.binding.WeekPlanCourseBinding
import app.ext.dpToPx as dp2px
import app.ext.dpToPx
import app.ext.getScreenWidth
import app.ext.launchInViewModel
import app.ext.toBitmap
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.WeekPlan
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.state.StateError
import ui.state.StateSuccess
import java.lang.ref.WeakReference

class TeacherWeekPlanViewModel(private val api: TeacherApi) : BaseViewModel() {

    /** 上下文仅以弱引用持有，用于构造周课表行 View。 */
    private var contextRef: WeakReference<Context>? = null

    /** 渲染结果的 Bitmap 快照。 */
    private var snapshot: Bitmap? = null

    /**
     * Starts as an empty list; weekViews exposes this same mutable object, not a read-only view.
     */
    private val _weekViews = MutableLiveData<List<LinearLayoutCompat>>(mutableListOf())
    val weekViews: MutableLiveData<List<LinearLayoutCompat>> = _weekViews

    private var weekPlans: List<WeekPlan> = emptyList()

    /** 由 Fragment initData() 调用以绑定上下文。 */
    fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
    }

    /** 异步取数：网络异常时按失败处理。 */
    fun loadData() {
        launchInViewModel(block = {
            val res = try {
                // A token-invalid response still goes on to validate, while the login-expired
                // handler runs separately on the main dispatcher. Any other exception becomes a
                // code -1 response with no data. Cancellation is rethrown so the coroutine stops.
                api.fetchWeekPlans().also { if (it.tokenInvalid()) CoroutineScope(Dispatchers.Main).launch { onLoginExpired() } }
            } catch (e: CancellationException) { throw e } catch (e: Exception) { BaseResponse<List<WeekPlan>>(-1, null, "网络异常~") }
            if (res.validate()) {
                // Null data counts as an empty list, which renderPlans turns into an empty row
                // list.
                weekPlans = res.data ?: emptyList()
                renderPlans()
                stateFlow.emit(StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        })
    }

    /**
     * 周课表排版：每个时段生成两行，各含周一~周五 5 格；
     * 一行用于列表展示，另一行加入 item 后生成 Bitmap 快照。
     */
    private fun renderPlans() {
        // An empty plan list clears the rows and leaves the snapshot untouched; the page still
        // reports success.
        if (weekPlans.isEmpty()) {
            _weekViews.value = mutableListOf()
            return
        }
        // With no bound or a collected context, the previous rows stay unchanged, yet loadData
        // still emits success.
        val context = contextRef?.get() ?: return

        // Vertical container for the snapshot, holding the header layout and then one wide row per
        // time slot.
        val item = LinearLayoutCompat(context)
        item.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        item.orientation = LinearLayoutCompat.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_week_plan_top, item)

        val layoutParamsLayout1 = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, dpToPx(150))
        val lastLayoutParamsLayout1 = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, dpToPx(160))

        val views = mutableListOf<LinearLayoutCompat>()

        val defaultLp = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1f)
            .apply { marginEnd = dp2px(1) }
        val lastLp = LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1f)
        // Snapshot cells get a fixed width of two fifths of the screen, so five cells span twice
        // its width; for example, 1080 px gives 432 px cells and a 2160 px row.
        val wedWidth = getScreenWidth() * 2 / 5
        val wedLp = LinearLayoutCompat.LayoutParams(wedWidth, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1f)
            .apply { marginEnd = dp2px(1) }
        val lastWedLp = LinearLayoutCompat.LayoutParams(wedWidth, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1f)

        weekPlans.forEach { plans ->
            var nextCourseIndex = 0
            // One cursor walks the slot's courses while columns run from 0 to 4, so a course shows
            // only if every earlier course has a lower week. For example, weeks [1,3] fill columns
            // 1 and 3, [3,1] fills only column 3, and a repeated week shows once.
            var course: WeekPlan.Course? = plans.courseList?.getOrNull(nextCourseIndex)
            val courseTime = "${plans.beginTime}-${plans.endTime}"
            val view = LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                layoutParams = layoutParamsLayout1; setBackgroundColor(Color.parseColor("#F2F2F2"))
                setPadding(0, 0, 0, dp2px(1))
            }
            val view2 = LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                layoutParams = lastLayoutParamsLayout1; setBackgroundColor(Color.parseColor("#F2F2F2"))
                setPadding(0, 0, 0, dp2px(1))
            }

            for (j in 0..4) {
                var cellV: View = LinearLayoutCompat(context)
                var cellI: View = LinearLayoutCompat(context)
                // A matching course gets two separately inflated cells with the same title and
                // course, one for each row, because a view can have only one parent.
                if (course != null && course.week == j) {
                    val bindingV = DataBindingUtil.inflate<WeekPlanCourseBinding>(LayoutInflater.from(context), R.layout.view_user_week_plan_item, view, false)
                    cellV = bindingV.root
                    val bindingI = DataBindingUtil.inflate<WeekPlanCourseBinding>(LayoutInflater.from(context), R.layout.view_user_week_plan_item, view, false)
                    cellI = bindingI.root
                    bindingV.setTitle(courseTime)
                    bindingI.setTitle(courseTime)
                    bindingV.setCourse(course); bindingI.setCourse(course)
                    bindingI.executePendingBindings(); bindingV.executePendingBindings()

                    // The cursor advances only if another course exists; the last course stays but
                    // cannot match again, since columns only increase.
                    if (nextCourseIndex + 1 < (plans.courseList?.size ?: 0)) {
                        course = plans.courseList?.getOrNull(++nextCourseIndex)
                    }
                }

                // The white cells sit over the grey row background, and the 1dp end margins and
                // bottom padding leave grey lines between them.
                cellV.setBackgroundColor(Color.WHITE)
                cellI.setBackgroundColor(Color.WHITE)
                // Column 4 is the last and uses params without an end margin.
                if (j >= 4) {
                    cellV.layoutParams = lastLp
                    cellI.layoutParams = lastWedLp
                } else {
                    cellV.layoutParams = defaultLp
                    cellI.layoutParams = wedLp
                }
                view.addView(cellV)
                view2.addView(cellI)
            }
            item.addView(view2)
            views.add(view)
        }
        // Replaces the whole list; the fragment's observer clears its container before adding
        // these rows.
        _weekViews.value = views
        item.requestLayout()
        snapshot = item.toBitmap()
    }
}
