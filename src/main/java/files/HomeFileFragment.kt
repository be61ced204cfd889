/*
 * Shows one GradeFileFragment tab per class in the shared selectedComments LiveData. It rebuilds
 * the pages and tab titles each time that list changes and is non-empty. A null or empty list
 * leaves the current tabs untouched. initView only configures the pager, which the observer later
 * fills.
 */
package files

import app.base.BaseFragment
import app.databinding.TabPagerBinding
import app.viewmodel.CommentData as UserSessionHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.obvario.mrzy.R
import pager.PageFragmentAdapter

class HomeFileFragment(private val layoutId: Int = R.layout.fragment_grade_home_file) :
    BaseFragment<TabPagerBinding>(true) {
    override fun getLayoutId(): Int = layoutId

    private val pagerAdapter by lazy {
        PageFragmentAdapter(childFragmentManager, lifecycle)
    }

    private var tabMediator: TabLayoutMediator? = null

    override fun initData() {
        super.initData()
        UserSessionHolder.instance.selectedComments.observe(this) { classes ->
            if (classes.isNullOrEmpty().not()) {
                // Each class id is parsed to the Int its page takes.
                val fragments = classes.map {
                    GradeFileFragment.newInstance(it.id.toInt())
                }
                // The old mediator is detached before the fragments are swapped, so the tabs are
                // rebuilt against the new page set; the titles come from the same classes list,
                // keeping tab and page indexes aligned.
                tabMediator?.detach()
                pagerAdapter.clearFragments()
                pagerAdapter.addFragments(fragments)
                tabMediator = TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
                    tab.text = classes[position].name
                }.also { it.attach() }
            }

        }

    }


    override fun initView() {
        // Keeps up to three pages on each side alive; swiping is turned off, so pages change only
        // through the tabs.
        binding.pager.offscreenPageLimit = 3
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = pagerAdapter

    }

    companion object {

        fun newInstance(): HomeFileFragment {
            return HomeFileFragment()
        }
    }
}
