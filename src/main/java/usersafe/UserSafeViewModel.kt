/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package usersafe

import ui.base.BaseViewModel

class UserSafeViewModel : BaseViewModel() {

}
