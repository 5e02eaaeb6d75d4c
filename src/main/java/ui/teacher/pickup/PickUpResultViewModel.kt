/*
 * Turns the scanned pick-up result in the fragment arguments into rows for the result screen.
 * parseArgs reads the parcelable stored under "result". loadData builds a fresh CourseDetailState,
 * publishes it and then emits success on stateFlow. If no result was parsed, loadData neither
 * publishes nor emits anything.
 */
package ui.teacher.pickup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import com.ixbetor.ixbetor.domains.ScanResult
import app.ext.launchInViewModel
import state.CourseDetailState
import ui.state.StateSuccess
import model.wrapper.ScanResultEntry
import model.wrapper.ScanResultItem
import model.wrapper.StudentItem

class PickUpResultViewModel: BaseViewModel() {

    private var scanResult: ScanResult? = null
    private val resultData = MutableLiveData(CourseDetailState(arrayListOf()))
    val result: LiveData<CourseDetailState> = resultData

    override fun parseArgs(args: Bundle) {
        // On Android 13 and later the typed getParcelable is used; older versions use the untyped
        // call with a safe cast, so a value of the wrong type gives null.
        scanResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("result", ScanResult::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("result") as? ScanResult
        }
    }

    fun loadData() {
        launchInViewModel {
            val result = scanResult
            if (result != null) {
                val data = CourseDetailState(arrayListOf())
                data.items.add(ScanResultEntry(result))
                val student = result.student
                if (student != null) {
                    data.items.add(StudentItem(student))
                }
                // The row order is fixed: the entry row first, then the student row only if a
                // student is present, then the course row only for a positive status. For example,
                // status 0 with a student gives two rows.
                if (result.status > 0) {
                    data.items.add(ScanResultItem(result))
                }
                resultData.setValue(data)
                stateFlow.emit(StateSuccess())
            }
        }
    }

}
