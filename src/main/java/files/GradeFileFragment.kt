/*
 * Hosts a tab pager for one class, with one GradeDetailFragment page per entry of
 * R.array.fileRealType and the tab titles taken from the same array.
 */
package files

import android.os.Bundle
import app.base.BaseFragment
import app.databinding.TabPagerBinding7
import com.google.android.material.tabs.TabLayoutMediator
import com.obvario.mrzy.R
import pager.PageFragmentAdapter

class GradeFileFragment(private val layoutId: Int = R.layout.fragment_grade_file) :
    BaseFragment<TabPagerBinding7>(true) {
    override fun getLayoutId(): Int = layoutId

    private var classId = 0


    override fun initView() {
        val pagerAdapter = PageFragmentAdapter(childFragmentManager, lifecycle)
        val tabs = resources.getStringArray(R.array.fileRealType)
        pagerAdapter.addFragments(List(tabs.size) {
            // The tab position becomes the file type, so tab 0 lists type 0 and tab 2 lists type
            // 2.
            GradeDetailFragment.newInstance(classId, it)
        })
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without arguments classId stays 0, and every tab then loads class 0.
        arguments?.let {
            classId = it.getInt("classID")
        }
    }

    companion object {
        fun newInstance(id: Int): GradeFileFragment {
            val fragment = GradeFileFragment()
            fragment.arguments = Bundle().apply {
                putInt("classID", id)
            }
            return fragment
        }
    }
}
