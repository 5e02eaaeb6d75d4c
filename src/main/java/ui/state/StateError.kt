package ui.state

/**
 * 状态：错误
 */
data class StateError(val enable: Boolean = true): ViewState()
