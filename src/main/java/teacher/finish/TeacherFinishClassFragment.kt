/*
 * Shows the screen where a teacher photographs the tidied classroom and submits it. initView
 * passes the fragment arguments to the view model and binds a ClickHandler as presenter.
 * initEvents observes the view model's url and writes it into the binding title, so a new photo
 * appears after setUrl. The camera picker hands the first result's path to the view model, and
 * onSubmit leaves upload and server call to it.
 */
package teacher.finish

import app.client.Navigator
import ui.base.BaseFragment
import com.ixbetor.ixbetor.R
import app.binding.NavigationContainerBinding as FragmentTeacherFinishClassBinding
import listener.ClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker2.PictureHelper
import picker2.openPictureSelector
import picker2.getPath

/**
 * 教室整理并提交
 */
class TeacherFinishClassFragment :
    BaseFragment<FragmentTeacherFinishClassBinding>(R.layout.fragment_teacher_finish_class) {

    private val viewModel by viewModel<TeacherFinishClassViewModel>()

    companion object {
        fun create(): TeacherFinishClassFragment {
            return TeacherFinishClassFragment()
        }
    }

    override fun initView() {
        super.initView()
        // The class id sent on submit comes from these arguments, read under the key "id" in the
        // view model.
        viewModel.initArgs(arguments)
        binding.setPresenter(ClickHandler())
        binding.executePendingBindings()
    }

    override fun initEvents() {
        super.initEvents()
        viewModel.url.observe(viewLifecycleOwner) { url ->
            binding.setTitle(url)//刷新
            binding.executePendingBindings()
        }
    }


    /**
     * 点击回调
     */
    inner class ClickHandler : ClickListener {
        /**
         * 拍摄环境回调
         */
        fun onPickPhoto() {
            // A null or empty result list gives a null url, which clears the stored photo, so
            // onSubmit then shows the prompt instead of uploading.
            openPictureSelector(type = PictureHelper.SourceType.CAMERA) { list ->
                //获取图片
                val url = list?.firstOrNull()?.let(::getPath)
                //设置图片
                viewModel.setUrl(url)
            }
        }


        /**
         * 确认完成
         */
        fun onSubmit() {
            viewModel.submitPhoto(requireContext())
        }

        /**
         * 完成回调
         */
        override fun onClick() {
            // Goes home without submitting anything; the view model opens main by itself after a
            // successful finish.
            Navigator.openMain()
        }
    }
}
