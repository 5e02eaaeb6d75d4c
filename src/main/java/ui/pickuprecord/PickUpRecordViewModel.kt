/*
 * Pages the parent's pickup records from ParentApi for PickUpRecordFragment. loadData replaces the
 * list with page 1 through records and reports success, empty or error on stateFlow. loadMore
 * fetches the page after the last one received and posts it, or a failure, on footer. page is the
 * state the two share.
 */
package ui.pickuprecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentApi
import api.safeApiCall
import app.ext.isSizeBelowTen
import app.ext.launchInViewModel
import item.PickUpRecordItem
import paging.FooterState
import state.CourseDetailState
import ui.base.BaseViewModel
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateSuccess

class PickUpRecordViewModel(private val api: ParentApi) : BaseViewModel() {

    /**
     * The last page asked for by loadData or received by loadMore; loadData sets it back to 1.
     */
    private var page = 1

    private val mutableRecords = MutableLiveData(CourseDetailState())
    val records: LiveData<CourseDetailState> = mutableRecords

    /**
     * An empty footer whose end flag is already set, until a page arrives.
     */
    private val mutableFooter = MutableLiveData(FooterState(mutableListOf(), true))
    val footer: LiveData<FooterState> = mutableFooter

    fun loadData() {
        page = 1
        launchInViewModel {
            val response = safeApiCall { api.fetchPickUpRecords(page) }
            if (response.validate()) {
                // A null data list becomes empty; each entry is wrapped in a PickUpRecordItem.
                val items = response.data.orEmpty().map(::PickUpRecordItem)
                // For example, 10 items leave noMore false, and 3 items set it, so a short first
                // page ends paging at once.
                mutableRecords.value = CourseDetailState(items, true, items.isSizeBelowTen())
                // No items shows the empty page rather than an empty list.
                stateFlow.emit(if (items.isEmpty()) StateEmpty() else StateSuccess())
            } else {
                stateFlow.emit(StateError())
            }
        }
    }

    /**
     * The page advances only when it arrived, so a failed page is asked for again next time.
     */
    fun loadMore() {
        launchInViewModel {
            val response = safeApiCall { api.fetchPickUpRecords(page + 1) }
            mutableFooter.value = if (response.validate()) {
                page += 1
                val items = response.data.orEmpty().map(::PickUpRecordItem)
                FooterState(items.toMutableList(), items.isSizeBelowTen())
            } else {
                // A failure carries no rows and only sets isError.
                FooterState(mutableListOf()).apply { isError = true }
            }
        }
    }
}
