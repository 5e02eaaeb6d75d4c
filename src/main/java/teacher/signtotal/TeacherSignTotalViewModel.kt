/*
 * Keeps the selected year, which starts at the current calendar year, and loads that year's sign
 * summary. Each total is flattened into a header row followed by its sign records. A null or empty
 * list emits Empty, a failed validation or a caught exception emits Error, and success publishes
 * the rows before emitting Success. switchYear changes the year, then shows loading and reloads.
 */
package teacher.signtotal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.TeacherApi
import api.withTokenInvalidObserver
import ui.base.BaseViewModel
import state.CourseDetailState
import app.ext.launchInViewModel
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.SignTotal
import java.util.Calendar
import app.sign.holder.SignRecordHolder as SignRecordItem
import teacher.sign.item.SignTotalItem
import ui.state.StateEmpty
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess
import kotlinx.coroutines.CancellationException

class TeacherSignTotalViewModel(private val api: TeacherApi) : BaseViewModel() {
    /**
     * Only switchYear changes the year. The starting value comes from the device's default
     * calendar.
     */
    var year: Int = Calendar.getInstance().get(Calendar.YEAR)
        private set

    /**
     * The LiveData is seeded with the starting year, so observers receive it as soon as they
     * subscribe.
     */
    private val mutableYear = MutableLiveData<Int>(year)
    val yearData: LiveData<Int> = mutableYear

    private val mutableTotals = MutableLiveData<CourseDetailState>(CourseDetailState())
    val totals: LiveData<CourseDetailState> = mutableTotals

    fun loadData() {
        launchInViewModel {
            val response = try {
                api.fetchSignSummary(year).withTokenInvalidObserver()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse<List<SignTotal>?>(-1, null, "网络异常~")
            }
            if (response.validate()) {
                val data = response.data
                // Null and empty data both lead to the empty state, and totals is left unchanged.
                if (data.isNullOrEmpty()) {
                    stateFlow.emit(StateEmpty())
                } else {
                    val items = mutableListOf<Any>()
                    // For example, two totals with 2 and 0 records give [total1, record1a,
                    // record1b, total2]. A null signList adds only the header row.
                    data.forEach { total ->
                        items += SignTotalItem(total)
                        total.signList?.forEach { sign ->
                            items += SignRecordItem(sign)
                        }
                    }
                    mutableTotals.value = CourseDetailState(items)
                    stateFlow.emit(StateSuccess())
                }
            } else {
                stateFlow.emit(StateError())
            }
        }
    }

    fun switchYear(newYear: Int) {
        // Picking the year already shown does not trigger a reload.
        if (year == newYear) return
        // The year is stored before loadData runs, so the fetch uses the new year.
        year = newYear
        mutableYear.value = newYear
        launchInViewModel {
            stateFlow.emit(StateLoading())
            // loadData starts its own coroutine, so this one ends right after emitting the loading
            // state.
            loadData()
        }
    }
}
