/*
 * Loads a teacher's sign records page by page for the UI. parseArgs stores year, month and record
 * id, which every request sends. loadData fetches page 1 and publishes it through listState, plus
 * an empty, success or error state on stateFlow. loadMore fetches the next page into moreState,
 * and both methods share the page counter.
 */
package signrecord

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.TeacherApi
import api.withTokenInvalidObserver
import app.ext.isSizeBelowTen
import app.ext.launchInViewModel
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.SignRecord
import state.CourseDetailState
import paging.FooterState
import app.sign.holder.SignRecordHolder as SignRecordItem
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateSuccess
import kotlinx.coroutines.CancellationException

class TeacherSignRecordViewModel(
    private val api: TeacherApi
) : BaseViewModel() {

    /**
     * These default to 0 and an empty string when the arguments lack them, so parseArgs must run
     * before loading to query the passed values.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var recordId: String = ""

    override fun parseArgs(args: Bundle) {
        super.parseArgs(args)
        year = args.getInt("year", 0)
        month = args.getInt("month", 0)
        recordId = args.getString("id", "")
    }

    private val mutableListState = MutableLiveData(CourseDetailState(ArrayList()))
    val listState: LiveData<CourseDetailState> = mutableListState

    /**
     * This is the last page loaded successfully. loadData resets it to 1, and loadMore raises it
     * only after a valid response, so after loadData it asks for page 2, then 3, while a failed
     * load-more asks for the same page again.
     */
    private var page = 1


    fun loadData() {
        page = 1
        launchInViewModel {
            val response = try {
                api.fetchSignRecords(year, month, recordId, page).withTokenInvalidObserver()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure becomes a response with code -1 and no data, so it goes
                // through the same validate check as a server reply.
                BaseResponse<List<SignRecord>?>(-1, null, "网络异常~")
            }
            if (response.validate()) {
                val signRecords = response.data
                val items = ArrayList<SignRecordItem>()
                // Null data leaves items empty, which then leads to StateEmpty.
                signRecords?.mapTo(items) {
                    SignRecordItem(it)
                }

                val success = true
                val noMore = items.isSizeBelowTen()
                mutableListState.setValue(CourseDetailState(items, success, noMore))
                if (items.isEmpty()) {
                    stateFlow.emit(StateEmpty())
                } else {
                    stateFlow.emit(StateSuccess())
                }
                return@launchInViewModel
            }
            stateFlow.emit(StateError())
        }
    }

    private val mutableMoreState =
        MutableLiveData(FooterState(ArrayList(), true))
    val moreState: LiveData<FooterState> = mutableMoreState

    fun loadMore() {
        launchInViewModel {
            val response =
                try {
                    api.fetchSignRecords(year, month, recordId, page + 1)
                        .withTokenInvalidObserver()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    BaseResponse<List<SignRecord>?>(-1, null, "网络异常~")
                }
            if (!response.validate()) {
                // A failed page keeps noMore false and sets isError, so the footer reports an
                // error without marking the list finished.
                val footerState = FooterState(ArrayList())
                footerState.noMore = false
                footerState.isError = true
                mutableMoreState.setValue(footerState)
                return@launchInViewModel
            }

            page ++
            val signRecords = response.data
            val items =
                ArrayList<SignRecordItem>()
            signRecords?.mapTo(items) { SignRecordItem(it) }
            val footerState = FooterState(ArrayList())
            footerState.items.addAll(items)
            val noMore = items.isSizeBelowTen()
            footerState.noMore = noMore
            footerState.isError = false
            // Carries the current first-page state along with the new footer items.
            footerState.courseDetailState = listState.value
            mutableMoreState.setValue(footerState)
        }
    }

}
