/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * ScanCodeFragment.newInstance.
 */
package com.ixbetor.ixbetor.ui.scan

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import scan.ScanCodeFragment

class ScanCodeActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return ScanCodeFragment.newInstance()
    }

}
