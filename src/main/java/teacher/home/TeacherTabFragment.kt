/*
 * Teacher home screen in which a bottom navigation bar drives a pager holding four fragments.
 * initData builds the pager and its adapter. initView connects the bar, whose listener maps each
 * tab id to a page index.
 */
package teacher.home

import androidx.annotation.LayoutRes
import app.base.BaseFragment
import app.databinding.BottomTabsBinding
import app.teacher.gradehome.GradeHomeFragment
import com.google.android.material.navigation.NavigationBarView
import com.obvario.mrzy.R
import message.MessageFragment
import pager.PageFragmentAdapter
import teacher.TeacherInfoFragment
import ui.teacherhome.HomeFragment

class TeacherTabFragment @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = R.layout.fragment_teacher_tap
) : BaseFragment<BottomTabsBinding>() {

    // Switches the pager to the page of the selected bottom tab
    private val navigationListener = NavigationBarView.OnItemSelectedListener { item ->
        val pos = when(item.itemId){
            // These indexes must match the order of the fragment list in initData: 0 is home, 1
            // grade, 2 message, and any other id goes to 3, the teacher info page.
            R.id.tabGrade -> 1
            R.id.tabHome -> 0
            R.id.tabMessage -> 2
            else ->3
        }
        binding.pager.setCurrentItem(pos,false)
        return@OnItemSelectedListener true
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        // Swiping is turned off, so the page changes only through the navigation listener.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 1
        val pagerAdapter = PageFragmentAdapter(childFragmentManager,lifecycle)
        binding.pager.adapter = pagerAdapter
        val fragments = arrayListOf<BaseFragment<*>>(
            HomeFragment(),
            GradeHomeFragment.create2(),
            MessageFragment(),
            TeacherInfoFragment()
        )
        pagerAdapter.addFragments(fragments)
    }

    override fun initView() {
        binding.bottomNavigation.setOnItemSelectedListener (navigationListener)
        binding.bottomNavigation.itemIconTintList= null
    }
}
