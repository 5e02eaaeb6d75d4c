/*
 * Drives the teacher punch screen. The bound click handler saves a camera photo path into the view
 * model, and the view model's result feeds that path back into the binding. Taking the selfie then
 * starts the upload.
 */
package teacher.punch

import ui.base.BaseFragment
import app.binding.FragmentTeacherPunchBinding
import app.client.Navigator
import listener.ClickListener
import picker2.PictureHelper
import picker2.openPictureSelector
import picker2.getPath
import com.ixbetor.ixbetor.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeacherPunchFragment : BaseFragment<FragmentTeacherPunchBinding>(R.layout.fragment_teacher_punch) {
    private val viewModel: TeacherPunchViewModel by viewModel()

    companion object {
        fun create(): TeacherPunchFragment = TeacherPunchFragment()
    }

    override fun initView() {
        super.initView()
        viewModel.initArgs(arguments)
        binding.handler = PunchHandler()
        binding.executePendingBindings()
    }

    override fun initEvents() {
        super.initEvents()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a null
        // result is bound as is.
        viewModel.result.observe(viewLifecycleOwner) {
            binding.photoPath = it
            binding.executePendingBindings()
        }
    }

    inner class PunchHandler : ClickListener {
        fun takeSelfie() {
            viewModel.uploadPhoto(requireContext())
        }

        override fun onClick() {
            Navigator.openMain()
        }

        fun pickImageFromCamera() {
            openPictureSelector(
                callback = {
                    viewModel.photoPath = if (it?.firstOrNull() != null) getPath(it.first()) else null
                },
                type = PictureHelper.SourceType.CAMERA
            )
        }
    }
}
