/*
 * Loads leave records from ParentApi and hands them to the screen through two LiveData streams.
 * listState replaces the whole list after a first-page load, and moreState carries each appended
 * page, or a failure, for the footer. Both loads share the page counter: loadData resets it, and
 * loadMore moves it on only after an answer arrives. The outcome of the first page also goes out
 * on stateFlow to drive the load-state pages.
 */
package syderia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.safeApiCall
import app.ext.isSizeBelowTen
import app.ext.launchInViewModel
import app.leaverecord.LeaveRecordItem
import paging.FooterState
import state.CourseDetailState
import ui.base.BaseViewModel
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateSuccess

/**
 * The parent's leave records, ten a page from page 1: loadData shows the first page again,
 * loadMore appends the next one.
 */
class SydeRiaViewModel(private val api: ParentApi) : BaseViewModel() {

    /**
     * The last page asked for by loadData or received by loadMore; after loadData it is 1, so the
     * next loadMore asks for page 2.
     */
    private var page = 1

    /**
     * It starts empty and not successful, until the first answer replaces it.
     */
    private val mutableListState = MutableLiveData(CourseDetailState(arrayListOf()))
    val listState: LiveData<CourseDetailState> = mutableListState

    /**
     * An empty footer with its end flag already set, so nothing looks loadable before the first
     * page.
     */
    private val mutableMoreState = MutableLiveData(FooterState(arrayListOf(), true))
    val moreState: LiveData<FooterState> = mutableMoreState

    fun loadData() {
        page = 1
        launchInViewModel {
            val response = safeApiCall { api.fetchSydeRia(page) }
            if (response.validate()) {
                // A null data field counts as no records; each entry is wrapped in a
                // LeaveRecordItem.
                val records = response.data?.map { LeaveRecordItem(it) } ?: emptyList()
                // A page of fewer than ten records is the last one.
                mutableListState.value = CourseDetailState(records, true, records.isSizeBelowTen())
                // For example, 0 records gives StateEmpty, while 7 records gives StateSuccess with
                // noMore true, and 10 gives StateSuccess with noMore false.
                stateFlow.emit(if (records.isEmpty()) StateEmpty() else StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
    }

    fun loadMore() {
        launchInViewModel {
            val response = safeApiCall { api.fetchSydeRia(page + 1) }
            if (response.validate()) {
                // The page moves on only once it has come, so a failed page is asked for again.
                page += 1
                val records = response.data?.map { LeaveRecordItem(it) } ?: emptyList()
                mutableMoreState.value = FooterState(records.toMutableList<Any>(), records.isSizeBelowTen())
            } else {
                // A failure carries no rows and only sets isError; page is left as it was.
                mutableMoreState.value = FooterState(mutableListOf()).apply { isError = true }
            }
        }
    }
}
