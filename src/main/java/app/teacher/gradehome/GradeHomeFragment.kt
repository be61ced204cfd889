/*
 * Shows one tab page per class from a shared observable class list, with each page a GradeFragment
 * hosted in the view pager through PageFragmentAdapter. Pages report selection events back through
 * a callback. That callback adds or removes StudentsEntity items in selectedStudents and pushes
 * the counts into the activity-scoped view model. A manager bar appears when a page enters select
 * mode. Its batch button sends the selected student ids to batchRemove, while cancel, tab switches
 * and pull-to-refresh hide the bar and clear the selection. Count, name and remark values from the
 * view model are forwarded only to the page currently shown.
 */
package app.teacher.gradehome

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.classes.entity.StudentsEntity
import app.base.BaseFragment
import app.databinding.HomeBinding
import app.belrebex.GradeHomeVm
import app.viewmodel.CommentData as UserSessionHolder
import belrebex.GradeFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import model.ClassInfo
import pager.PageFragmentAdapter
import toast.showTextToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 教师班级列表界面
 */
class GradeHomeFragment(private val layoutId: Int = R.layout.fragment_grade_home) :
    BaseFragment<HomeBinding>(),
    View.OnClickListener {
    /**
     * Layout comes from the constructor, defaulting to fragment_grade_home.
     */
    override fun getLayoutId(): Int = layoutId

    /**
     * Students picked in select mode; filled by callback types 1 and 2 and emptied by
     * hideManagerView, cancel and the batch action.
     */
    private val selectedStudents = ArrayList<StudentsEntity>()

    private val fragmentList: ArrayList<GradeFragment> = ArrayList()
    /**
     * Scoped to the activity's ViewModelStore, so the same instance is shared with other fragments
     * of that activity and outlives this fragment's view.
     */
    private val viewModel: GradeHomeVm by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory
        ).get(GradeHomeVm::class.java)
    }
    private val pagerAdapter: PageFragmentAdapter by lazy { PageFragmentAdapter(childFragmentManager, lifecycle) }

    /**
     * Returns null when the pager position is outside fragmentList (for example before any class
     * list arrives) or the page is not attached, so callers using ?. simply drop the event.
     */
    val currentFragment: GradeFragment?
        get() {
            val position = binding.viewPager.currentItem
            if (position < 0 || position >= fragmentList.size) {
                return null
            }
            val fragment = fragmentList[position]
            return if (fragment.isRemoving || !fragment.isAdded) {
                null
            } else fragment
        }

    override fun initData() {
        super.initData()
        binding.teacherInfo = viewModel
        binding.classInfo = this
        // Kept outside the observer so each new emission can detach the mediator built by the
        // previous one.
        var tabLayoutMediator: TabLayoutMediator? = null
        UserSessionHolder.getInstance()
            .selectedComments
            .observe(
                this
            ) { classInfos: ArrayList<ClassInfo>? ->
                if (classInfos == null) {
                    return@observe
                }
                fragmentList.clear()
                val newFragmentList = ArrayList<GradeFragment>()
                for (classInfo in classInfos) {
                    val gradeFragment = GradeFragment.newInstance(
                        classInfo.id,
                        classInfo.name,
                        classInfo.count,
                    ) { entity: StudentsEntity?, type: Int ->
                        when (type) {
                            // Callback codes: 0 slides the manager bar in, 1 adds the entity and
                            // requires it non-null, 2 removes it, 3 hides the bar; other codes
                            // only refresh the counts below.
                            0 -> {
                                binding.managerCountLayout.visibility = VISIBLE
                                binding.managerCountLayout.animation =
                                    AnimationUtils.makeInAnimation(requireContext(), false)
                            }

                            1 -> selectedStudents.add(entity!!)

                            2 -> selectedStudents.remove(entity)

                            3 -> hideManagerView()

                            else -> {}
                        }
                        // Recomputed after every event: two selected students with 2 and 3 users
                        // give inviteVisible 5 and deleteVisible 2.
                        var userCount = 0
                        for (user in selectedStudents) {
                            userCount += user.users.size
                        }
                        viewModel.inviteVisible.set(userCount)
                        viewModel.deleteVisible.set(selectedStudents.size)
                    }
                    newFragmentList.add(gradeFragment)
                }
                // Detaching first keeps two mediators from driving the same tab layout; the new
                // one takes tab titles from this emission's classInfos by position.
                if (tabLayoutMediator != null && tabLayoutMediator!!.isAttached) {
                    tabLayoutMediator!!.detach()
                }
                fragmentList.addAll(newFragmentList)
                pagerAdapter.setFragments(fragmentList)
                tabLayoutMediator = TabLayoutMediator(
                    binding.tabLayout, binding.viewPager
                ) { tab: TabLayout.Tab, position: Int ->
                    tab.text =
                        classInfos[position].name
                }
                tabLayoutMediator!!.attach()
                // Child 0 of the TabLayout is taken as the container of tab views; margins are set
                // in pixels, 10 on each side.
                for (i in 0 until binding.tabLayout.tabCount) {
                    // 调整每个标签的左右间距
                    val tabLayout: ViewGroup =
                        binding.tabLayout.getChildAt(0) as (ViewGroup)
                    val tabView: View = tabLayout.getChildAt(i)
                    val layoutParams =
                        tabView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(10, 0, 10, 0)
                    tabView.requestLayout()
                }
            }
        // Each of these observers updates only the current page, so values arriving before a page
        // exists are lost.
        viewModel.studentCount.observe(this) { integer: Int ->
            currentFragment?.setClassCount(integer)
        }
        viewModel.toast.observe(this) {
            currentFragment?.setClassName(
                it
            )
        }
        viewModel.remark.observe(this) { string: String? ->
            currentFragment?.setPassword(
                string
            )
        }
        // Refresh ends immediately after starting the page reload rather than waiting for it to
        // finish.
        binding.refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            currentFragment?.reloadGrades()
            hideManagerView()
            refreshLayout.finishRefresh()
        }
        binding.cancelButton.setOnClickListener(this)
        binding.batchButton.setOnClickListener(this)
    }

    override fun initView() {
        // Up to three pages on each side stay alive, and swiping is disabled so pages change only
        // by tapping tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter
        binding.toolbar.endOnClick = {
            viewModel.showAddMenu(requireContext(), binding.toolbar)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Leaves select mode on whatever currentFragment returns at this moment and drops
                // the selection.
                currentFragment?.showSelectMode(false)
                hideManagerView()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun hideManagerView() {
        // Acts only while the bar is visible, so repeated calls are harmless; the selection is
        // cleared only inside that check.
        lifecycleScope.launch(Dispatchers.Main) {
            if (binding.managerCountLayout.visibility == VISIBLE) {
                selectedStudents.clear()
                binding.managerCountLayout.animation =
                    AnimationUtils.makeOutAnimation(requireContext(), true)
                binding.managerCountLayout.visibility = GONE
            }
        }
    }

    override fun onClick(v: View) {
        if (v === binding.cancelButton) {
            hideManagerView()
            selectedStudents.clear()
            currentFragment?.showSelectMode(false)
        } else if (v === binding.batchButton) {
            // An empty selection just exits select mode and shows a no-operation toast without
            // calling the view model.
            if (selectedStudents.isEmpty()) {
                currentFragment?.showSelectMode(false)
                hideManagerView()
                showTextToast(context, "没有任何操作")
                return
            }
            val uIds = ArrayList<String>()
            for (entity in selectedStudents) {
                uIds.add(entity.studentId)
            }
            // On success the page reloads and the bar hides; on failure only select mode is turned
            // off and the bar stays.
            viewModel.batchRemove(uIds) { aBoolean: Boolean ->
                if (aBoolean) {
                    showTextToast(context, "操作成功")
                    currentFragment?.reloadGrades()
                    hideManagerView()
                } else {
                    currentFragment?.showSelectMode(false)
                    showTextToast(context, "操作失败")
                }
            }
            // The selection is cleared right after the request is made, whatever its outcome.
            selectedStudents.clear()
        }
        // After cancel or a batch request the selection is empty, so this resets the invite count
        // to 0.
        viewModel.inviteVisible.set(selectedStudents.size)
    }

    companion object {
        /**
         * Builds the fragment with the default layout and an empty arguments bundle.
         */
        fun create2(): GradeHomeFragment {
            val args = Bundle()
            val gradeHomeFragment = GradeHomeFragment()
            gradeHomeFragment.arguments = args
            return gradeHomeFragment
        }
    }
}
