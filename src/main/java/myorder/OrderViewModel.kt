/*
 * Keeps the index of the selected order tab, seeded from the "defaultIndex" argument or 0 if that
 * is absent. It changes the index only when a different tab is chosen, then asks that tab's
 * fragment to refresh.
 */
package myorder

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import order.list.OrderListFragment

class OrderViewModel : BaseViewModel() {
    private val _selectedIndex = MutableLiveData<Int>(0)
    val selectedIndexLiveData: LiveData<Int> = _selectedIndex

    override fun parseArgs(args: Bundle) {
        val defaultIndex = args.getInt("defaultIndex", 0)
        _selectedIndex.value = defaultIndex
    }

    fun selectTab(position: Int, currentFragment: OrderListFragment?) {
        val lastIndex = _selectedIndex.value
        if (lastIndex != null && position == lastIndex) {
            return
        }
        // postValue applies on the main thread later, so until then _selectedIndex.value still
        // reads the old index.
        _selectedIndex.postValue(position)
        currentFragment?.refreshIfStarted()
    }
}
