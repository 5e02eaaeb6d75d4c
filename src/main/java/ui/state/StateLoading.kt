package ui.state

/**
 * 状态：加载中
 */
data class StateLoading(val enable: Boolean = false): ViewState()
