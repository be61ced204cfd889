/*
 * Shows the current user's profile from CommentData. It gives the binding MeMenuController as
 * presenter and this fragment as viewModel, then lets that controller fill the two menu recyclers.
 */
package teacher

import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.databinding.TeacherListBinding
import app.teacher.me.MeMenuController
import app.viewmodel.CommentData
import com.obvario.mrzy.R

class TeacherInfoFragment(private val layoutId: Int = R.layout.fragment_teacher_info) : BaseFragment<TeacherListBinding>(true) {
    override fun getLayoutId(): Int = layoutId

    val viewModel: MeMenuController by viewModels()

    override fun initView() {
        binding.userInfo = CommentData.getInstance().userData

        binding.presenter = viewModel
        binding.viewModel = this

        val array = arrayOf(binding.userHelpRecycler, binding.teachingRecycler)
        viewModel.bindMenuGrids(this, *array)
    }

    override fun initData() {
        super.initData()

        val userData = CommentData.getInstance().userData.get()

        // The long-press handler is only installed when user data exists at the time initData
        // runs.
        userData?.let { user ->
            binding.rootLayout.setOnLongClickListener {
                //运营人员长按弹出设置面板
                if (user.operator) {
                    viewModel.showSettingsPanel(requireContext())
                }
                // Consumes the long press for every user, whether or not the settings panel opens.
                true
            }
        }
    }
}
