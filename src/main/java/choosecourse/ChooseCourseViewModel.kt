/*
 * Loads one course pack for a student and turns it into a flat list of list items, with a header
 * section followed by either the basic-course items or the special-course items. parseArgs fills
 * the pack id, student and title before loadData runs. loadData fetches the pack, marks bought
 * courses and their time conflicts on the pack's own course objects, and builds both item lists.
 * Selection changes edit those same course objects, update conflict markers between special
 * courses and rebuild the affected list. setBasicType only chooses which of the two prebuilt lists
 * refreshList publishes through uiState.
 */
package choosecourse

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.CourseApi
import api.safeApiCall
import ui.base.BaseViewModel
import app.course.choose.ChooseCourseType
import app.course.choose.ChooseCourseUserItem
import app.course.choose.CourseDetailItem
import app.course.choose.CourseMaterialItem
import app.course.choose.DividerItem
import state.CourseDetailState
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.CourseMaterial
import com.ixbetor.ixbetor.domains.CoursePackDetail
import com.ixbetor.ixbetor.domains.Student
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess
import ui.title.TitleView

class ChooseCourseViewModel(
    private val api: CourseApi
) : BaseViewModel() {
    // 参数
    var packId: String = ""
    var student: Student? = null
    var title: String = ""
    var reSign: Boolean = false         // 是否重新签约
    private var onlyBasic: Boolean = false      // 是否只显示基础课
    /**
     * Chooses the list refreshList appends after the header. It starts false, so special courses
     * are shown until setBasicType(true) is called.
     */
    private var basicType: Boolean = false    // 是否是基础课

    // 数据
    var packDetail: CoursePackDetail? = null
    /**
     * Running total changed by plus or minus one on each onCourseSelectedChanged call with a
     * non-null id, then mirrored into mutableSelectedCount.
     */
    private var selectedCount: Int = 0          // 选中课程数
    /**
     * Rebuilt on each successful load. ChooseCourseType is always added last, because setBasicType
     * finds the tab item through lastOrNull.
     */
    private val headerItems: MutableList<Any> = mutableListOf()
    private val basicCourseItems: MutableList<Any> = mutableListOf()
    private val specialCourseItems: MutableList<Any> = mutableListOf()

    // 相应事件
    private val mutableUiState = MutableLiveData<CourseDetailState>(CourseDetailState(mutableListOf()))
    val uiState: LiveData<CourseDetailState> = mutableUiState
    private val mutableSelectedCount = MutableLiveData<Int>(0)
    val selectedCountLiveData: LiveData<Int> = mutableSelectedCount
    // 通知基础课状态变更
    private val mutableBasicType = MutableLiveData<Boolean>(basicType)
    val basicTypeLiveData: LiveData<Boolean> = mutableBasicType

    // 加载数据
    fun loadData() {
        launchInViewModel {
            // Loading, success and error are reported on stateFlow, while the list itself goes
            // through mutableUiState.
            stateFlow.emit(StateLoading(false))
            val resp = safeApiCall {
                api.fetchCoursePackDetail(packId, student?.id)
            }

            if (resp.validate()) {
                // markBoughtCourses has to run before the items are built, because the items copy
                // isBuy and conflict at build time.
                packDetail = resp.data
                // 标记已购买课程
                markBoughtCourses()
                // 顶部标题区
                headerItems.clear()
                // The user header is added only when a student was passed in. Without a student,
                // both course lists also stay empty.
                if (student != null) {
                    // header 1 - 用户信息
                    headerItems.add(ChooseCourseUserItem(student = student!!))
                }
                // header 2 - 标题
                headerItems.add(TitleView(title, R.drawable.common_bg_white_to_f8))
                // header 3 - 课程类型
                headerItems.add(ChooseCourseType(if (basicType) 1 else 0))
                // 课程数据
                buildBasicItems()
                // Both lists are built even though only one is shown, so switching tabs needs no
                // rebuild.
                buildSpecialItems()
                // 显示
                refreshList()
                stateFlow.emit(StateSuccess(false))
            } else {
                stateFlow.emit(StateError(false))
            }
        }
    }

    /**
     * Returns true only when this call actually switched to basic courses.
     */
    fun switchToBasicIfNeeded(): Boolean {
        if (!basicType) {
            // setBasicType also updates the tab header and refreshes the list.
            setBasicType(true)
            return true
        } else {
            return false
        }
    }

    /**
     * Applies one checkbox change: it adjusts the count, copies the selection and materials onto
     * the matching course, updates conflict markers, and republishes the list only when a course
     * with that id was found.
     */
    fun onCourseSelectedChanged(
        courseId: String?,
        selected: Boolean,
        materials: List<CourseMaterial>
    ) {
        if (null == courseId) {
            return
        }
        var needUpdate = false

        // 选中数计算
        if (selected) {
            selectedCount++
        } else {
            selectedCount--
        }
        // The count changes even when no course with this id exists in the pack.
        mutableSelectedCount.value = selectedCount

        packDetail?.let { pack ->
            if (pack.basicCourse?.id == courseId) {
                pack.basicCourse?.let {
                    it.selected = selected
                    it.materials = materials.toMutableList()
                }
                buildBasicItems()
                needUpdate = true
            } else {
                // If several special courses share the id, the keys of the last one win.
                var arrangeKeys = listOf<String>()
                pack.specialCourseList?.let { courseList ->
                    courseList.forEach {
                        if (it.id == courseId) {
                            it.selected = selected
                            it.materials = materials.toMutableList()
                            arrangeKeys = it.arrangementKeys
                            needUpdate = true
                        }
                    }
                    // A course with no arrangement keys cannot conflict with anything, so the
                    // conflict pass is skipped.
                    if (arrangeKeys.size > 0) {
                        // 更新其他课程的时间冲突信息
                        courseList.forEach {
                            if (selected == true) {
                                // On select, each unselected, unbought course that shares a key is
                                // marked. The chosen course is skipped because it is now selected.
                                // For example, keys [A,B] against [B,C] share B, so the course
                                // gets conflict=true and this id. The break means the id is added
                                // once per course.
                                if (it.selected == false && it.isBuy == false
                                    && it.arrangementKeys.size > 0
                                ) {
                                    for (arrKey in arrangeKeys) {
                                        if (it.arrangementKeys.contains(arrKey)) {
                                            it.conflict = true
                                            it.conflictIds.add(courseId)
                                            break
                                        }
                                    }
                                }
                            } else {
                                // On deselect, only this id is removed, so conflict stays true
                                // while other ids remain. For example, conflictIds [x,y] minus x
                                // leaves [y], and conflict stays true.
                                if (it.conflict == true && it.conflictIds.contains(courseId)) {
                                    it.conflictIds.remove(courseId)
                                    it.conflict = it.conflictIds.size > 0
                                }
                            }
                        }
                    }
                    if (needUpdate) {
                        buildSpecialItems()
                    }
                }
            }
        }
        if (needUpdate) {
            // A coroutine is used here, as in setBasicType.
            launchInViewModel {
                refreshList()
            }
        }
    }

    fun setBasicType(basicType: Boolean) {
        this.basicType = basicType
        // Before a successful load, headerItems is empty and tabItem is null, so only the flag and
        // LiveData change.
        val tabItem = headerItems.lastOrNull() as? ChooseCourseType
        tabItem?.let { it.index = if (basicType) 1 else 0 }
        mutableBasicType.value = basicType
        launchInViewModel { refreshList() }
    }

    override fun parseArgs(args: Bundle) {
        // Missing keys fall back to empty strings and false. A missing student stays null.
        packId = args.getString("packId", "")
        student = args.getParcelable("student")
        title = args.getString("title", "")
        reSign = args.getBoolean("reSign", false)
        onlyBasic = args.getBoolean("onlyBasic", false)
    }

    /**
     * Sets isBuy from boughtCourseIdList. For each bought special course that has arrangement
     * keys, it marks every unbought, unselected special course that shares a key as conflicting
     * with it. Nothing happens when the list is null or empty.
     */
    private fun markBoughtCourses() {
        packDetail?.run {
            val boughtCourseIds = boughtCourseIdList
            if (null == boughtCourseIds || boughtCourseIds.isEmpty()) {
                return
            }
            basicCourse?.let {
                if (boughtCourseIds.contains(it.id)) {
                    it.isBuy = true
                }
            }
            specialCourseList?.let { courseList ->
                courseList.forEach {
                    if (boughtCourseIds.contains(it.id)) {
                        it.isBuy = true
                        val arrKeys = it.arrangementKeys
                        if (arrKeys.isNotEmpty()) {
                            // 刷新未选课程时间冲突信息
                            courseList.forEach { course ->
                                if (!course.isBuy && !course.selected && course.arrangementKeys.isNotEmpty()) {
                                    // break stops at the first shared key, so each bought id is
                                    // recorded at most once per course.
                                    for (arrKey in arrKeys) {
                                        if (course.arrangementKeys.contains(arrKey)) {
                                            course.conflict = true
                                            it.id?.let { id -> course.conflictIds.add(id) }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    private fun refreshList() {
        // The header is copied, so each published state holds a new list and the stored lists are
        // not appended to.
        val dataList = headerItems.toMutableList()
        if (basicType) {
            dataList.addAll(basicCourseItems)
        } else {
            dataList.addAll(specialCourseItems)
        }
        mutableUiState.value = CourseDetailState(dataList)
    }


    /**
     * Clears the list only when a pack exists. With no student, the list is left empty.
     */
    private fun buildBasicItems() {
        if (packDetail == null) {
            return
        }
        // 基础课数据
        basicCourseItems.clear()
        if (student == null) {
            return
        }
        // A course is listed only when its grades include the student's grade. A null grades list
        // hides the course.
        val grade = student!!.grade
        packDetail?.run {
            basicCourse?.let { course ->
                if (course.grades == null || !course.grades!!.contains(grade)) {
                    return@let
                }
                // One course becomes a detail item, then one item per material, then a divider.
                // All of them carry the same id, selected, conflict and buy snapshot, so any
                // change requires a rebuild.
                val courseId = course.id
                val courseSelected = course.selected
                val conflict = course.conflict
                val buy = course.isBuy
                basicCourseItems.add(
                    CourseDetailItem(
                        courseId,
                        courseSelected,
                        conflict,
                        course,
                        buy
                    )
                )
                course.materials.forEach { material ->
                    basicCourseItems.add(
                        CourseMaterialItem(
                            courseId,
                            courseSelected,
                            conflict,
                            material,
                            buy
                        )
                    )
                }
                basicCourseItems.add(DividerItem())
            }
        }
    }

    /**
     * Same layout as buildBasicItems, repeated for every special course.
     */
    private fun buildSpecialItems() {
        if (packDetail == null) {
            return
        }
        // 特训课数据
        specialCourseItems.clear()
        if (student == null) {
            return
        }
        val grade = student!!.grade
        packDetail?.run {
            specialCourseList?.let { specialList ->
                specialList.forEach { course ->
                    if (course.grades == null || !course.grades!!.contains(grade)) {
                        // A course whose grades do not include the student's grade is skipped, and
                        // the loop goes on to the next course.
                        return@forEach
                    }
                    val courseId = course.id
                    val courseSelected = course.selected
                    val conflict = course.conflict
                    val buy = course.isBuy
                    specialCourseItems.add(
                        CourseDetailItem(
                            courseId,
                            courseSelected,
                            conflict,
                            course,
                            buy
                        )
                    )
                    course.materials.forEach { material ->
                        specialCourseItems.add(
                            CourseMaterialItem(
                                courseId,
                                courseSelected,
                                conflict,
                                material,
                                buy
                            )
                        )
                    }
                    // A divider ends each course's block of items.
                    specialCourseItems.add(DividerItem())
                }
            }
        }
    }
}
