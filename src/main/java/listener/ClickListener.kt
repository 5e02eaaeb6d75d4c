/*
 * A callback with one method, no arguments and no result, implemented by screen presenters.
 */
package listener

/**
 * A screen's action for its navigation bar's back button (NavigationBarBinding's backHandler).
 */
interface ClickListener {
    fun onClick()
}
