package belrebex

import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.belrebex.PageViewModel
import app.databinding.DialogBinding
import com.obvario.mrzy.R

/**
 * 新建分组
 */
class ClassGroupAddFragment(private val layoutId: Int = R.layout.fragment_teacher_class_group_add) :
  BaseFragment<DialogBinding>() {
  override fun getLayoutId(): Int = layoutId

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


    sharedViewModel.title.setValue("新建分组")
  }
}
