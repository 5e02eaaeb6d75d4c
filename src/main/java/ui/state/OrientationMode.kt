/*
 * Lists the screen orientation choices: automatic, portrait or landscape.
 */
package ui.state

enum class OrientationMode {
    MODE_AUTO, MODE_PORTRAIT, MODE_LANDSCAPE
}
