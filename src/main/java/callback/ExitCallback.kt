package callback

/**
 * 退出回调，BaseActivity.handleExit 的参数类型
 */
interface ExitCallback
