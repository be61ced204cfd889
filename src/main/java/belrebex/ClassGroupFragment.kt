package belrebex

import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.belrebex.PageViewModel
import app.databinding.TabPagerBinding6
import com.google.android.material.tabs.TabLayout
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity

/**
 * 班级分组
 */
class ClassGroupFragment(private val layoutId: Int = R.layout.fragment_teacher_class_group) :
  BaseFragment<TabPagerBinding6>() {
  override fun getLayoutId(): Int = layoutId

  private val sharedViewModel by lazy { ViewModelProvider(this)[PageViewModel::class.java] }

  companion object {
    fun newInstance(): ClassGroupFragment {
      return ClassGroupFragment()
    }
  }

  override fun initView() {
    binding.viewModel = sharedViewModel

    sharedViewModel.title.setValue("班级分组")
    sharedViewModel.rightIcon.setValue(R.mipmap.icon_plus)
    // The plus icon opens ClassGroupAddFragment. The cast requires the host to be SecondActivity.
    sharedViewModel.setOnRightClick {
      (requireActivity() as SecondActivity).showFragment(
        ClassGroupAddFragment.newInstance()
      )
    }
    // Tabs are added in this order, public groups first and private groups second, which fixes
    // their positions as 0 and 1.
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText("公开分组"))
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText("私密分组"))
    binding.tabLayout.addOnTabSelectedListener(ClassGroupTabListener())
  }

  class ClassGroupTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
  }
}
