package ui.state

/**
 * 状态：成功
 */
data class StateSuccess(val enable: Boolean = false): ViewState()
