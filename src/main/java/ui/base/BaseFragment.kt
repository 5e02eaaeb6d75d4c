/*
 * Base fragment that inflates a data-binding layout, optionally builds a list adapter, and calls
 * subclass hooks in lifecycle order: initView while creating the view, initEvents once the view
 * exists, and loadData on the first resume only. Each resume also pushes status settings to a
 * shared view model. When a subclass names a target view, a load-state service is bound to it, and
 * a ViewState flow can drive its loading, empty, error and success screens.
 */
package ui.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ext.launchInLifecycle
import app.ext.repeatOnState
import app.loadstate.bindLoadService
import app.loadstate.showEmptyState
import app.loadstate.showErrorState
import app.loadstate.showLoadingState
import app.status.StatusInfo
import app.status.StatusViewModel
import app.ui.adapter.MultiTypeAdapter
import com.ixbetor.ixbetor.R
import com.blankj.utilcode.util.KeyboardUtils
import com.kingja.loadsir.core.LoadService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess
import ui.state.ViewState

open class BaseFragment<DB : ViewDataBinding>(@LayoutRes layoutId: Int) : Fragment() {
    private var _binding: DB? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null then.
     */
    val binding get() = _binding!!

    // The name most subclasses use for the same binding.
    val binder get() = binding

    // The layout's view with the id content, which subclasses hand to the load states.
    protected val ViewDataBinding.content: ViewGroup get() = root.findViewById(R.id.content)

    private var _listAdapter: MultiTypeAdapter? = null
    /**
     * Throws when createListAdapter returns null, or after the view is destroyed.
     */
    val listAdapter get() = _listAdapter!!

    /**
     * Stays null when getLoadSirTarget returns null; the show functions then do nothing.
     */
    private var loadService: LoadService<Any?>? = null

    /**
     * Never reset, so loadData runs once per fragment instance, even when the view is destroyed
     * and created again.
     */
    private var hasResumed = false

    val viewLifecycle get() = viewLifecycleOwner.lifecycle
    private val rootLayoutId = layoutId

    private val statusViewModel: StatusViewModel by inject()
    private var statusInfo: StatusInfo = StatusInfo()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Root is not attached to container, because the fragment machinery adds the returned view
        // itself.
        _binding =
            DataBindingUtil.inflate(layoutInflater, rootLayoutId, container, false)
        _binding?.lifecycleOwner = viewLifecycleOwner
        // Built before initView so that initView can already use listAdapter.
        if (_listAdapter == null) {
            _listAdapter = createListAdapter()
        }
        initView()
        return _binding?.root
    }

    open fun initView() {}

    open fun initEvents() {}

    open fun releaseViews() {

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("dealloc", "[$this dealloc] ")
    }

    override fun onDestroyView() {
        // Runs before binding and listAdapter are cleared, so subclasses can still reach them.
        releaseViews()
        _binding = null
        _listAdapter = null
        loadService = null
        super.onDestroyView()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // configStatusInfo runs first so that the info pushed by statusMode holds the subclass's
        // changes.
        configStatusInfo(statusInfo)
        statusMode(statusViewModel)

        if (!hasResumed) {
            hasResumed = true
            // With the default isDelayLoad, loadData runs 300 ms after the first resume inside a
            // lifecycle coroutine.
            if (isDelayLoad()) {
                launchInLifecycle {
                    delay(300)
                    loadData()
                }
            } else {
                loadData()
            }
        }
    }

    protected open fun statusMode(statusConfig: StatusViewModel) {
        launchInLifecycle {
            statusConfig.updateStatusInfo(statusInfo)
        }
    }

    protected open fun loadData() {}

    protected open fun isDelayLoad(): Boolean {
        return true
    }

    protected open fun configStatusInfo(statusInfo: StatusInfo) {}

    protected open fun onRetry() {}


    /**
     * Returning null keeps listAdapter unusable.
     */
    protected open fun createListAdapter(): MultiTypeAdapter? {
        return null
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the fragment stops, provided the keyboard is visible.
        hideSoftInput()
    }


    open fun getLoadSirTarget(): View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before initEvents, so event setup can already switch load states; a retry from the
        // state view calls onRetry.
        loadService =
            getLoadSirTarget()?.bindLoadService { this@BaseFragment.onRetry() }
        initEvents()
        super.onViewCreated(view, savedInstanceState)
    }

    protected fun hideSoftInput() {
        if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
            view?.let { KeyboardUtils.hideSoftInput(it) }
        }
    }

    /**
     * A null flow collects nothing. Each emitted state switches the bound load service, with icons
     * shown for empty and error.
     */
    open fun addStateLayoutObverser(flow: Flow<ViewState>?) {
        repeatOnState {
            // 通用状态管理
            flow?.collect { state ->
                when (state) {
                    is StateEmpty -> showEmpty()
                    is StateError -> showError()
                    is StateLoading -> showLoading()
                    is StateSuccess -> showSuccess()
                }
            }
        }
    }

    /**
     * enable is passed on as hasNeedIcon.
     */
    protected fun showEmpty(enable: Boolean = true) {
        loadService?.showEmptyState(hasNeedIcon = enable)
    }

    protected fun showLoading() {
        loadService?.showLoadingState()
    }

    protected fun showError(enable: Boolean = true) {
        loadService?.showErrorState(hasNeedIcon = enable)
    }

    protected fun showSuccess() {
        loadService?.showSuccess()
    }
}
