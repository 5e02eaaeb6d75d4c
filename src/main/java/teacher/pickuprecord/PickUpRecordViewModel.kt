/*
 * Loads pick-up records from TeacherApi page by page and publishes them for the fragment. loadData
 * resets page to 1, posts the first page to records, and emits an empty, success or error state on
 * stateFlow. loadMore fetches the following page and posts only that page to footer, so the
 * observer must append it. page advances only after a successful loadMore, so the next pull-up
 * after a failure asks for the same page again.
 */
package teacher.pickuprecord

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.TeacherApi
import api.safeApiCall
import app.ext.isSizeBelowTen
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import item.PickUpRecordItem
import state.CourseDetailState
import paging.FooterState
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateSuccess

class PickUpRecordViewModel(
    private val api: TeacherApi,
) : BaseViewModel() {

    /**
     * Number of the last page loaded successfully; loadMore requests page + 1.
     */
    private var page = 1

    private val mutableRecords = MutableLiveData<CourseDetailState>(CourseDetailState(mutableListOf()))
    val records: LiveData<CourseDetailState> = mutableRecords

    private val mutableFooter = MutableLiveData<FooterState>(FooterState(mutableListOf(), true))
    val footer: LiveData<FooterState> = mutableFooter

    fun loadData() {
        page = 1
        launchInViewModel {
            val baseResp = safeApiCall {
                api.fetchPickUpRecords(page)
            }

            if (baseResp.validate()) {
                val records = mutableListOf<PickUpRecordItem>()
                // A null data list yields no records, which leads to StateEmpty below.
                baseResp.data?.forEach {
                    records.add(PickUpRecordItem(it))
                }
                mutableRecords.setValue(CourseDetailState(records, true, records.isSizeBelowTen()))

                if (records.isEmpty()) {
                    stateFlow.emit(StateEmpty())
                } else {
                    stateFlow.emit(StateSuccess())
                }
            } else {
                stateFlow.emit(StateError())
            }
        }
    }

    fun loadMore() {
        launchInViewModel {
            val baseResp = safeApiCall {
                api.fetchPickUpRecords(page + 1)
            }

            if (baseResp.validate()) {
                // The counter moves only after validation succeeds. For example, with page 2, a
                // failed call for page 3 leaves page at 2, so the retry asks for page 3 again.
                page += 1

                val records = mutableListOf<PickUpRecordItem>()
                baseResp.data?.forEach {
                    records.add(PickUpRecordItem(it))
                }
                mutableFooter.setValue(FooterState(mutableListOf()).apply {
                    items.addAll(records)
                    noMore = records.isSizeBelowTen()
                    isError = false
                    // Carries the records state as it stands when this page arrives.
                    courseDetailState = this@PickUpRecordViewModel.records.value
                })
            } else {
                // noMore stays false on failure so the user can pull up again and retry.
                mutableFooter.setValue(FooterState(mutableListOf()).apply {
                    noMore = false
                    isError = true
                })
            }
        }
    }
}
