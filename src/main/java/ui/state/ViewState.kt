/*
 * Sealed base for the loading, success, empty and error screen states.
 */
package ui.state

sealed class ViewState
