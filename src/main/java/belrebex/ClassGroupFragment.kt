/*
 * Lists class groups under two tabs, public and private, reloading the list for the selected tab
 * on each resume and tab change. The plus icon in the title bar opens ClassGroupAddFragment in
 * SecondActivity. Coming back from it triggers onResume, which refreshes the list so it includes
 * any new group.
 */
package belrebex

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.ApiHolder
import app.base.BaseFragment
import app.belrebex.PageViewModel
import app.databinding.TabPagerBinding6
import app.databinding.TextBinding
import com.google.android.material.tabs.TabLayout
import com.obvario.mrzy.BR
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import com.obvario.uimodel.ui.BaseBindAdapter
import kotlinx.coroutines.launch

/**
 * 班级分组
 */
class ClassGroupFragment(private val layoutId: Int = R.layout.fragment_teacher_class_group) :
  BaseFragment<TabPagerBinding6>() {
  override fun getLayoutId(): Int = layoutId

  private val sharedViewModel by lazy { ViewModelProvider(this)[PageViewModel::class.java] }

  /** The group names of the selected tab. */
  private val adapter = BaseBindAdapter<String, TextBinding>(R.layout.item_timetable, BR.text)

  companion object {
    fun newInstance(): ClassGroupFragment {
      return ClassGroupFragment()
    }
  }

  override fun initView() {
    binding.viewModel = sharedViewModel

    sharedViewModel.title.setValue("班级分组")
    sharedViewModel.rightIcon.setValue(R.mipmap.icon_plus)
    sharedViewModel.setOnRightClick {
      (requireActivity() as SecondActivity).showFragment(
        ClassGroupAddFragment.newInstance()
      )
    }
    // Tab order matters, because position 0 is sent as public and position 1 as private.
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText("公开分组"))
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText("私密分组"))
    // Added after the tabs, so the first tab's automatic selection on insertion does not trigger a
    // load; the first load comes from onResume instead.
    binding.tabLayout.addOnTabSelectedListener(ClassGroupTabListener())
    binding.recycleView.adapter = adapter
  }

  /** Also on coming back from ClassGroupAddFragment. */
  override fun onResume() {
    super.onResume()
    loadGroups()
  }

  /** The tab's position is the isPrivate the server takes; a reply for a tab no longer selected is dropped. */
  private fun loadGroups() {
    val tab = binding.tabLayout.selectedTabPosition
    lifecycleScope.launch {
      // onSuccess hands the list in as this, and setList replaces the adapter's whole list with
      // it.
      ApiHolder.getPortalApi().getGroups(tab).onSuccess { if (tab == binding.tabLayout.selectedTabPosition) adapter.setList(this) }
    }
  }

  inner class ClassGroupTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
      loadGroups()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
  }
}
