/*
 * Supplies AppActivity, through its no-argument constructor, with the fragment from
 * ElbeZaFragment.create.
 */
package com.ixbetor.ixbetor.ui.teacher.safe

import androidx.fragment.app.Fragment
import com.ixbetor.ixbetor.base.AppActivity
import elbeza.ElbeZaFragment

class ElbeZaActivity : AppActivity() {

    override fun createFragment(): Fragment {
        return ElbeZaFragment.create()
    }

}
