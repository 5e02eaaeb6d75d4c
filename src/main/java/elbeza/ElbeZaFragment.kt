/*
 * Hosts a screen whose layout binds a SafeActions instance as its viewModel variable. The handlers
 * route through Navigator: a plain click returns to the main screen, and the two named actions
 * open pages on the teacher router.
 */
package elbeza

import androidx.fragment.app.viewModels
import ui.base.BaseFragment
import app.binding.ListItemBinding
import com.ixbetor.ixbetor.R
import listener.ClickListener
import app.client.Navigator

class ElbeZaFragment :
    BaseFragment<ListItemBinding>( R.layout.fragment_teacher_safe){
    companion object{
        fun create():ElbeZaFragment{
            return ElbeZaFragment()
        }
    }
    private val viewModel:SafeViewModel by viewModels()
    override fun initView() {
        super.initView()
        // The layout's handler object is this inner class, not SafeViewModel, so layout
        // expressions call its methods.
        binding.setViewModel(SafeActions())
        binding.executePendingBindings()
    }


    /**
     * This is an inner class, so it keeps a reference to the fragment that created it.
     */
    inner class SafeActions:ClickListener{
        override fun onClick() {
            Navigator.openMain()
        }
        fun openSafeRecords(){
            Navigator.getNavigator().getTeacherRouter.openResetPassword()
        }
        fun openSafeSettings(){
            Navigator.getNavigator().getTeacherRouter.openTeacherLink()
        }
    }
}
