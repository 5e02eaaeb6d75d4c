/*
 * Shows a list of course choices for a user and sends the chosen courses on to order confirmation.
 * The adapter maps each item class to its own row binder. Row taps open course detail, and the two
 * type buttons switch between basic and special selection. initEvents feeds the view model's list,
 * selected count and basic-type flag into the adapter and layout, and passes course events from
 * the event bus back to the view model. CourseSubmitCallback turns the view model's packDetail
 * into a JSON list of course and material ids.
 */
package choosecourse

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToggleListBinding
import app.client.Navigator
import app.course.choose.ChooseCourseType
import app.course.choose.ChooseCourseUserItem
import app.course.choose.CourseDetailItem
import app.course.choose.CourseMaterialItem
import app.course.choose.DividerItem
import app.course.event.CourseEvent
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import app.ui.adapter.setOnItemClick
import ui.base.BaseFragment
import com.ixbetor.ixbetor.R
import eventbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import listener.ClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.fasterxml.jackson.databind.ObjectMapper
import title.TitleViewBinder
import ui.course.choose.CourseChooseInfoBinder
import ui.course.choose.CourseChooseLineBinder
import ui.course.choose.CourseChooseStuffBinder
import ui.course.choose.CourseChooseTypeBinder
import ui.course.choose.CourseChooseUserBinder
import ui.title.TitleView
import toast.ToastUtil.show as toast
import viewmodel.AppViewModelFactory

class ChooseCourseFragment : BaseFragment<ToggleListBinding>(R.layout.fragment_user_choose_course) {

    companion object Factory {
        fun newInstance() = ChooseCourseFragment()
    }

    /**
     * Jackson mapper injected by Koin; its only use here is turning the submitted selection list
     * into a JSON string.
     */
    private val service by inject<ObjectMapper>()
    private val viewModel by viewModel<ChooseCourseViewModel>()


    override fun initView() {
        super.initView()
        // Fragment arguments reach the view model before the adapter, callback and observers are
        // set up.
        viewModel.initArgs(arguments)
        // Lets the layout call onClick and submitSelection on this callback.
        binder.callback = CourseSubmitCallback()
        binder.recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // With no item animator, replacing the list through setList redraws rows without
            // change animations.
            itemAnimator = null
        }
        binder.executePendingBindings()
    }

    override fun onRetry() {
        loadData()
    }

    override fun createListAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            addItemBinder(ChooseCourseUserItem::class.java, CourseChooseUserBinder(), null)
            addItemBinder(TitleView::class.java, TitleViewBinder(), null)
            addItemBinder(ChooseCourseType::class.java, CourseChooseTypeBinder(), null)

            addItemBinder(CourseDetailItem::class.java, CourseChooseInfoBinder(), null)
            addItemBinder(CourseMaterialItem::class.java, CourseChooseStuffBinder(), null)
            addItemBinder(DividerItem::class.java, CourseChooseLineBinder(), null)

            setOnItemClick { adapter, _, position ->
                if (position > 2) {
                    val item = adapter.getItem(position)
                    when (item) {
                        is CourseDetailItem -> Navigator.getNavigator().getUserRouter.openCourseDetail(item.title,
                                item.checked, item.enabled, item.expanded)
                        is CourseMaterialItem -> Navigator.getNavigator().getUserRouter.openCourseDetail(item.title,
                                item.checked, item.enabled, item.expanded)
                    }
                }
            }

            // Only these two buttons report child clicks; the child click below selects the basic
            // type with the basic button's id.
            addChildClickViewIds(R.id.action_basic, R.id.action_special)
            // Any child click other than action_basic, which here can only be action_special,
            // selects the special type (false).
            setOnItemChildClick { _, view, _ ->
                viewModel.setBasicType(view.id == R.id.action_basic)
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Each new state replaces the whole list rather than updating single rows.
            listAdapter.setList(it.items)
        }
        viewModel.selectedCountLiveData.observe(viewLifecycleOwner) {
            binder.count = it
            binder.executePendingBindings()
        }
        viewModel.basicTypeLiveData.observe(viewLifecycleOwner) {
            binder.enabled = it
            binder.executePendingBindings()
        }

        // Course selection changes posted on the event bus, delivered on the main thread while started
        val onCourseEvent: (CourseEvent) -> Unit = {
            viewModel.onCourseSelectedChanged(it.id, it.isSelected, it.materials)
        }
        // Subscribes through the EventBusCore instance from AppViewModelFactory, keyed by the
        // CourseEvent class name.
        AppViewModelFactory.create(EventBusCore::class.java).observeEvent(
            this, CourseEvent::class.java.name, Lifecycle.State.STARTED,
            Dispatchers.Main.immediate, false, onCourseEvent
        )
        // Hands the view model's stateFlow to the base fragment's state layout handling.
        addStateLayoutObverser(viewModel.stateFlow)
    }


    override fun loadData() {
        viewModel.loadData()
    }

    override fun getLoadSirTarget(): View = binding.toolbarLayout


    inner class CourseSubmitCallback : ClickListener {


        override fun onClick() {
            Navigator.openMain()
        }

        /**
         * If switchToBasicIfNeeded reports a switch, nothing is sent on this tap.
         */
        fun submitSelection() {
            // When the view model switches to the basic course step, submission stops here and
            // resumes on a later tap.
            if (viewModel.switchToBasicIfNeeded()) return
            // The basic course comes first, then selected special courses in list order. For
            // example, a selected basic course "b" with materials m1 and m2 plus a selected
            // special course "s" with none gives [{courseId:"b", materialIds:[m1,m2]},
            // {courseId:"s", materialIds:[]}]. A null id becomes an empty string.
            val dataList = mutableListOf<Map<String, Any?>>()
            viewModel.packDetail?.apply {
                basicCourse?.apply {
                    if (selected) {
                        dataList += mapOf(
                            "courseId" to (id ?: ""),
                            "materialIds" to materials.map { it.id }
                        )
                    }
                }
                specialCourseList?.forEach {
                    if (it.selected) {
                        dataList += mapOf(
                            "courseId" to (it.id ?: ""),
                            "materialIds" to it.materials.map { it.id }
                        )
                    }
                }
            }
            // No selected course, or a null packDetail, shows a toast and stops before navigation.
            if (dataList.size <= 0) return toast("请选择课程")
            val ser = service.writeValueAsString(dataList)
            // The confirm-order screen gets the selection as one JSON string, along with the view
            // model's student, packId and reSign.
            Navigator.getNavigator().getUserRouter.openConfirmOrder(
                viewModel.student, viewModel.packId, ser, viewModel.reSign
            )
        }
    }


}
