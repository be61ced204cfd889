package belrebex

import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.belrebex.PageViewModel
import app.databinding.DialogBinding
import com.obvario.mrzy.R

/**
 * 新建分组
 */
class ClassGroupAddFragment(override val layoutId: Int = R.layout.fragment_teacher_class_group_add) :
  BaseFragment<DialogBinding>() {

  /**
   * Scoped to this fragment, so the title set here does not reach other fragments' PageViewModel.
   */
  private val sharedViewModel by lazy { ViewModelProvider(this)[PageViewModel::class.java] }

  companion object {
    fun newInstance(): ClassGroupAddFragment {
      return ClassGroupAddFragment()
    }
  }

  override fun initView() {
    binding.subject = sharedViewModel


    sharedViewModel.title.n("新建分组")
  }
}
