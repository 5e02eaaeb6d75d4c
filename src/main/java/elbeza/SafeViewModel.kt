package elbeza

import base.BaseViewModel

/**
 * Holds no state or logic beyond what BaseViewModel supplies.
 */
class SafeViewModel:BaseViewModel() {
}
