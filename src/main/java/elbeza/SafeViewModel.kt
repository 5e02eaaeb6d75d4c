/*
 * An empty view model; any behaviour comes from BaseViewModel.
 */
package elbeza

import ui.base.BaseViewModel

class SafeViewModel:BaseViewModel() {
}
