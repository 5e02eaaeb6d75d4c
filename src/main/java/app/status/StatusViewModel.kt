/*
 * Keeps the current system-bar settings in a StateFlow that starts from a default StatusInfo;
 * since StateFlow compares by equals, pushing settings equal to the current ones wakes no
 * collector.
 */
package app.status

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 共享的系统栏配置（Koin 单例）：当前页面推送 StatusInfo，Activity 收集 flow
 */
class StatusViewModel {
    private val _flow = MutableStateFlow(StatusInfo())
    val flow: StateFlow<StatusInfo> get() = _flow

    // A copy, so a page editing its own StatusInfo later does not change what was pushed.
    suspend fun updateStatusInfo(statusInfo: StatusInfo) {
        _flow.emit(statusInfo.copy())
    }
}
