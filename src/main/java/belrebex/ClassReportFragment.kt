/*
 * Shows a report form about one user: the subtitle names the user, each evidence URL from
 * ClassReportVM fills the left icon with a fixed 1/1 counter, and a true submitSuccess makes the
 * hosting SecondActivity pop or finish.
 */
package belrebex

import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.belrebex.ClassReportVM
import app.databinding.ToolbarFormBinding
import app.settings.ImageLoader
import app.util.hideGone
import app.util.show
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity

class ClassReportFragment(
    private val userName: String = "",
    private val reportedOpenId: String = "",
    private val layoutId: Int = com.obvario.mrzy.R.layout.fragment_class_report
) : BaseFragment<ToolbarFormBinding>() {
    private val viewModel: ClassReportVM by viewModels()
    override fun getLayoutId(): Int = layoutId
    override fun initData() {
        viewModel.evidenceUrl.observe(this) { url ->
            binding.leftIcon.show()
            hideGone(binding.rightIcon)
            binding.titleView.text = "1/1"
            ImageLoader.loadImage(requireContext(), url, binding.leftIcon)
        }
        // Only a true value closes the page, so a false result keeps the form open for another
        // try; the cast requires the host activity to be SecondActivity.
        viewModel.submitSuccess.observe(this) {
            if (it) {
                (requireActivity() as SecondActivity).popOrFinish()
            }
        }
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.subtitleView.text = getString(com.obvario.mrzy.R.string.textReport_User, userName)
        // The reported user's openId is what the view model receives as reporterId.
        viewModel.reporterId = reportedOpenId
    }

    companion object {
        fun newInstance(reportedOpenId: String, userName: String): ClassReportFragment {
            // Arguments pass by position, so userName goes first here even though newInstance
            // takes it second.
            return ClassReportFragment(userName, reportedOpenId)
        }
    }
}
