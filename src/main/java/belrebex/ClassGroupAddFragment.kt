/*
 * Creates a new class group from the name typed in the edit text and the private check box,
 * sending it to the portal API inside lifecycleScope. The first onResult callback shows the
 * returned message as a toast. The second pops this fragment through SecondActivity, so the
 * fragment must be hosted by that activity.
 */
package belrebex

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.ApiHolder
import app.base.BaseFragment
import app.belrebex.PageViewModel
import app.databinding.DialogBinding
import app.util.showToast
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import kotlinx.coroutines.launch

/**
 * 新建分组
 */
class ClassGroupAddFragment(private val layoutId: Int = R.layout.fragment_teacher_class_group_add) :
  BaseFragment<DialogBinding>() {
  override fun getLayoutId(): Int = layoutId

  private val sharedViewModel by lazy { ViewModelProvider(this)[PageViewModel::class.java] }

  companion object {
    fun newInstance(): ClassGroupAddFragment {
      return ClassGroupAddFragment()
    }
  }

  override fun initView() {
    binding.subject = sharedViewModel


    sharedViewModel.title.setValue("新建分组")
    // title is tv_confirm: it adds the group, a private one when the box is checked.
    binding.title.setOnClickListener {
      lifecycleScope.launch {
        ApiHolder.getPortalApi().addGroup(binding.editText.text.toString(), if (binding.checkBox.isChecked) 1 else 0)
          .onResult({ _, msg -> msg.showToast() }) { (requireActivity() as SecondActivity).popOrFinish() }
      }
    }
  }
}
