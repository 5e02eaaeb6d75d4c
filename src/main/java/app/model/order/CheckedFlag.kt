package app.model.order

/**
 * checked为可变状态
 */
class CheckedFlag(var checked: Boolean = true)
