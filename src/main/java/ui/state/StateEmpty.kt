package ui.state

/**
 * 状态：空数据
 */
data class StateEmpty(val enable: Boolean = true): ViewState()
