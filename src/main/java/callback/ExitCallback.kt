package callback

/**
 * The type BaseActivity.handleExit takes; every caller passes null, so it declares nothing.
 */
interface ExitCallback
