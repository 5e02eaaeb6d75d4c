/*
 * Lists the two theme choices: light or dark.
 */
package ui.state

enum class ThemeMode {
    MODE_LIGHT, MODE_DARK
}
